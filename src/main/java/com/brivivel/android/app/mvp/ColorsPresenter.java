package com.brivivel.android.app.mvp;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;

/**
 * The app's appearance colours, for a screen that paints itself with them.
 */
public interface ColorsPresenter {

    void attachView(View view);

    void detachView();

    interface View {

        void setColors(AppearanceSettings.Colors colors);
    }
}
