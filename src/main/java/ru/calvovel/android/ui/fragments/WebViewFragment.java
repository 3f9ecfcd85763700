/*
 * Loads one address from the arguments in a WebView and falls back to the external browser when
 * the main page fails. onCreate reads the address, onViewCreated finds the views, clears cookies
 * and cache and installs the clients, and onActivityCreated shows the loading view and starts the
 * load. The clients and openInBrowser share the pageLoadFailed flag: once it is set, a finished
 * page no longer replaces the loading view with the WebView. A WebChromeClient drives the progress
 * bar from 0 to 100.
 */
package ru.calvovel.android.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.advertising.dialog.ActionClickListener;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.reader.ui.ReaderViewActivity;

public class WebViewFragment extends BaseFragment {

    public static final String WEB_VIEW_EMPTY_PAGE = "about:blank";
    /**
     * Prefixed with the class name so the key does not clash with other extras in the same bundle.
     */
    public static final String EXTRA_KEY_PAGE_ADDRESS = WebViewFragment.class.getName() + ".extras.EXTRA_KEY_PAGE_ADDRESS";

    public View loadingView;
    public View errorView;

    public WebView webView;
    public ProgressBar progressBar;
    public AppBarLayout appBarLayout;
    public String url;
    public boolean pageLoadFailed;

    /**
     * Builds the bundle onCreate expects; without it onCreate throws.
     */
    public static Bundle getArguments(String url) {
        Bundle args = new Bundle();
        args.putString(EXTRA_KEY_PAGE_ADDRESS, url);

        return args;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so the views are already found; the flag is reset before
        // each load so an earlier failure does not hide the new page.
        pageLoadFailed = false;
        webView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null || !getArguments().containsKey(EXTRA_KEY_PAGE_ADDRESS)) {
            throw new IllegalArgumentException("missing argument \"" + EXTRA_KEY_PAGE_ADDRESS + "\"");
        }
        // The key is known to be present here, so the about:blank default is only used when the
        // stored value is null.
        url = getArguments().getString(EXTRA_KEY_PAGE_ADDRESS, WEB_VIEW_EMPTY_PAGE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = view.findViewById(sid.sdk.auth.R.id.web_view);
        loadingView = view.findViewById(ru.calvovel.android.R.id.loadView);
        errorView = view.findViewById(ru.calvovel.android.R.id.errorView);
        progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        appBarLayout = view.findViewById(R.id.appBarLayout);

        Button button = errorView.findViewById(ru.calvovel.android.R.id.errorRetryBtn);
        button.setOnClickListener(new ActionClickListener(this, 4));

        // Cookies and cache are cleared before every load, so each session starts without earlier
        // logins or cached pages.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        webView.clearCache(true);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Finishing about:blank, or any page after a failure, leaves the loading or error
                // view on screen.
                if (!url.equalsIgnoreCase(WEB_VIEW_EMPTY_PAGE) && !pageLoadFailed) {
                    webView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                String url = request.getUrl().toString();
                // Only errors for requests whose address contains the page address trigger the
                // browser fallback; errors for other resources on the page are ignored.
                if (url.contains(WebViewFragment.this.url)) {
                    openInBrowser(WebViewFragment.this);
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                String url = request.getUrl().toString();
                // HTTP errors use the same address check but never open the browser while hosted
                // in ReaderViewActivity.
                if (url.contains(WebViewFragment.this.url) && !(getActivity() instanceof ReaderViewActivity)) {
                    openInBrowser(WebViewFragment.this);
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //Show the bar while the page loads and hide it once loading is complete
                if (newProgress < 100 && progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        appBarLayout.setVisibility(View.GONE);
    }

    public static void openInBrowser(WebViewFragment fragment) {
        AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
        // Closes this screen with a back press and then opens the same address in the external
        // browser, but only when the fragment is attached and a current activity exists.
        if (fragment.isAdded() && activity != null) {
            activity.onBackPressed();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.url));
            activity.startActivity(browserIntent);
        }
        // The flag is set even when no browser was opened, so a later onPageFinished still does
        // not show the WebView.
        fragment.pageLoadFailed = true;
    }
}
