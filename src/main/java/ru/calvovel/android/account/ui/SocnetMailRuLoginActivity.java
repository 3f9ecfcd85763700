/*
 * Runs a Mail.ru OAuth login inside a WebView and returns the outcome to the calling activity as
 * an activity result. onCreate clears cookies and cache and then loads the authorize URL. A
 * WebViewClient inspects each URL as navigation starts. When the URL reaches the success path, it
 * reads the tokens from the "#" fragment (through parseFragmentParams) or from the query, then
 * finishes with RESULT_OK. A connect.mail.ru URL containing "error", a load failure on that host,
 * or the back button instead finish with RESULT_CANCELED and an error code and message in the
 * extras.
 */
package ru.calvovel.android.account.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.common.di.helpers.AppConfigurationHelper;

import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.account.R;

public class SocnetMailRuLoginActivity extends AppCompatActivity {
    /**
     * Matched as a plain substring of each started URL, so it also matches when a scheme, query or
     * fragment surrounds it.
     */
    public static final String MAILRU_OAUTH_SUCCESS_URL = "connect.mail.ru/oauth/success";
    /**
     * Error code put under EXTRAS_ERROR_CODE when the user leaves with the back button;
     * ERROR_SOCNET_ERROR (1001) is used both for errors reported in a connect.mail.ru URL and for
     * load failures on that host.
     */
    public static final int ERROR_CANCELLED = 1000;
    public static final int ERROR_SOCNET_ERROR = 1001;

    /**
     * Keys for the extras of the result Intent. Their text comes from
     * AppConfigurationHelper.buildClassKey, so the caller must read the returned values with these
     * same constants rather than literal strings.
     */
    public static final String EXTRAS_ACCESS_TOKEN_KEY = AppConfigurationHelper.buildClassKey(
            SocnetMailRuLoginActivity.class, new StringBuilder(), ".EXTRAS_ACCESS_TOKEN_KEY");
    public static final String EXTRAS_REFRESH_TOKEN_KEY = AppConfigurationHelper.buildClassKey(
            SocnetMailRuLoginActivity.class, new StringBuilder(), ".EXTRAS_REFRESH_TOKEN_KEY");
    public static final String EXTRAS_TOKEN_TYPE_KEY = AppConfigurationHelper.buildClassKey(
            SocnetMailRuLoginActivity.class, new StringBuilder(), ".EXTRAS_TOKEN_TYPE_KEY");
    public static final String EXTRAS_X_MAILRU_VID_KEY = AppConfigurationHelper.buildClassKey(
            SocnetMailRuLoginActivity.class, new StringBuilder(), ".EXTRAS_X_MAILRU_VID_KEY");

    public static final String EXTRAS_ERROR_MESSAGE = AppConfigurationHelper.buildClassKey(
            SocnetMailRuLoginActivity.class, new StringBuilder(), ".EXTRAS_ERROR_MESSAGE");
    public static final String EXTRAS_ERROR_CODE = AppConfigurationHelper.buildClassKey(
            SocnetMailRuLoginActivity.class, new StringBuilder(), ".EXTRAS_ERROR_CODE");

    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Set only on the success branch, just before finishing, so a later success URL seen before
     * the activity is gone cannot overwrite the tokens already stored in the result.
     */
    public boolean resultDelivered = false;

