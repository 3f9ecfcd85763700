/*
 * Runs the second 3-D Secure step: it loads a server response body into a WebView, lets the page
 * navigate, and reads the outcome back through a JavaScript bridge. When a page finishes on one of
 * the two result URLs, injected JavaScript passes the first transaction element's content to
 * JavaScript3dsecureInterface.processHTML. That call comes back as on3dsSuccess, on3dsError or
 * on3dsRequired. Success and errors both finish with RESULT_OK, carrying a result code, a detail
 * code and the order id. Required content is loaded into the same WebView, and Back returns
 * RESULT_CANCELED.
 */
package ru.calvovel.android.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import ru.calvovel.android.R;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.network.base.UtilKt;

import java.nio.charset.StandardCharsets;

/**
 * На вход принимает тело http положительного ответа
 */
public class ThreedSecureActivityV2 extends AppCompatActivity implements JavaScript3dsecureInterface.JsCallback {

    public static final int RC_CARD_PAYMENT_3DS_V2 = 12001;
    public static final String EXTRA_KEY_HTML_DATA = "ru.calvovel.android.ThreedSecureActivityV2.EXTRA_KEY_HTML_DATA";
    public static final String EXTRA_KEY_NOTIFICATION_URL = "ru.calvovel.android.ThreedSecureActivityV2.EXTRA_KEY_NOTIFICATION_URL";
    public static final String EXTRA_ORDER_ID_CODE = "ru.calvovel.android.ThreedSecureActivityV2.order_id";

    public static final String EXTRA_RESULT_CODE = "ru.calvovel.android.ThreedSecureActivityV2.EXTRA_RESULT_CODE";
    public static final String EXTRA_DETAILED_RESULT_CODE = "ru.calvovel.android.ThreedSecureActivityV2.EXTRA_DETAILED_RESULT_CODE";

    /**
     * These codes are shared with JavaScript3dsecureInterface. parseHtml returns 200 for success
     * and 6008 when more content is needed, and the negative values are detail codes for parse
     * outcomes.
     */
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_3D_SECURE = 6008;
    public static final int ERROR_CODE_RESPONSE_ERROR = -12;
    public static final int ERROR_CODE_PARSE_HTML = -13;
    public static final int ERROR_CODE_HAS_NO_PARAMS = -14;
    public static final int ERROR_CODE_UNKNOWN_ERROR = -15;


    public WebView webView;
    public ProgressBar progressBar;
    public JavaScript3dsecureInterface jsInterface;
    public View loadView;

    /**
     * Only pages at these two addresses have their content inspected. Callbacks are acted on only
     * while the WebView shows one of them.
     */
    public static final String PAYONLINE_URL_AUTH = "https://secure.payonlinesystem.com/payment/transaction/auth/threeds21/auth/";
    public static final String PAYONLINE_URL_RESULT = "https://secure.payonlinesystem.com/payment/transaction/auth/threeds21/result/";


    public static Intent createIntent(final Context context,
                                      String htmlData,
                                      String notificationUrl,
                                      String orderId) {
        Intent intent = new Intent(context, ThreedSecureActivityV2.class);
        intent.putExtra(EXTRA_KEY_HTML_DATA, htmlData);
        intent.putExtra(EXTRA_KEY_NOTIFICATION_URL, notificationUrl);
        intent.putExtra(EXTRA_ORDER_ID_CODE, orderId);
        return intent;
    }

