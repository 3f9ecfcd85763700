/*
 * Hosts a payment page in a stack of WebViews inside one container, and closes the activity with
 * RESULT_OK as soon as a page starts loading whose host and path match the success_url query
 * parameter of the given URL. Each WebView is built by createWevView with one shared Callback. The
 * web client reports load start, errors and the success match. The chrome client reports progress
 * and pushes or pops popup windows as extra WebViews stacked on top. The Callback switches the
 * screen among the loading, content and error views, and the stack is saved per index in
 * onSaveInstanceState and rebuilt in onCreate.
 */
package ru.calvovel.android.ui.activities;

import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import ru.calvovel.android.R;

/**
 * Activity shows a loaded payment web page and finishes with RESULT_OK
 * once the page given by the success_url parameter is reached
 **/
public class PaymentWallWebViewActivity extends BaseActivity {
    /**
     * Progress value WebView reports when a page has fully loaded; reaching it hides the progress
     * bar and signals load completion.
     */
    public static final int MAX_PROGRESS = 100;
    /**
     * Length in milliseconds of the slide transition used when a WebView is added to or removed
     * from the container.
     */
    public static final int OPEN_NEW_VIEW_DURATION = 300;
    public static final String EXTRA_KEY_URL = PaymentWallWebViewActivity.class.getSimpleName() + ".extras.EXTRA_KEY_URL";
    /**
     * Saved state holds the WebView count under this key and each view's bundle under the prefix
     * followed by its index, e.g. webViewState0, webViewState1.
     */
    public static final String SAVED_STATE_WEB_VIEW_COUNT = "webViewCount";
    public static final String SAVED_STATE_WEB_VIEW_PREFIX = "webViewState";
    public static final String SUCCESS_URL_PARAM = "success_url"; //url which need to identify success payment or not
    private View loadView;
    private View errorView;
    private ViewGroup webViewContainer;
    private ProgressBar progressBar;


    /**
     * Drives the shared progress bar and turns window open and close requests from page script
     * into WebViews pushed onto or removed from the container.
     */
    private static class PaymentWallWebChromeClient extends WebChromeClient {

        private final ViewGroup container;
        private final ProgressBar progressBar;
        private final Callback callback;

