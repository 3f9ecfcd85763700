/*
 * Hosts a payment page in a stack of WebViews and turns navigation to special result addresses
 * into an activity result. onCreate reads the page URL and takes from its query the addresses that
 * mean success, cancellation and, for the megafon_pay_by_click payment type, lack of funds.
 * createWebView gives each WebView a PaymentWebViewClient, which watches page starts for those
 * addresses, and a PaymentChromeClient, which opens pop-up windows as extra WebViews in the same
 * container and drives the progress bar. Both clients share one ErrorCallback, whose error flag
 * and view toggling decide whether the container, the loading view or the error view is shown. The
 * container's WebViews are saved by index, rebuilt in that order in onCreate and destroyed in
 * onDestroy.
 */
package ru.calvovel.android.ui.activities;

import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import ru.calvovel.android.R;

/**
 * Shows a payment web-page.
 * The page URL should have a "success_url" URL parameter
 * (or "processing_url", "unsuccess_url" and "nomoney_url" for Megafon payments).
 * <p>
 * Required extra:<br/>
 * {@link #EXTRA_KEY_URL} - pass Url address as string
 * <p>
 * result - if result code OK - purchase was success, if result code canceled - error occurred
 */
public class UrlPurchaseWebViewActivity extends BaseActivity {

    /**
     * Result extra set to true when the page reached the cancel or no-money address.
     */
    public static final String EXTRA_PAYMENT_WAS_CANCELED_KEY = "EXTRA_PAYMENT_WAS_CANCELED_KEY";
    /**
     * Result extra set, together with EXTRA_PAYMENT_WAS_CANCELED_KEY, only for the no-money
     * address.
     */
    public static final String EXTRA_USER_HAS_NO_ENOUGH_MONEY_KEY = "EXTRA_USER_HAS_NO_ENOUGH_MONEY_KEY";
    /**
     * Optional extra naming the payment type. Only the value megafon_pay_by_click changes which
     * query parameters are read.
     */
    public static final String PAYMENT_TYPE_WEB_VIEW_EXTRA_KEY = "PAYMENT_TYPE_WEB_VIEW_EXTRA_KEY";
    public static final String EXTRA_KEY_URL = UrlPurchaseWebViewActivity.class.getName() + ".extras.EXTRA_KEY_URL";

    public static final String SUCCESS_URL_PARAM = "success_url";
    public static final String MEGAFON_OTHER_PAYMENT_URL = "unsuccess_url";
    public static final String MEGAFON_PROCESSING_URL = "processing_url";
    public static final String MEGAFON_NO_MONEY_URL = "nomoney_url";

    /**
     * Slide duration in milliseconds for adding and removing WebViews.
     */
    public static final int OPEN_NEW_VIEW_DURATION = 300;
    /**
     * Bundle key for the number of saved WebViews. Each view's own state is stored under
     * "webViewState" followed by its index.
     */
    public static final String SAVED_STATE_WEB_VIEW_COUNT = "webViewCount";
    /**
     * Progress value that WebView reports once a load is complete.
     */
    public static final int MAX_PROGRESS = 100;

