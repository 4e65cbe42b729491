/*
 * Builds a WebViewFragment for a WebViewFeature and adds a navigation bar tinted with the app's
 * foreground color. Back and forward are enabled from the web view's history when the view is
 * created and after every page load. The buttons drive the web view directly.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The screen of a web feature: its page, with a bar to go back and forward, share and reload it.
 */
public class WebViewFeatureFragment extends WebViewFragment implements AppStageInjectable {

    @Inject
    Cursor<AppearanceSettings.Colors> appColorsCursor;

    @BindView(R.id.go_back)
    ImageButton mGoBack;
    @BindView(R.id.go_forward)
    ImageButton mGoForward;
    @BindView(R.id.share)
    ImageButton share;
    @BindView(R.id.refresh)
    ImageButton refresh;
    @BindView(R.id.navigation_bar)
    View mNavigationBarContainer;

    public static WebViewFeatureFragment create(WebViewFeature feature) {
        Bundle arguments = new Bundle();
        String content = feature.webview().content();
        // URL mode applies exactly when the feature's web view has no content. In that case the
        // url is passed; otherwise the content itself is. For example, null content with a url set
        // gives true and the url.
        arguments.putBoolean("WebViewFragment.PARAM_IS_URL", content == null);
        arguments.putString("WebViewFragment.PARAM_URL_CONTENT", content == null ? feature.webview().url() : content);
        arguments.putString("WebViewFragment.PARAM_TITLE", feature.name());
        WebViewFeatureFragment fragment = new WebViewFeatureFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once from the cursor's current state, so later color changes do not reach this bar.
        mNavigationBarContainer.setBackgroundColor(appColorsCursor.getState().foreground());
        // Sets the buttons before any page has loaded. onPageLoaded keeps them current after that.
        updateNavigation();
    }

    @Override
    protected void onPageLoaded(String url) {
        updateNavigation();
    }

    private void updateNavigation() {
        mGoBack.setEnabled(mWebView.canGoBack());
        mGoForward.setEnabled(mWebView.canGoForward());
    }

    @OnClick(R.id.go_back)
    void onBackClick() {
        mWebView.goBack();
    }

    @OnClick(R.id.go_forward)
    void onForwardClick() {
        mWebView.goForward();
    }

    @OnClick(R.id.share)
    void onShareClick() {
        // Shares the address the web view is showing now, which may differ from the one it was
        // opened with.
        IntentUtils.shareText(getContext(), mWebView.getUrl());
    }

    @OnClick(R.id.refresh)
    void onRefreshClick() {
        mWebView.reload();
    }
}
