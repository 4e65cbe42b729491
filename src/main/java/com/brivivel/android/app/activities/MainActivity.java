package com.brivivel.android.app.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.slidingmenu.NavigationFragment;

/**
 * The launcher: the app's own stage (builder_app_id, no event unless the intent names one), with
 * the side menu, open when the activity starts, beside the content area.
 */
public class MainActivity extends BaseAppActivity {

    private DrawerLayout drawerLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, findViewById(R.id.system_toolbar),
                R.string.open_menu, R.string.close_menu);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.navigation_menu, new NavigationFragment())
                    .commit();
            drawerLayout.openDrawer(GravityCompat.START, false);
        }
    }

    /**
     * Goes back to the first screen of the content area.
     */
    public void switchToStartFragment() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void closeMenu() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }
}