    public ViewGroup webViewContainer;
    public ProgressBar progressBar;
    public View errorView;
    public View loadView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_payment_wall_web_view);
        Uri successUri = null;
        Uri cancelUri = null;
        Uri noMoneyUri = null;
        Bundle extras = getIntent().getExtras();

        // The activity cannot work without the URL extra, so the else branch throws instead of
        // showing a blank page.
        if (extras != null && extras.containsKey(EXTRA_KEY_URL)) {
            String url = extras.getString(EXTRA_KEY_URL);
            String paymentType = extras.getString(PAYMENT_TYPE_WEB_VIEW_EXTRA_KEY);
            // For megafon_pay_by_click, processing_url counts as success and unsuccess_url as
            // cancel. Other types read success_url only and leave cancel and no-money null, so
            // those branches never match. getQueryParameter decodes the value: a success_url value
            // with host h and path /done matches any later page on host h with path /done.
            if ("megafon_pay_by_click".equals(paymentType)) {
                successUri = Uri.parse(Uri.parse(url).getQueryParameter(MEGAFON_PROCESSING_URL));
            } else {
                successUri = Uri.parse(Uri.parse(url).getQueryParameter(SUCCESS_URL_PARAM));
            }
            if ("megafon_pay_by_click".equals(paymentType)) {
                cancelUri = Uri.parse(Uri.parse(url).getQueryParameter(MEGAFON_OTHER_PAYMENT_URL));
            }

            if ("megafon_pay_by_click".equals(paymentType)) {
                String noMoneyUrl = Uri.parse(url).getQueryParameter(MEGAFON_NO_MONEY_URL);
                // nomoney_url is optional, so noMoneyUri stays null when it is absent.
                if (noMoneyUrl != null) {
                    noMoneyUri = Uri.parse(noMoneyUrl);
                }
            }

            webViewContainer = (ViewGroup) findViewById(R.id.web_view_container);
            loadView = findViewById(R.id.loadView);
            errorView = findViewById(R.id.errorView);

            progressBar = (ProgressBar) findViewById(R.id.progress_bar);

            // recreate() goes through onSaveInstanceState and the restore branch below, so a retry
            // rebuilds the saved WebViews rather than taking the fresh-load branch.
            errorView.findViewById(R.id.errorRetryBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recreate();
                }
            });

            // A delayed transition started on the container makes the WebView added next slide in.
            Transition t = new Slide();
            t.setDuration(OPEN_NEW_VIEW_DURATION);
            TransitionManager.beginDelayedTransition(webViewContainer, t);

            // One callback is shared by the clients of every WebView in this activity. An error in
            // any window, or a reset at any page start, changes the same flag.
            ErrorCallback errorCallback = new ErrorCallback() {

                boolean hasError = false;

                @Override
                public void showErrorView() {
                    hasError = true;
                    webViewContainer.setVisibility(View.GONE);
                    loadView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean hasError() {
                    return hasError;
                }

                @Override
                public void setHasError(boolean hasError) {
                    this.hasError = hasError;
                }

                @Override
                public UrlPurchaseWebViewActivity getActivity() {
                    return UrlPurchaseWebViewActivity.this;
                }
            };

            // Fresh start: a single WebView is created, and cookies, history and cache are cleared
            // so no earlier payment session carries over. The loading view stays up until
            // onProgressChanged reaches MAX_PROGRESS.
            if (savedInstanceState == null) {
                WebView webView = createWebView(this, successUri, cancelUri, noMoneyUri, webViewContainer, progressBar,
                        errorCallback);
                // Newer API levels clear and persist cookies through CookieManager directly. Older
                // ones wrap the same clearing in a CookieSyncManager sync.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                } else {
                    CookieSyncManager cookieSyncMgr = CookieSyncManager.createInstance(getApplicationContext());
                    cookieSyncMgr.startSync();
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    cookieManager.removeSessionCookie();
                    cookieSyncMgr.stopSync();
                    cookieSyncMgr.sync();
                }

                webView.clearHistory();
                webView.clearCache(true);
                // With an empty url nothing is loaded and view visibility is left as it is, but
                // the WebView is still added to the container.
                if (!TextUtils.isEmpty(url)) {
                    webViewContainer.setVisibility(View.GONE);
                    loadView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    webView.loadUrl(url);
                }
                webViewContainer.addView(webView);
            } else {
                // Rebuilds as many WebViews as were saved, in saved order, so index 0 is the
                // first-created view and later ones are former pop-ups. Every restored view
                // watches cancelUri and noMoneyUri.
                int webViewCount = savedInstanceState.getInt(SAVED_STATE_WEB_VIEW_COUNT, 0);
                for (int i = 0; i < webViewCount; i++) {
                    WebView webView = createWebView(this, successUri, cancelUri, noMoneyUri, webViewContainer, progressBar,
                            errorCallback);
                    Bundle webViewState = savedInstanceState.getBundle("webViewState" + i);
                    if (webViewState != null) {
                        webView.restoreState(webViewState);
                    }
                    webViewContainer.addView(webView);
                    // only the first restored web view tracks the success url
                    successUri = null;
                }
                // Restored pages are shown at once, without waiting for a progress callback.
                webViewContainer.setVisibility(View.VISIBLE);
                loadView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
            }

        } else {
            throw new IllegalArgumentException("EXTRA_KEY_URL must not be null");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only WebViews are ever added to the container, here and in onCreateWindow, so the cast
        // holds. The count and the per-index bundles must stay in step with the restore loop in
        // onCreate.
        outState.putInt(SAVED_STATE_WEB_VIEW_COUNT, webViewContainer.getChildCount());
        for (int i = 0; i < webViewContainer.getChildCount(); i++) {
            WebView view = (WebView) webViewContainer.getChildAt(i);
            Bundle webViewState = new Bundle();
            view.saveState(webViewState);
            outState.putBundle("webViewState" + i, webViewState);
        }
    }

    @Override
    public void onDestroy() {
        // webViewContainer is assigned only when the URL extra is present, hence the null check.
        if (webViewContainer != null) {
            // Always taking child 0 until the container is empty avoids index shifting. Each view
            // is detached before it is destroyed.
            while (webViewContainer.getChildCount() > 0) {
                WebView view = (WebView) webViewContainer.getChildAt(0);
                webViewContainer.removeView(view);
                view.destroy();
            }
        }
        super.onDestroy();
    }

    @NonNull
    public static WebView createWebView(@NonNull Context context,
                                         @Nullable Uri successUri,
                                         @Nullable Uri cancelUri,
                                         Uri noMoneyUrl,
                                         @NonNull ViewGroup container,
                                         @NonNull ProgressBar progressBar,
                                         ErrorCallback errorCallback) {
        // Multiple windows plus automatic JavaScript window opening route pop-ups to
        // PaymentChromeClient.onCreateWindow. LOAD_CACHE_ELSE_NETWORK serves cached resources when
        // present, and onCreate clears that cache on a fresh start.
        WebView payWebView = new WebView(context);
        CookieManager.getInstance().setAcceptThirdPartyCookies(payWebView, true);
        payWebView.getSettings().setDomStorageEnabled(true);
        payWebView.getSettings().setJavaScriptEnabled(true);
        payWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        payWebView.getSettings().setAppCacheEnabled(true);
        payWebView.getSettings().setAllowContentAccess(true);
        payWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // support for opening links with target="_blank"
        payWebView.getSettings().setSupportMultipleWindows(true);
        payWebView.getSettings().setDatabaseEnabled(true);
        payWebView.setVerticalScrollBarEnabled(true);
        // The view client decides results from page starts, and the chrome client handles pop-ups
        // and progress. Both report through the same errorCallback.
        payWebView.setWebViewClient(new PaymentWebViewClient(successUri, cancelUri, noMoneyUrl, errorCallback));
        payWebView.setWebChromeClient(new PaymentChromeClient(container, progressBar, errorCallback));
        return payWebView;
    }

    /**
     * Adds and removes pop-up windows in the shared container and maps load progress onto the
     * progress bar and the loading and content views.
     */
    public static class PaymentChromeClient extends WebChromeClient {

        public final ViewGroup container;
        public final ProgressBar progressBar;
        public final ErrorCallback callback;

        public PaymentChromeClient(ViewGroup container, ProgressBar progressBar,
                                   ErrorCallback callback) {
            this.container = container;
            this.progressBar = progressBar;
            this.callback = callback;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Pop-ups created here watch no result addresses. The new view is added last, so it
            // stacks over its opener.
            WebView webView = createWebView(view.getContext(), null, null, null, container, progressBar, callback);

            Transition t = new Slide();
            t.setDuration(OPEN_NEW_VIEW_DURATION);
            TransitionManager.beginDelayedTransition(container, t);
            container.addView(webView);
            // The transport hands the new WebView back to the opener. Sending resultMsg completes
            // the window request, and returning true reports that a window was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(webView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            Transition t = new Slide();
            t.setDuration(OPEN_NEW_VIEW_DURATION);
            TransitionManager.beginDelayedTransition(container, t);
            // Removing the closed window reveals the view below it. It is then destroyed.
            container.removeView(window);
            super.onCloseWindow(window);
            window.destroy();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Example: a load at 30 shows the bar if it was hidden and sets it to 30. At 100 the
            // bar hides and, unless the shared error flag is set, the content replaces the loading
            // and error views.
            if (newProgress < MAX_PROGRESS && progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
            if (newProgress == MAX_PROGRESS) {
                progressBar.setVisibility(View.GONE);
                if (!callback.hasError()) {
                    // means no errors occurred
                    UrlPurchaseWebViewActivity activity = callback.getActivity();
                    activity.webViewContainer.setVisibility(View.VISIBLE);
                    activity.loadView.setVisibility(View.GONE);
                    activity.errorView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * One client per WebView. It matches each started page against the result addresses by host
     * and path, and tracks load errors for its current page in its own hasError while mirroring
     * them to the shared callback.
     */
    public static class PaymentWebViewClient extends WebViewClient {

        @Nullable
        public final Uri successUri;
        @Nullable
        public final Uri cancelUri;

        public final Uri noMoneyUri;
        public final ErrorCallback callback;
        public String currentUrl;
        public boolean hasError;

        public PaymentWebViewClient(@Nullable Uri successUri, @Nullable Uri cancelUri, Uri noMoneyUri, ErrorCallback callback) {
            this.callback = callback;
            this.successUri = successUri;
            this.cancelUri = cancelUri;
            this.noMoneyUri = noMoneyUri;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A new navigation clears both this view's error flag and the shared one, so a later
            // page can recover from an earlier error. It also scrolls back to the top.
            currentUrl = url;
            hasError = false;
            callback.setHasError(false);
            view.scrollTo(0, 0);
            Uri uri = Uri.parse(url);
            // Success is checked first, so it wins when an address matches more than one result.
            // The result is taken as soon as the page starts, before it loads.
            if (isSameUrl(uri, successUri)) {
                callback.getActivity().setResult(Activity.RESULT_OK);
                callback.getActivity().finish();
            } else if (isSameUrl(uri, cancelUri)) {
                // All views are hidden, so the cancel page is never shown before the activity
                // finishes.
                callback.getActivity().loadView.setVisibility(View.VISIBLE);
                callback.getActivity().webViewContainer.setVisibility(View.GONE);
                for (int i = 0; i < callback.getActivity().webViewContainer.getChildCount(); i++) {
                    callback.getActivity().webViewContainer.getChildAt(i).setVisibility(View.GONE);
                }
                Intent result = new Intent();
                result.putExtra(EXTRA_PAYMENT_WAS_CANCELED_KEY, true);
                callback.getActivity().setResult(Activity.RESULT_CANCELED, result);
                callback.getActivity().finish();
            } else if (isSameUrl(uri, noMoneyUri)) {
                // Same steps as cancel, but the result also flags lack of funds.
                callback.getActivity().loadView.setVisibility(View.VISIBLE);
                callback.getActivity().webViewContainer.setVisibility(View.GONE);
                for (int i = 0; i < callback.getActivity().webViewContainer.getChildCount(); i++) {
                    callback.getActivity().webViewContainer.getChildAt(i).setVisibility(View.GONE);
                }
                Intent result = new Intent();
                result.putExtra(EXTRA_PAYMENT_WAS_CANCELED_KEY, true);
                result.putExtra(EXTRA_USER_HAS_NO_ENOUGH_MONEY_KEY, true);
                callback.getActivity().setResult(Activity.RESULT_CANCELED, result);
                callback.getActivity().finish();
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // API 23+ overload. An error counts when it is for the page being loaded, for the main
            // frame or for a request the user triggered; failing sub-resources outside these are
            // ignored.
            if (TextUtils.equals(request.getUrl().toString(), currentUrl)) {
                hasError = true;
                callback.showErrorView();
            } else if (request.isForMainFrame() || request.hasGesture()) {
                hasError = true;
                callback.showErrorView();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older overload: only an error whose URL equals the current page counts.
            if (TextUtils.equals(failingUrl, currentUrl)) {
                hasError = true;
                callback.showErrorView();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Shows the error view again at the end of a failed load.
            if (hasError) {
                callback.showErrorView();
            }
        }

        /**
         * Compares only host and path, ignoring scheme, port, query and fragment, so a result page
         * with extra query parameters still matches. A null compUri never matches, and
         * TextUtils.equals treats two null hosts as equal.
         */
        public static boolean isSameUrl(Uri uri, @Nullable Uri compUri) {
            return compUri != null &&
                    TextUtils.equals(uri.getHost(), compUri.getHost()) &&
                    TextUtils.equals(uri.getPath(), compUri.getPath());
        }
    }

    /**
     * Gives the static clients access to the activity's views and the shared error flag. It is
     * implemented inline in onCreate.
     */
    public interface ErrorCallback {

        void showErrorView();

        boolean hasError();

        void setHasError(boolean hasError);

        UrlPurchaseWebViewActivity getActivity();
    }

}
