/*
 * Rebuilds a screen inside a stage activity from its class name and arguments: intent(..) records
 * the stage, the fragment's class and its arguments, and onCreate instantiates that class through
 * the fragment factory and shows it as the first content screen.
 */
package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * Shows one screen, handed in by intent(..), on top of the activity that opened it; its result
 * goes back to that activity.
 */
public class ModalEventActivity extends BaseAppActivity {

    private static final String ARG_FRAGMENT = "ModalEventActivity.FRAGMENT";
    private static final String ARG_FRAGMENT_ARGUMENTS = "ModalEventActivity.FRAGMENT_ARGUMENTS";

    public static Intent intent(Context context, String appId, String eventId, Fragment fragment) {
        Intent intent = new Intent(context, ModalEventActivity.class);
        putArgs(intent, appId, eventId);
        // Only the class name and the arguments Bundle travel in the intent, so state the fragment
        // holds outside its arguments is not carried over.
        intent.putExtra(ARG_FRAGMENT, fragment.getClass().getName());
        intent.putExtra(ARG_FRAGMENT_ARGUMENTS, fragment.getArguments());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the shown fragment itself, so a new one is
        // built only on a first start.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(ARG_FRAGMENT));
            fragment.setArguments(getIntent().getBundleExtra(ARG_FRAGMENT_ARGUMENTS));
            switchContent(fragment);
        }
    }
}
