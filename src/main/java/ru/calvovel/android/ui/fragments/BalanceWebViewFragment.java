/*
 * Hosts a payment page in a WebView and reports how the payment ended to a Delegate from
 * LTPurchaseManager. onCreate reads the payment type, the sum and the delegate. onViewCreated
 * finds the views and installs the WebView clients. onActivityCreated then calls loadSession,
 * which shows the loader and asks for a one-time sid through SidSuccessCallback and
 * SidErrorCallback. While pages load, the clients update paymentResult: a page under the
 * my-account path means success, a finishTds request means a top-up, and main-page errors mean
 * failure. onDetach reports the final value once, unless instance state has been saved.
 */
package ru.calvovel.android.ui.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.internal.ui.fragments.callbacks.RetryClickListener;
import app.internal.ui.fragments.callbacks.SidErrorCallback;
import app.internal.ui.fragments.callbacks.SidSuccessCallback;
import app.internal.ui.fragments.callbacks.WebViewRefreshRunnable;

import ru.calvovel.android.R;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class BalanceWebViewFragment extends BaseFragment {

    public static final int QIWI_CODE = 7;
    public static final int SBERBANK_BONUS_CODE = 57;
    public static final int KUKURUZA_CODE = 44;
    public static final int YANDEX_MONEY_CODE = 55;
    public static final int WEB_MONEY_CODE = 50;
    public static final int PAY_PAL_EUR_CODE = 84;
    public static final int PAY_PAL_RUB_CODE = 69;
    public static final int PAY_PAL_USD_CODE = 93;
    public static final int PAY_PAL_PLN_CODE = 83;
    public static final int MNOGO_RU_CODE = 58;
    public static final int VK_PAY_CODE = 72;
    public static final String URL_MY_ACCOUNT = "/pages/my_account/";
    /**
     * A format pattern whose %s takes a host name; its noheader=1 query matches the parameter that
     * shouldOverrideUrlLoading adds for the site's own hosts.
     */
    public static final String URL_PUT_MONEY_ON_ACCOUNT_PATTERN = "https://www.%s/pages/put_money_on_account/?noheader=1";
    /**
     * Loaded in place of a failed page; onPageFinished treats reaching this URL as the error
     * state.
     */
    public static final String WEB_VIEW_EMPTY_PAGE = "about:blank";

    public static final String EXTRA_KEY_PAYMENT_TYPE =
            BalanceWebViewFragment.class.getName() + ".extras.EXTRA_KEY_PAYMENT_TYPE";

    public static final String EXTRA_KEY_SUM = BalanceWebViewFragment.class.getName() + ".extras.EXTRA_KEY_SUM";

    // Payment outcome reported to the delegate when the fragment detaches
    private static final int RESULT_CANCEL = 1;
    private static final int RESULT_SUCCESS = 2;
    private static final int RESULT_FAILURE = 3;
    private static final int RESULT_TOP_UP = 4;

    public LTPurchaseManager.PaymentType mPaymentType;
    public Delegate delegate;
    /**
     * Starts as RESULT_CANCEL, so leaving the screen with no success, top-up or error reaches
     * onCancel through the default branch in onDetach.
     */
    public int paymentResult = RESULT_CANCEL;
    public WebView webView;
    public View loadView;
    public View errorView;
    public ProgressBar progressBar;
    public float sum;
    /**
     * Set by showError and cleared by loadSession; while it is set, onPageFinished keeps putting
     * the error screen back.
     */
    public boolean errorShown;

    public static Bundle getArguments(LTPurchaseManager.PaymentType paymentType, float sum) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_KEY_PAYMENT_TYPE, paymentType);
        args.putFloat(EXTRA_KEY_SUM, sum);
        return args;
    }

    public static BalanceWebViewFragment newInstance(LTPurchaseManager.PaymentType paymentType, float sum) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_KEY_PAYMENT_TYPE, paymentType);
        args.putFloat(EXTRA_KEY_SUM, sum);
        BalanceWebViewFragment fragment = new BalanceWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gives an empty Bundle, so both containsKey checks in onCreate fail, mPaymentType stays null
     * and sum stays 0.
     */
    public static BalanceWebViewFragment newInstance() {
        Bundle args = new Bundle();
        BalanceWebViewFragment fragment = new BalanceWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found in onViewCreated, which runs before onActivityCreated, so webView,
        // loadView and errorView are set by the time loadSession uses them.
        loadSession();
    }

    /**
     * Clears the error flag and shows only the loader before asking for a fresh sid; the retry
     * button re-enters this method through RetryClickListener.
     */
    public final void loadSession() {
        errorShown = false;
        webView.setVisibility(View.GONE);
        loadView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        LTCatalitClient.getInstance().requestOneTimeSid(new SidSuccessCallback(this),
                new SidErrorCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The arguments must be non-null here; both factories always set a Bundle, even an empty
        // one.
        if (args.containsKey(EXTRA_KEY_PAYMENT_TYPE)) {
            mPaymentType = (LTPurchaseManager.PaymentType) args.getSerializable(EXTRA_KEY_PAYMENT_TYPE);
        }
        if (args.containsKey(EXTRA_KEY_SUM)) {
            sum = args.getFloat(EXTRA_KEY_SUM);
        }
        // The delegate is read once, at creation; when it is null, neither the success redirect
        // nor onDetach reports anything.
        delegate = LTPurchaseManager.getInstance().getWebViewDelegate();
        // Reset on every creation so that a fragment which saved state earlier reports its outcome
        // again.
        stateSaved = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onDetach() {
        // Reporting is skipped once onSaveInstanceState has run. Otherwise paymentResult picks
        // exactly one delegate call, and RESULT_CANCEL or any other value reaches onCancel.
        if (delegate != null && !stateSaved) {
            switch (paymentResult) {
                case RESULT_SUCCESS:
                    delegate.onSuccess();
                    break;
                case RESULT_FAILURE:
                    delegate.onFailure();
                    break;
                case RESULT_TOP_UP:
                    delegate.onTopUp();
                    break;
                default:
                    delegate.onCancel();
            }
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Gives back the bottom navigation that onResume hid, when the activity has one.
        final Activity activity = getActivity();
        if(activity != null){
            final View bottom_menu =  activity.findViewById(R.id.bottom_navigation);
            if(bottom_menu != null){
                bottom_menu.setVisibility(View.VISIBLE);
            }
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the bottom navigation while this screen is in the foreground; a missing view is
        // ignored.
        final Activity activity = getActivity();
        if(activity != null){
            final View bottom_menu =  activity.findViewById(R.id.bottom_navigation);
            if(bottom_menu != null){
                bottom_menu.setVisibility(View.GONE);
            }
        }
    }

    public boolean stateSaved = false;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(R.id.web_view);
        loadView = view.findViewById(R.id.loadView);
        errorView = view.findViewById(R.id.errorView);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        ((Button) errorView.findViewById(R.id.errorRetryBtn)).setOnClickListener(new RetryClickListener(this));
        // The cache is cleared and disabled, so every load of the payment pages goes to the
        // network.
        webView.clearCache(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                view.scrollTo(0, 0);
                // Any page whose URL contains the my-account path counts as a finished payment,
                // but only when a delegate exists. Loading stops and back is pressed, which leads
                // to onDetach reporting onSuccess.
                if (url.contains(URL_MY_ACCOUNT) && delegate != null) {
                    paymentResult = RESULT_SUCCESS;
                    webView.stopLoading();
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For a host containing "calvovel.ru" that lacks a noheader parameter, noheader=1
                // is appended, and an existing value is kept. Other URLs load unchanged. Returning
                // true means the WebView does not load the URL itself; the loadUrl call does.
                Uri uri = Uri.parse(url);
                if (uri.getHost() != null && uri.getHost().contains("calvovel.ru")) {
                    if (uri.getQueryParameter("noheader") == null) {
                        uri = uri.buildUpon().appendQueryParameter("noheader", "1").build();
                    }
                }
                view.loadUrl(uri.toString());

                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // This callback runs off the UI thread for every resource, which is why the
                // refresh goes through view.post. A URL holding any of the three markers schedules
                // a refresh; finishTds also marks the result as a top-up, and nothing is
                // intercepted.
                String requestUrl = request.getUrl().toString();
                boolean isFinishTds = requestUrl.contains("finishTds");
                if (requestUrl.contains("arts_loader.gif") || requestUrl.contains("getSessionStatus.do") || isFinishTds) {
                    view.post(new WebViewRefreshRunnable(view));
                }
                if (isFinishTds) {
                    paymentResult = RESULT_TOP_UP;
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The API 23+ overload forwards to the older overload, so both paths share the
                // same main-page check.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }

            @Override
            @TargetApi(23)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only errors for the current page's URL show the error screen; errors on
                // subresources are ignored.
                if (view.getUrl().contains(request.getUrl().toString())) {
                    webView.loadUrl(WEB_VIEW_EMPTY_PAGE);
                    showError();
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only when the failing URL is part of the current page's URL does the view switch
                // to the blank page and the error screen; failed subresources are ignored.
                if (view.getUrl().contains(failingUrl)) {
                    webView.loadUrl(WEB_VIEW_EMPTY_PAGE);
                    showError();
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.clearCache(true);
                // Reaching progress 100 in the chrome client hides errorView, so the error screen
                // is shown again here when the blank page finishes or an error was already
                // flagged.
                if (url.equalsIgnoreCase(WEB_VIEW_EMPTY_PAGE) || errorShown) {
                    showError();
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // The bar is shown on the first partial progress and hidden at 100. At 100 the
                // page view replaces both the loader and the error view.
                if (progress < 100 && progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    loadView.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Marks the result as a failure and tells the delegate at once, besides switching to the error
     * view.
     */
    public final void showError() {
        errorShown = true;
        webView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        paymentResult = RESULT_FAILURE;
        if (delegate != null) {
            delegate.onFailure();
        }
    }

    /**
     * onDetach calls exactly one of these methods according to paymentResult, and showError calls
     * onFailure directly.
     */
    public interface Delegate {
        void onSuccess();

        void onFailure();

        void onTopUp();

        void onCancel();
    }
}
