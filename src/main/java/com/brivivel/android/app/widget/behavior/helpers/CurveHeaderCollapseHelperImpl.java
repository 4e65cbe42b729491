/*
 * Links a curved header background to a CollapsibleFrame. The constructor finds the frame, app
 * bar, collapsing toolbar, toolbar and curve view in the fragment's view, recolours the toolbar
 * and status bar for the chosen theme, and registers itself as the frame's collapse helper. On
 * each collapse update the factor is eased by a decelerate interpolator, passed to every
 * registered ViewCollapseHelper, and inverted to flatten the curve. A layout without the frame
 * gets none of this wiring. onDestroy unregisters the helper and drops all ViewCollapseHelpers.
 */
package com.brivivel.android.app.widget.behavior.helpers;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BottomCurveView;
import com.brivivel.android.app.widget.CollapsibleFrame;
import com.brivivel.android.app.widget.CustomCollapsingToolbarLayout;
import com.brivivel.android.app.widget.behavior.FixAppBarLayoutBehavior;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

public class CurveHeaderCollapseHelperImpl implements CollapsibleFrame.CollapseHelper {

    private final AppearanceSettings.Colors colors;
    private final boolean lightTheme;

    private final List<ViewCollapseHelper> viewCollapseHelpers;
    private CollapsibleFrame collapsibleFrame;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private Toolbar toolbar;
    private BottomCurveView backgroundView;

    private final View decorView;

    public CurveHeaderCollapseHelperImpl(BaseAppFragment fragment,
                                         AppearanceSettings.Colors colors,
                                         boolean lightStatusBarTextTheme) {
        this.lightTheme = lightStatusBarTextTheme;
        this.colors = colors;
        // The fragment must be attached and must already have its view, because both the activity
        // window and getView() are dereferenced here.
        this.decorView = fragment.getActivity().getWindow().getDecorView();
        this.viewCollapseHelpers = new ArrayList<>();

        init(fragment.getView());
    }

    private void init(View rootView) {
        // The other views are looked up only when this frame exists.
        collapsibleFrame = (CollapsibleFrame) rootView.findViewById(R.id.collapsible_frame);

        if (collapsibleFrame != null) {
            AppBarLayout aBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar);
            FixAppBarLayoutBehavior.disableDragGestures(aBarLayout);

            collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);
            toolbar = (Toolbar) collapsingToolbarLayout.findViewById(R.id.toolbar);
            backgroundView = (BottomCurveView) collapsibleFrame.findViewById(R.id.background_view);

            updateToolbarColors();
            updateStatusBarTextColor();

            collapsibleFrame.setCollapseHelper(this);
        }
    }

    private void updateToolbarColors() {
        // A light status-bar text theme uses white for the title and back icon. Otherwise the
        // palette's text and foreground colours are used.
        final int titleColor = lightTheme ? Color.WHITE : colors.text();
        final int backIconColor = lightTheme ? Color.WHITE : colors.foreground();

        toolbar.setNavigationIcon(Utils.tintedDrawable(toolbar.getNavigationIcon(), backIconColor));
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        // The collapsing toolbar reuses the curve view's background drawable, so the collapsed bar
        // matches the header fill.
        collapsingToolbarLayout.setBackground(backgroundView.getBackground());
        collapsingToolbarLayout.setCollapsedTitleTextColor(titleColor);
    }

    private void updateStatusBarTextColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. Clearing it gives light status-bar
        // icons, and setting it gives dark ones. Other visibility flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (decorView != null) {
                int flags = decorView.getSystemUiVisibility();

                if (lightTheme) {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }

                decorView.setSystemUiVisibility(flags);
            }
        }
    }

    /**
     * A helper added after a frame was found is initialised immediately. Without a frame it is
     * only stored.
     */
    public void addViewCollapseHelper(ViewCollapseHelper collapseHelper) {
        viewCollapseHelpers.add(collapseHelper);

        if (collapsibleFrame != null) {
            collapseHelper.init(collapsibleFrame);
        }
    }

    public void removeViewCollapseHelper(ViewCollapseHelper collapseHelper) {
        viewCollapseHelpers.remove(collapseHelper);
    }

    public void onDestroy() {
        if (collapsibleFrame != null) {
            collapsibleFrame.setCollapseHelper(null);
        }

        viewCollapseHelpers.clear();
    }

    @Override
    public void onFrameMeasured() {
        // Curve radius from the measured width and height of the background
        double e = backgroundView.getMeasuredHeight();
        double h = backgroundView.getMeasuredWidth();
        // For example, a curve view 400 wide and 100 high gives a radius of 400² / (2 × 100) =
        // 800.
        float curveRadius = (float) (Math.pow(h, 2) / (2 * e));

        backgroundView.setCurveRadius(curveRadius);
    }

    @Override
    public void onCollapseFactorUpdate(float factor) {
        // Every helper and the curve see the eased value, which changes fastest near the start of
        // the collapse.
        factor = AnimationUtils.DECELERATE_INTERPOLATOR.getInterpolation(factor);

        for (ViewCollapseHelper collapsibleHelper : viewCollapseHelpers) {
            collapsibleHelper.onCollapseFactorUpdate(factor);
        }

        // The curve factor is 1 when fully expanded and 0 when fully collapsed.
        backgroundView.updateCurveFactor(1 - factor);
    }

    /**
     * Receives the frame once through init, then gets eased factors through the CollapseListener
     * callback.
     */
    public interface ViewCollapseHelper extends CustomCollapsingToolbarLayout.CollapseListener {
        void init(CollapsibleFrame parent);
    }
}
