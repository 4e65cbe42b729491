package com.brivivel.android.app.activities.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.transition.FragmentTransitionParams;
import com.brivivel.android.app.utils.PermissionsHelper;

/**
 * An activity of one stage, (app id, event id) from its intent: its screens are fragments in the
 * content area, injected by that stage's component, under a system toolbar that shows their title
 * unless they hide it.
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    private static final String ARG_APP_ID = "BaseAppActivity.APP_ID";
    private static final String ARG_EVENT_ID = "BaseAppActivity.EVENT_ID";

    private String appId;
    private String eventId;
    private Toolbar systemToolbar;

    public static void putArgs(Intent intent, String appId, String eventId) {
        intent.putExtra(ARG_APP_ID, appId);
        intent.putExtra(ARG_EVENT_ID, eventId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // read before super.onCreate, which attaches (and so injects) restored fragments
        appId = getIntent().getStringExtra(ARG_APP_ID);
        if (appId == null) {
            appId = getString(R.string.builder_app_id);
        }
        eventId = getIntent().getStringExtra(ARG_EVENT_ID);
        // the stage, and so its epics, runs from the first activity that shows it
        getAppStageComponent();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        systemToolbar = findViewById(R.id.system_toolbar);
        systemToolbar.setTitle(getTitle());
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment,
                                              @NonNull View view, Bundle savedInstanceState) {
                if (fragment instanceof BaseAppFragment && fragment.getId() == R.id.content_frame) {
                    BaseAppFragment screen = (BaseAppFragment) fragment;
                    systemToolbar.setVisibility(screen.hideSystemToolbar() ? View.GONE : View.VISIBLE);
                    systemToolbar.setTitle(screen.getTitle(BaseAppActivity.this));
                }
            }
        }, false);
    }

    /**
     * The activity's layout: it holds the system toolbar and the content area.
     */
    protected int getLayoutResource() {
        return R.layout.activity_content;
    }

    public String getAppId() {
        return appId;
    }

    public String getEventId() {
        return eventId;
    }

    public AppStageComponent getAppStageComponent() {
        return BaseBrivivelApplication.getApp(this).getOrCreateAppStageComponent(appId, eventId);
    }

    public AppearanceSettings.Colors getAppColors() {
        return getAppStageComponent().getAppColors().getState();
    }

    public SharedPreferences getAppSharedPreferences() {
        return getAppStageComponent().getAppSharedPreferences();
    }

    public ContentSwitcherCompat contentSwitcher() {
        return new ContentSwitcherCompat(this);
    }

    /**
     * Shows the fragment in the content area; the screen it replaces comes back on back.
     */
    public void switchContent(Fragment fragment) {
        transaction(fragment).commit();
    }

    /**
     * Shows the fragment with the transition in the place of the current screen: back goes where the current
     * screen's back went, so a screen that hands on to the next (a new conversation's, a chat's details) is not
     * shown again.
     */
    public void switchContent(Fragment fragment, FragmentTransitionParams transition) {
        FragmentManager manager = getSupportFragmentManager();
        boolean stacked = manager.getBackStackEntryCount() > 0;
        if (stacked) {
            manager.popBackStack();
        }
        FragmentTransaction transaction = manager.beginTransaction().replace(R.id.content_frame, fragment);
        if (stacked) {
            transaction.addToBackStack(null);
        }
        transition.apply(fragment, transaction);
        transaction.commit();
    }

    private FragmentTransaction transaction(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment);
        if (getContentFragment() != null) {
            transaction.addToBackStack(null);
        }
        return transaction;
    }

    public Fragment getContentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onBackPressed() {
        Fragment content = getContentFragment();
        if (content instanceof BaseAppFragment && ((BaseAppFragment) content).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