    @Override
    public void onBackPressed() {
        // setResult must come before super.onBackPressed, which finishes the activity; the caller
        // then receives RESULT_CANCELED with code 1000 and the message "Cancelled".
        Intent backAction = new Intent();
        backAction.putExtra(EXTRAS_ERROR_CODE, ERROR_CANCELLED);
        backAction.putExtra(EXTRAS_ERROR_MESSAGE, "Cancelled");
        setResult(RESULT_CANCELED, backAction);
        super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply web_view, progress_bar, errorView and loadView; the last two are
        // hidden here and no code in this activity shows them again.
        setContentView(R.layout.fragment_web_view);

        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        findViewById(R.id.errorView).setVisibility(View.GONE);
        findViewById(R.id.loadView).setVisibility(View.GONE);

        progressBar.setVisibility(View.GONE);

        //чистим кукисы
        CookieManager.getInstance().removeAllCookie();
        // Together with removing every cookie on the line above, this makes the login page open
        // without a stored session or cached pages from an earlier login.
        webView.clearCache(true);

        // JavaScript is enabled for the login pages; the SuppressLint on onCreate silences the
        // lint warning this call raises.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);

        // response_type=token asks for the token directly in the redirect, where it normally
        // arrives in the fragment, so onPageStarted checks for "#" first.
        String url = "https://connect.mail.ru/oauth/authorize?" +
                "redirect_uri=" + "http://localhost&response_type=token&client_id=" + "YOUR_MAILRU_CLIENT_ID";
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            // One Intent shared by every callback of this client. The success branch fills it with
            // the four token extras, and the error branch fills it with the code and message.
            Intent resultIntent = new Intent();

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                Uri uri = Uri.parse(url);
                String access_token;
                String refresh_token;
                String token_type;
                String x_mailru_vid;
                // Example: ".../oauth/success#access_token=abc&token_type=bearer" contains "#", so
                // the fragment is parsed and access_token is "abc". A key absent from the URL,
                // such as refresh_token here, is stored in the extras as null.
                if (url.contains(MAILRU_OAUTH_SUCCESS_URL) && !resultDelivered) {
                    // Uri.getQueryParameter does not look past "#", so parameters in the fragment
                    // need the separate parser; when a fragment is present, query parameters are
                    // not read at all.
                    if (url.contains("#")) {
                        Map<String, String> params = parseFragmentParams(SocnetMailRuLoginActivity.this, url);

                        access_token = params.get("access_token");
                        refresh_token = params.get("refresh_token");
                        token_type = params.get("token_type");
                        x_mailru_vid = params.get("x_mailru_vid");
                    } else {
                        access_token = uri.getQueryParameter("access_token");
                        refresh_token = uri.getQueryParameter("refresh_token");
                        token_type = uri.getQueryParameter("token_type");
                        x_mailru_vid = uri.getQueryParameter("x_mailru_vid");
                    }

                    resultDelivered = true;

                    resultIntent.putExtra(EXTRAS_ACCESS_TOKEN_KEY, access_token);
                    resultIntent.putExtra(EXTRAS_REFRESH_TOKEN_KEY, refresh_token);
                    resultIntent.putExtra(EXTRAS_TOKEN_TYPE_KEY, token_type);
                    resultIntent.putExtra(EXTRAS_X_MAILRU_VID_KEY, x_mailru_vid);

                    // The result is RESULT_OK carrying all four token extras, and finish follows
                    // so the caller receives it immediately.
                    setResult(RESULT_OK, resultIntent);
                    SocnetMailRuLoginActivity.this.finish();
                } else {
                    // Any started connect.mail.ru https URL whose text contains "error" anywhere
                    // (path, query or fragment) ends the login, even without an "error" parameter.
                    if (url.contains("https://connect.mail.ru/") && url.contains("error")) {
                        String error;
                        if (url.contains("#")) {
                            Map<String, String> params = parseFragmentParams(SocnetMailRuLoginActivity.this, url);

                            error = params.get("error");
                        } else {
                            // When the word appears only outside an "error" parameter, this
                            // returns null and the message extra is stored as null.
                            error = uri.getQueryParameter("error");
                        }
                        resultIntent.putExtra(EXTRAS_ERROR_CODE, ERROR_SOCNET_ERROR);
                        resultIntent.putExtra(EXTRAS_ERROR_MESSAGE, error);
                        setResult(RESULT_CANCELED, resultIntent);
                        SocnetMailRuLoginActivity.this.finish();
                    }
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Forwards to the four-argument overload below, so the newer callback and the
                // older one apply the same host check.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
                        request.getUrl().toString());
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only main-frame HTTP errors from connect.mail.ru end the login; other errors are
                // passed on without a result.
                if (request.isForMainFrame() && request.getUrl().toString().contains("https://connect.mail.ru/")) {
                    reportNetworkError(SocnetMailRuLoginActivity.this);
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (failingUrl.contains("https://connect.mail.ru/")) {
                    reportNetworkError(SocnetMailRuLoginActivity.this);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Example: progress 30 while the bar is hidden shows it and sets 30; progress 100
                // sets the value and then hides the bar, so it is visible only while a page is
                // loading.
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
     * Splits the part after the first "#" on "&" and then each pair on its first "=". A pair with
     * no "=" gets an empty value. A value that contains "=" is kept whole. With duplicate keys,
     * the last one wins. The context argument is not used.
     */
    public static Map<String, String> parseFragmentParams(SocnetMailRuLoginActivity context, String url) {
        // Without a "#", indexOf returns -1, so the substring starts at 0 and the whole URL is
        // parsed; both callers check for "#" first.
        String[] params = url.substring(url.indexOf("#") + 1).split("&");

        HashMap<String, String> parsedParams = new HashMap<>();
        for (String param : params) {
            // Example: "x#access_token=abc&expires_in=3600&flag" gives access_token=abc,
            // expires_in=3600 and flag mapped to an empty string.
            String[] pair = param.split("=", 2);
            parsedParams.put(pair[0], pair.length > 1 ? pair[1] : "");
        }

        return parsedParams;
    }

    /**
     * Ends the login as a failure: RESULT_CANCELED with code 1001 and the fixed message "Network
     * error", then finish. Both error callbacks use this for failures on connect.mail.ru.
     */
    public static void reportNetworkError(SocnetMailRuLoginActivity context) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRAS_ERROR_CODE, ERROR_SOCNET_ERROR);
        resultIntent.putExtra(EXTRAS_ERROR_MESSAGE, "Network error");
        context.setResult(RESULT_CANCELED, resultIntent);
        context.finish();
    }

}
