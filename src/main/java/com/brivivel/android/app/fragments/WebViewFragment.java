/*
 * Base fragment that shows either a web page or a block of HTML in a WebView, chosen by its
 * arguments. onViewCreated reads a flag and a content string from the argument bundle, and
 * getTitle reads a title from it. URL content gets a client that drives the progress layout and
 * turns downloads into a permission-checked save, and profile placeholders can be filled in before
 * loading. Other content is rendered directly as HTML. Subclasses can intercept navigation through
 * handleUrlOverride and react to finished pages through onPageLoaded. The lifecycle overrides
 * pause and resume the WebView and destroy it with the view.
 */
package com.brivivel.android.app.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.PermissionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;

public abstract class WebViewFragment extends BaseAppFragment {

    /**
     * Filled by the members injector and read only when a URL contains feature placeholders.
     */
    UserProfileProvider userProfileProvider;

    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must not be null here. A missing flag reads as false, so content is treated
        // as HTML unless the flag is set.
        Bundle params = getArguments();
        boolean isUrlParam = params.getBoolean("WebViewFragment.PARAM_IS_URL");
        String urlParam = params.getString("WebViewFragment.PARAM_URL_CONTENT");
        // Empty or missing content shows the error state and leaves the WebView unconfigured and
        // empty.
        if (TextUtils.isEmpty(urlParam)) {
            mProgressLayout.switchState(ProgressLayout.State.ERROR);
        } else {
            if (isUrlParam) {
                if (!urlParam.startsWith("http") && !urlParam.startsWith("file")) {
                    urlParam = "http://" + urlParam;
                }
            }
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setBuiltInZoomControls(false);
            mWebView.getSettings().setDisplayZoomControls(false);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            mWebView.getSettings().setMinimumFontSize(1);
            if (isUrlParam) {
                // A download request becomes a file save, named by URLUtil.guessFileName from the
                // URL, the Content-Disposition header and the MIME type.
                mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
                    WebViewFragment.this.downloadFile(url, URLUtil.guessFileName(url, contentDisposition, mimetype));
                });
                // The client is installed only for URL content, so progress switching and
                // onPageLoaded never fire for HTML content.
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return handleUrlOverride(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // The layout switches to content before onPageLoaded is called, so
                        // subclasses see the page already visible.
                        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
                        onPageLoaded(url);
                    }
                });
                Uri urlData = Uri.parse(urlParam);
                // A URL with feature placeholders is loaded only when a profile is available. With
                // no profile, nothing is loaded and the layout keeps its current state.
                if (Utils.areFeaturePlaceholdersPresent(urlData)) {
                    Profile profile = userProfileProvider.profile();
                    if (profile != null) {
                        mWebView.loadUrl(Utils.replaceUrlParamsWithContactInfo(profile, urlData));
                    }
                } else {
                    mWebView.loadUrl(urlParam);
                }
            } else {
                // HTML content is marked as shown at once and loaded with no base URL, so relative
                // links in it have no page to resolve against.
                mWebView.getSettings().setDefaultTextEncodingName("utf-8");
                mProgressLayout.switchState(ProgressLayout.State.CONTENT);
                mWebView.loadDataWithBaseURL(null, urlParam, "text/html", "utf-8", null);
            }
        }
    }

    /**
     * Returning false lets the WebView load the URL itself, and a subclass returns true to take
     * over that navigation instead.
     */
    protected boolean handleUrlOverride(WebView view, String url) {
        return false;
    }

    /**
     * Called after each finished page load of URL content. It does nothing by default.
     */
    protected void onPageLoaded(String url) {

    }

    /**
     * Asks for storage write permission first. The download starts only in the granted callback,
     * and a rejection just shows a long toast.
     */
    private void downloadFile(final String url, final String fileName) {
        PermissionsHelper.requestPermissions(getBaseActivity(),
                new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE },
                new PermissionsHelper.PermissionListener() {
                    @Override
                    public void onPermissionsGranted() {
                        Utils.downloadFileUrl(url, fileName, getBaseActivity());
                    }

                    @Override
                    public void onPermissionsRejected() {
                        Toast.makeText(getBaseActivity(), R.string.application_needs_this_permission_to_save_a_file, Toast.LENGTH_LONG)
                                .show();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView's own processing together with the fragment, and onPause below
        // pauses it the same way.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The WebView is detached from its parent and emptied of child views before destroy(), and
        // all of this runs before super.onDestroyView.
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public String getTitle(Context context) {
        // The title comes from the arguments and is null when none was given. The context
        // parameter is not used.
        return getArguments().getString("WebViewFragment.PARAM_TITLE");
    }
}
