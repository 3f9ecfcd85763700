/*
 * Hosts a WebView that loads either a page address or an inline HTML string taken from the
 * fragment arguments, and reports the outcome to the attached context through Delegate. onCreate
 * reads the arguments, onViewCreated wires up the views and web clients, and onActivityCreated
 * starts the first load through loadContent, so the views exist before anything loads. The
 * WebViewClient reports success when a starting page's URL contains the ok path. It sends load
 * errors on the target host, or a finished blank page, to showFailure, which shows the error view,
 * whose retry button calls loadContent again.
 */
package ru.calvovel.android.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;

public class CaptchaTestFragment extends BaseFragment {


    /**
     * Implemented by the hosting context. onAttach casts the context to it, and the page callbacks
     * call onSuccess and onFailure on it.
     */
    public interface Delegate {
        void onSuccess();

        void onCancel();

        void onFailure();
    }

    /**
     * A started page counts as success when this text appears anywhere in its URL.
     */
    public static final String CAPTCHA_OK_PATH = "/captcha_ok";

    /**
     * Fallback address when only HTML is supplied. A finished page with this address is treated as
     * a failure.
     */
    public static final String WEB_VIEW_EMPTY_PAGE = "about:blank";
    public static final String pageAddressKey = CaptchaTestFragment.class.getName() + ".extras.EXTRA_KEY_PAGE_ADDRESS";
    public static final String pageHtmlKey = CaptchaTestFragment.class.getName() + ".extras.EXTRA_KEY_PAGE_HTML";
    /**
     * Stays null in HTML mode, which turns off the host-matching error checks below.
     */
    @Nullable
    public String host;
    public ProgressBar progressBar;
    public String url;
    public Delegate delegate;
    public WebView webView;
    public View loadView;
    public View errorView;
    public String html;
    /**
     * Once set, every later finished page reports failure until the content is loaded again.
     */
    public boolean failed;


    /**
     * Address mode: onCreate derives host from this URL.
     */
    public static CaptchaTestFragment newInstance(String url) {
        CaptchaTestFragment fragment = new CaptchaTestFragment();
        Bundle args = new Bundle();
        args.putString(pageAddressKey, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * HTML mode: the markup is stored under the HTML key and later loaded through loadData rather
     * than loadUrl.
     */
    public static CaptchaTestFragment newInstance(String html, boolean isHtml) {
        CaptchaTestFragment fragment = new CaptchaTestFragment();
        Bundle args = new Bundle();
        args.putString(pageHtmlKey, html);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Clears the failure flag and restores the view states before loading, so a retry starts
     * clean. The HTML string is used when it is non-empty; otherwise the address is loaded.
     */
    public final void loadContent() {
        failed = false;
        webView.setVisibility(View.VISIBLE);
        loadView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(html)) {
            webView.loadUrl(url);
        } else {
            // The markup is sent as base64 of its UTF-8 bytes, matching the charset declared in
            // the MIME type.
            webView.loadData(Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING),
                    "text/html; charset=utf-8", "base64");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadContent();
    }

    @Override
    public void onAttach(Context context) {
        try {
            // The cast happens before super, so a host that lacks Delegate fails at once with a
            // RuntimeException.
            delegate = (Delegate) context;
        } catch (ClassCastException e) {
            throw new RuntimeException("Host must implement CaptchaTestFragment.Delegate");
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Either key is enough. The message names only the address key, even when both keys are
        // missing.
        if (args == null || !(args.containsKey(pageAddressKey) || args.containsKey(pageHtmlKey))) {
            throw new IllegalArgumentException("missing argument \"" + pageAddressKey + "\"");
        }
        // With HTML-only arguments this yields about:blank, which loadContent never loads because
        // html is non-empty.
        url = args.getString(pageAddressKey, WEB_VIEW_EMPTY_PAGE);
        if (args.containsKey(pageAddressKey)) {
            host = Uri.parse(url).getHost();
        }

        html = args.getString(pageHtmlKey, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        webView = rootView.findViewById(R.id.web_view);
        loadView = rootView.findViewById(R.id.loadView);
        errorView = rootView.findViewById(R.id.errorView);
        Button retryBtn = errorView.findViewById(R.id.errorRetryBtn);
        progressBar = rootView.findViewById(R.id.progress_bar);
        retryBtn.setOnClickListener(v -> loadContent());

        // Cookies and cache are wiped each time the view is created. Together with LOAD_NO_CACHE
        // and the clearCache on every finished page, this keeps earlier sessions from carrying
        // over.
        CookieManager.getInstance().removeAllCookie();
        webView.clearCache(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.clearCache(true);
                // Because showFailure sets failed, a page that finishes after a reported error
                // goes through showFailure again.
                if (url.equalsIgnoreCase(WEB_VIEW_EMPTY_PAGE)
                        || failed) {
                    showFailure(CaptchaTestFragment.this);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Checked when a page starts, so a redirect to the ok path reports success before
                // that page loads.
                if (url.contains(CAPTCHA_OK_PATH) && delegate != null) {
                    delegate.onSuccess();
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This is a plain substring match on the host text, so a request for any resource
                // whose URL contains that text also triggers failure.
                if (host != null && request.getUrl().toString().contains(host)) {
                    showFailure(CaptchaTestFragment.this);
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error statuses are filtered by the same host substring test as network
                // errors.
                if (host != null && request.getUrl().toString().contains(host)) {
                    showFailure(CaptchaTestFragment.this);
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }


        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: progress 40 with the bar hidden makes it visible at 40; progress 100
                // sets 100 and then hides the bar.
                if (newProgress < 100 && progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * A static helper that takes the fragment explicitly. The flag it sets stays true until
     * loadContent resets it, and each call notifies the delegate.
     */
    public static void showFailure(CaptchaTestFragment captchaTestFragment) {
        captchaTestFragment.failed = true;
        captchaTestFragment.webView.setVisibility(View.GONE);
        captchaTestFragment.loadView.setVisibility(View.GONE);
        captchaTestFragment.errorView.setVisibility(View.VISIBLE);
        captchaTestFragment.delegate.onFailure();
    }

}