    /**
     * Success and errors both return RESULT_OK, so callers tell them apart by EXTRA_RESULT_CODE
     * and EXTRA_DETAILED_RESULT_CODE, not by the activity result.
     */
    public final void finishWithResult(int result, int detailedResultCode) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ORDER_ID_CODE, getIntent().getStringExtra(EXTRA_ORDER_ID_CODE));
        intent.putExtra(EXTRA_RESULT_CODE, result);
        intent.putExtra(EXTRA_DETAILED_RESULT_CODE, detailedResultCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void on3dsSuccess() {
        // The callback arrives after an asynchronous parse. If the WebView has meanwhile moved to
        // another page, the result is dropped.
        if (!isPayonlineResultPage()) {
            return;
        }
        finishWithResult(CODE_SUCCESS, CODE_SUCCESS);
    }

    @Override
    public void on3dsError(int errorCode, int detailedErrorCode) {
        if (!isPayonlineResultPage()) {
            return;
        }
        finishWithResult(errorCode, detailedErrorCode);
    }

    @Override
    public void on3dsRequired(String html) {
        if (!isPayonlineResultPage()) {
            return;
        }
        // The markup is loaded as given. Its page start shows the load view again until the new
        // page finishes.
        webView.loadData(html, "text/html", "UTF-8");
    }

    /**
     * The comparison ignores case but otherwise needs an exact match, including the trailing
     * slash. Any query string or fragment makes it fail.
     */
    private boolean isPayonlineResultPage() {
        String url = webView != null ? webView.getUrl() : null;
        return url != null && (url.equalsIgnoreCase(PAYONLINE_URL_AUTH)
                || url.equalsIgnoreCase(PAYONLINE_URL_RESULT));
    }


    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        final Bundle extras = getIntent().getExtras();
        // All three extras must be present, or the launch fails with an exception.
        if (extras == null || !extras.containsKey(EXTRA_KEY_HTML_DATA) ||
                !extras.containsKey(EXTRA_ORDER_ID_CODE) ||
                !extras.containsKey(EXTRA_KEY_NOTIFICATION_URL)) {
            throw new IllegalArgumentException("extras not passed");
        }
        final String postData = extras.getString(EXTRA_KEY_HTML_DATA);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress_bar);
        loadView = findViewById(R.id.load_view);
        WebView.setWebContentsDebuggingEnabled(false);
        android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // Cookies left from earlier sessions are cleared before the first load.
        CookieManager.getInstance().removeAllCookie();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        // The user agent is taken from the app configuration.
        webSettings.setUserAgentString(UtilKt.userAgent(CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider()));
        webView.setVerticalScrollBarEnabled(true);

        jsInterface = new JavaScript3dsecureInterface(this);
        // This name must match the window.JavaScriptThreeDs reference in the injected script and
        // the name removed in onDestroy.
        webView.addJavascriptInterface(jsInterface, "JavaScriptThreeDs");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is shown once a load begins and hidden again at 100. For example,
                // progress 10 while the bar is hidden makes it visible.
                if (newProgress < 100 && progressBar.getVisibility() == ProgressBar.GONE) {
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                }

                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(ProgressBar.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                // The load view covers the page during each load. On result pages it stays up
                // after the page finishes, while the result is parsed.
                loadView.setVisibility(View.VISIBLE);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                if (url.equalsIgnoreCase(PAYONLINE_URL_AUTH)
                        || url.equalsIgnoreCase(PAYONLINE_URL_RESULT)) {
                    // The script wraps the inner markup of the first transaction tag in a new
                    // transaction element so that parseHtml finds EL_TRANSACTION. If the page has
                    // no such tag, the script throws inside the page and processHTML is not
                    // called.
                    webView.loadUrl("javascript:window.JavaScriptThreeDs.processHTML(" +
                            "'<transaction>'"
                            + "+document.getElementsByTagName('transaction')[0].innerHTML+"
                            + "'</transaction>');");
                } else {
                    loadView.setVisibility(View.GONE);
                }
            }
        });

        // On recreation the saved WebView state is restored; the initial response body is loaded
        // only when nothing could be restored.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            // The body is base64 encoded so that characters such as # or % in the markup are not
            // read as URL syntax by loadData.
            webView.loadData(Base64.encodeToString(postData.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html", "base64");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the WebView's history lets onCreate restore the current page instead of reloading
        // the original body.
        webView.saveState(outState);
    }

    @Override
    public void onDestroy() {
        // Cancelling first keeps a pending parse from calling into an activity that is being
        // destroyed.
        jsInterface.cancelSubscription();
        webView.removeJavascriptInterface("JavaScriptThreeDs");
        super.onDestroy();
    }
}
