package com.brivivel.android.app.ui.navigation;

import android.os.Parcelable;

/**
 * Arguments handed to a screen when the content switches to it; parcelled into the screen's
 * arguments.
 */
public interface ContentParams extends Parcelable {
}
