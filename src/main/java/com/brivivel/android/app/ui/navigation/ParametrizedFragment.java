package com.brivivel.android.app.ui.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A screen that is shown with params of type P; ContentSwitcherCompat puts them in its arguments.
 */
public interface ParametrizedFragment<P extends ContentParams> {

    default P parametersFromArguments(Fragment fragment) {
        Bundle arguments = fragment.requireArguments();
        arguments.setClassLoader(fragment.getClass().getClassLoader());
        return arguments.getParcelable(ContentSwitcherCompat.ARG_PARAMS);
    }
}
