// Stand-in for com.just.agentweb.AgentWeb (AgentWeb, not served): go(url) loads the page into a
// WebView (JavaScript and DOM storage on, links kept inside) that fills the given parent. The
// progress indicator is left out.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
    private final WebView mWebView;

    private AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        mWebView = new WebView(activity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps every link in this WebView, tel: and intent: links included,
        // unlike AgentWeb, which hands such links to other apps.
        mWebView.setWebViewClient(new WebViewClient());
        parent.addView(mWebView, layoutParams);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public static class Builder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color) {
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(mActivity, mParent, mLayoutParams);
        }
    }
}
