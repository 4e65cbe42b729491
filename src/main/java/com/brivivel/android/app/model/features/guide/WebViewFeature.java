package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.base.Feature;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A web page that the event's organiser adds to the menu, at a url or as HTML content; openExternal opens it in the
 * browser.
 */
public class WebViewFeature extends Feature {

    public static final String TYPE = "feature-webview";

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WebView {
        @JsonProperty("url")
        private String url;
        @JsonProperty("content")
        private String content;
        @JsonProperty("openExternal")
        private Boolean openExternal;

        public String url() {
            return url;
        }

        /**
         * The page's HTML, for a page that has no url.
         */
        public String content() {
            return content;
        }

        public Boolean openExternal() {
            return openExternal;
        }
    }

    @JsonProperty("webview")
    private WebView webview;

    public WebView webview() {
        return webview;
    }
}