        private PaymentWallWebChromeClient(@NonNull ViewGroup container, @NonNull ProgressBar progressBar, @NonNull Callback callback) {
            this.container = container;
            this.progressBar = progressBar;
            this.callback = callback;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The popup gets a null matching Uri, so it can never finish the activity; only the
            // first WebView checks for the success page.
            WebView newWv = createWevView(view.getContext(), null, container, progressBar, callback);

            final Transition transition = new Slide();
            transition.setDuration(OPEN_NEW_VIEW_DURATION);
            TransitionManager.beginDelayedTransition(container, transition);
            container.addView(newWv);

            // Handing the new view back through the transport message lets WebView load the
            // popup's content into it; returning true tells WebView the window was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWv);
            resultMsg.sendToTarget();

            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            final Transition transition = new Slide();
            transition.setDuration(OPEN_NEW_VIEW_DURATION);
            TransitionManager.beginDelayedTransition(container, transition);
            // Removed before destroy, so the container never holds a destroyed WebView.
            container.removeView(window);
            super.onCloseWindow(window);
            window.destroy();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // The bar reappears only if a new load starts after it was hidden; e.g. progress 30
            // after a finished page makes it visible again, while progress 100 hides it and
            // reports completion.
            if (newProgress < MAX_PROGRESS && progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }

            progressBar.setProgress(newProgress);

            if (newProgress == MAX_PROGRESS) {
                progressBar.setVisibility(View.GONE);
                callback.onLoadComplete();
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * Tracks the URL of the page being loaded so that errors can be limited to it, and detects
     * arrival at the success page.
     */
    private static class PaymentWallWebViewClient extends WebViewClient {

        private final Uri matchingUri;
        private final Callback callback;
        private String currentUrl;
        /**
         * Reset at each page start and checked again in onPageFinished, so the error view is shown
         * again once the failed load ends.
         */
        private boolean hasError;

        private PaymentWallWebViewClient(Uri matchingUri, @NonNull Callback callback) {
            this.callback = callback;
            this.matchingUri = matchingUri;
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of subresources on other URLs are ignored unless they belong to the main
            // frame or follow a user gesture.
            if (TextUtils.equals(request.getUrl().toString(), currentUrl) // only if the error occurs with the current url, not from some stylesheet
                    || request.isForMainFrame() || request.hasGesture()) { //or if user click by url
                hasError = true;
                callback.onError();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This older callback supplies only the failing URL, so comparing it with the current
            // URL is the only filter available.
            if (TextUtils.equals(failingUrl, currentUrl)) {
                hasError = true;
                callback.onError();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(hasError) callback.onError();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Resetting state here means a new navigation clears the previous page's error, both
            // in this client and in the Callback through onLoadStarted.
            currentUrl = url;
            hasError = false;
            callback.onLoadStarted();
            view.scrollTo(0, 0);
            Uri currentUri = Uri.parse(url);

            if (matchingUri != null && TextUtils.equals(currentUri.getHost(), matchingUri.getHost()) // when uri matches
                    && TextUtils.equals(currentUri.getPath(), matchingUri.getPath())) {
                callback.onMatchUri();
            }
        }
    }

    /**
     * Builds a WebView wired to both clients and the shared Callback; JavaScript window opening
     * and multiple-window support are enabled so that popups reach onCreateWindow.
     */
    private static WebView createWevView(@NonNull Context context, @Nullable Uri matchingUri, @NonNull ViewGroup container,
                                         @NonNull ProgressBar progressBar, Callback callback) {

        WebView wv = new WebView(context);

        // Before Lollipop there is no per-view third-party setting, so cookies are only enabled
        // globally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(wv, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv.getSettings().setAppCacheEnabled(true);
        wv.getSettings().setAllowContentAccess(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.getSettings().setSupportMultipleWindows(true);
        wv.getSettings().setDatabaseEnabled(true);
        wv.setVerticalScrollBarEnabled(true);
        wv.setWebViewClient(new PaymentWallWebViewClient(matchingUri, callback));
        wv.setWebChromeClient(new PaymentWallWebChromeClient(container, progressBar, callback));

        return wv;
    }


    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.fragment_payment_wall_web_view);

        Bundle arguments = getIntent().getExtras();

        // The URL extra must be present, or onCreate throws; a present but null or empty value
        // passes this check and then loads nothing.
        if(arguments == null || !arguments.containsKey(EXTRA_KEY_URL)) {
            throw new IllegalArgumentException("EXTRA_KEY_URL must not be null");
        }

        final String paymentUrl = arguments.getString(EXTRA_KEY_URL);

        Uri parsedPaymentUrl = paymentUrl == null ? null : Uri.parse(paymentUrl);
        // A missing success_url yields a null Uri; matching then never succeeds.
        String successUrl = parsedPaymentUrl == null ? null : parsedPaymentUrl.getQueryParameter(SUCCESS_URL_PARAM);
        Uri matchingUri = successUrl == null ? null : Uri.parse(successUrl);

        webViewContainer = findViewById(R.id.web_view_container);
        loadView = findViewById(R.id.loadView);
        errorView = findViewById(R.id.errorView);
        progressBar = findViewById(R.id.progress_bar);

        Button button = errorView.findViewById(R.id.errorRetryBtn);
        // Retry reloads only the top WebView, the one currently covering the others.
        button.setOnClickListener(v -> {
            if (webViewContainer.getChildCount() > 0) {
                WebView wv = (WebView) webViewContainer.getChildAt(webViewContainer.getChildCount() - 1);
                if (wv != null) {
                    wv.reload();
                    showLoading();
                }
            }
        });

        // Starts a transition so the first WebView added below slides in.
        final Transition transition = new Slide();
        transition.setDuration(OPEN_NEW_VIEW_DURATION);
        TransitionManager.beginDelayedTransition(webViewContainer, transition);

        Callback callback = new Callback() {

            // Set by onError and cleared at each page start; while set, a finished load leaves the
            // error view up instead of showing content.
            private boolean error = false;

            @Override
            public void onError() {
                this.error = true;
                showError();
            }

            @Override
            public void onMatchUri() {
                // Called from onPageStarted, so the activity finishes as the success page begins
                // to load, before it is displayed.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onLoadComplete() {
                if(!error) {
                    showContent();
                }
            }

            @Override
            public void onLoadStarted() {
                this.error = false;
            }
        };

        // On a fresh start, cookies, history and cache are wiped before the first load, so no
        // earlier session state is sent with the payment page.
        if(state == null) {
            WebView wv = createWevView(this, matchingUri, webViewContainer, progressBar, callback);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getApplicationContext());
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }

            wv.clearHistory();
            wv.clearCache(true);

            // The view is still added when no URL is given, leaving a blank page and no loading
            // view.
            if(!TextUtils.isEmpty(paymentUrl)) {
                showLoading();
                wv.loadUrl(paymentUrl);
            }

            webViewContainer.addView(wv);
        } else {
            // Each view restores from its own bundle, which onSaveInstanceState stores under the
            // view's index.
            int webViewsCount = state.getInt(SAVED_STATE_WEB_VIEW_COUNT, 0);

            for(int i = 0; i < webViewsCount; ++i) {
                // As when the views were first created, only index 0 checks for the success page;
                // restored popups cannot finish the activity.
                WebView wv = createWevView(this, i == 0 ? matchingUri : null, webViewContainer, progressBar, callback);
                Bundle wvState = state.getBundle(SAVED_STATE_WEB_VIEW_PREFIX + i);
                if (wvState != null) {
                    wv.restoreState(wvState);
                }
                webViewContainer.addView(wv);
            }

            // Content is shown directly instead of waiting for a load callback from the restored
            // views.
            showContent();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Views are saved bottom to top, so index 0 is the original payment page when the stack is
        // rebuilt.
        outState.putInt(SAVED_STATE_WEB_VIEW_COUNT, webViewContainer.getChildCount());
        for (int i = 0; i < webViewContainer.getChildCount(); ++i) {
            WebView wv = (WebView) webViewContainer.getChildAt(i);
            Bundle wvState = new Bundle();
            wv.saveState(wvState);
            outState.putBundle(SAVED_STATE_WEB_VIEW_PREFIX + i, wvState);
        }
    }

    @Override
    protected void onDestroy() {
        if (webViewContainer != null) {
            // The loop always takes index 0 because each removal shifts the remaining views down.
            while (webViewContainer.getChildCount() > 0) {
                WebView wv = (WebView) webViewContainer.getChildAt(0);
                webViewContainer.removeView(wv);
                wv.destroy();
            }
        }
        super.onDestroy();
    }

    /**
     * The three show methods each leave exactly one of the container, loading view and error view
     * visible.
     */
    private void showLoading() {
        webViewContainer.setVisibility(View.GONE);
        loadView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void showContent() {
        webViewContainer.setVisibility(View.VISIBLE);
        loadView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void showError() {
        webViewContainer.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Events from both clients to the activity; one instance is shared by every WebView on the
     * stack, so its error flag reflects whichever view reported last.
     */
    private interface Callback {

        void onError();

        void onMatchUri();

        void onLoadComplete();

        void onLoadStarted();
    }
}
