/*
 * Extends the WebViewFragment binding with the feature fragment's navigation bar. The superclass
 * constructor binds the base fields first. Then four image buttons are bound to fields and to the
 * back, forward, share and refresh handlers, and the navigation bar container is bound as a plain
 * view. unbind clears this class's fields and listeners before handing over to the superclass, and
 * works only once.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class WebViewFeatureFragment_ViewBinding extends WebViewFragment_ViewBinding {
  /**
   * This is the class's own reference to the fragment. unbind clears it to mark this layer's
   * bindings as released.
   */
  private WebViewFeatureFragment target;

  private View viewGoBack;

  private View viewGoForward;

  private View viewShare;

  private View viewRefresh;

  public WebViewFeatureFragment_ViewBinding(final WebViewFeatureFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each button is looked up once and then cast to ImageButton. The same view object fills the
    // field and receives the debounced click listener, so one lookup covers both.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'mGoBack' and method 'onBackClick'");
    target.mGoBack = Utils.castView(view, R.id.go_back, "field 'mGoBack'", ImageButton.class);
    viewGoBack = view;
    // The debouncing listener keeps a rapid double tap from firing onBackClick twice, and the same
    // applies to the other three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_forward, "field 'mGoForward' and method 'onForwardClick'");
    target.mGoForward = Utils.castView(view, R.id.go_forward, "field 'mGoForward'", ImageButton.class);
    viewGoForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onShareClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageButton.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onRefreshClick'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", ImageButton.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
    // The navigation bar is bound as a plain View with no cast or listener, so any view type with
    // that id fits.
    target.mNavigationBarContainer = Utils.findRequiredView(source, R.id.navigation_bar, "field 'mNavigationBarContainer'");
  }

  @Override
  public void unbind() {
    WebViewFeatureFragment target = this.target;
    // A second call throws here, before super.unbind runs, because this class's target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoBack = null;
    target.mGoForward = null;
    target.share = null;
    target.refresh = null;
    target.mNavigationBarContainer = null;

    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewGoForward.setOnClickListener(null);
    viewGoForward = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;

    // The superclass is unbound last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
