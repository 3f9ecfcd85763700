/*
 * Runs an OAuth implicit-grant login inside a WebView and returns the outcome to the calling
 * activity through setResult. onCreate clears cookies and cache, builds the authorize URL and
 * installs a WebViewClient whose onPageStarted checks each navigation. A success URL yields the
 * token extras with RESULT_OK, and an error URL on the provider host yields an error code and
 * message with RESULT_CANCELED. Network and HTTP failures on that host, and the back button, also
 * finish with RESULT_CANCELED plus an error code. The authComplete flag keeps the success branch
 * from running twice, and getQueryMap parses parameters that arrive after the '#' fragment.
 */
package ru.calvovel.android.ui.activities;

import android.annotation.TargetApi;
import android.app.Activity;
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

import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.R;

public class SocnetMailRuLoginActivity extends AppCompatActivity {
    /**
     * Codes placed under EXTRAS_ERROR_CODE in a cancelled result: 1000 when the user backs out,
     * 1001 for provider-reported or network failures.
     */
    public static final int ERROR_CANCELLED = 1000;
    public static final int ERROR_SOCNET_ERROR = 1001;

    /**
     * Extra keys are prefixed with the simple class name, e.g.
     * SocnetMailRuLoginActivity.EXTRAS_ACCESS_TOKEN_KEY, so callers must read results through
     * these constants rather than bare strings.
     */
    public static final String EXTRAS_ACCESS_TOKEN_KEY = SocnetMailRuLoginActivity.class.getSimpleName() + ".EXTRAS_ACCESS_TOKEN_KEY";
    public static final String EXTRAS_REFRESH_TOKEN_KEY = SocnetMailRuLoginActivity.class.getSimpleName() + ".EXTRAS_REFRESH_TOKEN_KEY";
    public static final String EXTRAS_TOKEN_TYPE_KEY = SocnetMailRuLoginActivity.class.getSimpleName() + ".EXTRAS_TOKEN_TYPE_KEY";
    public static final String EXTRAS_X_MAILRU_VID_KEY = SocnetMailRuLoginActivity.class.getSimpleName() + ".EXTRAS_X_MAILRU_VID_KEY";
    public static final String EXTRAS_ERROR_MESSAGE = SocnetMailRuLoginActivity.class.getSimpleName() + ".EXTRAS_ERROR_MESSAGE";
    public static final String EXTRAS_ERROR_CODE = SocnetMailRuLoginActivity.class.getSimpleName() + ".EXTRAS_ERROR_CODE";

    private static final String CLIENT_ID = "YOUR_MAILRU_CLIENT_ID";
    /**
     * Sent as redirect_uri in the authorize URL; completion is detected by matching
     * MAILRU_OAUTH_SUCCESS_URL and OAUTH_HOST in onPageStarted, not this value.
     */
    private static final String REDIRECT_URI = "http://localhost";
    private static final String OAUTH_URL = "https://connect.mail.ru/oauth/authorize?";
    private static final String OAUTH_HOST = "https://connect.mail.ru/";
    public static final String MAILRU_OAUTH_SUCCESS_URL = "connect.mail.ru/oauth/success";

    private WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Checked in onPageStarted so the success branch builds and sets its result at most once per
     * activity instance.
     */
    boolean authComplete = false;


    @Override
    public void onBackPressed() {
        // Backing out reports ERROR_CANCELLED so callers can tell a user cancel from a provider or
        // network error (ERROR_SOCNET_ERROR).
        Intent intent = new Intent();
        intent.putExtra(EXTRAS_ERROR_CODE, ERROR_CANCELLED);
        intent.putExtra(EXTRAS_ERROR_MESSAGE, "Cancelled");
        setResult(RESULT_CANCELED, intent);
        // The result must be set before super.onBackPressed, which finishes the activity.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web_view);
        mWebView = findViewById(R.id.web_view);
        mProgressBar = findViewById(R.id.progress_bar);
        // The layout's error and load views stay hidden; failures are reported by finishing with a
        // result instead of showing them.
        final View errorView = findViewById(R.id.errorView);
        errorView.setVisibility(View.GONE);
        final View loadView = findViewById(R.id.loadView);
        loadView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);

        // Cookies and cache are wiped before loading so the provider shows a fresh login form
        // instead of reusing an earlier session.
        CookieManager.getInstance().removeAllCookie();
        mWebView.clearCache(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setAppCacheEnabled(false);
        // Yields OAUTH_URL followed by redirect_uri, response_type=token and client_id;
        // response_type=token requests the implicit grant, so tokens come back in the redirect URL
        // instead of through a code exchange.
        String url = OAUTH_URL + "redirect_uri=" + REDIRECT_URI + "&" + "response_type=token" + "&" +"client_id=" + CLIENT_ID;
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            // One Intent is shared by the success and error branches of this client and filled
            // just before setResult.
            Intent resultIntent = new Intent();

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon){
                super.onPageStarted(view, url, favicon);
                Uri uri = Uri.parse(url);
                // Checking on page start, not finish, lets the tokens be read from the URL without
                // waiting for the success page to render.
                if (url.contains(MAILRU_OAUTH_SUCCESS_URL) && !authComplete) {
                    String access_token;
                    String refresh_token;
                    String token_type;
                    String x_mailru_vid;
                    // Tokens may arrive in the fragment, e.g.
                    // ...oauth/success#access_token=abc&token_type=bearer; Uri.getQueryParameter
                    // does not read the fragment, so getQueryMap splits it by hand. Without a '#',
                    // the ordinary query string is read.
                    if (url.contains("#")) {
                        Map<String, String> tokenQueryParams = getQueryMap(url);
                        access_token = tokenQueryParams.get("access_token");
                        refresh_token = tokenQueryParams.get("refresh_token");
                        token_type = tokenQueryParams.get("token_type");
                        x_mailru_vid = tokenQueryParams.get("x_mailru_vid");
                    } else {
                        access_token = uri.getQueryParameter("access_token");
                        refresh_token = uri.getQueryParameter("refresh_token");
                        token_type = uri.getQueryParameter("token_type");
                        x_mailru_vid = uri.getQueryParameter("x_mailru_vid");
                    }
                    // A missing parameter is stored as a null extra rather than failing the login.
                    authComplete = true;
                    resultIntent.putExtra(EXTRAS_ACCESS_TOKEN_KEY, access_token);
                    resultIntent.putExtra(EXTRAS_REFRESH_TOKEN_KEY, refresh_token);
                    resultIntent.putExtra(EXTRAS_TOKEN_TYPE_KEY, token_type);
                    resultIntent.putExtra(EXTRAS_X_MAILRU_VID_KEY, x_mailru_vid);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                } else if (url.contains(OAUTH_HOST) && url.contains("error")) {
                    String fail_message;
                    if (url.contains("#")) {
                        Map<String, String> tokenQueryParams = getQueryMap(url);
                        fail_message = tokenQueryParams.get("error");
                    } else {
                        fail_message = uri.getQueryParameter("error");
                    }
                    resultIntent.putExtra(EXTRAS_ERROR_CODE, ERROR_SOCNET_ERROR);
                    resultIntent.putExtra(EXTRAS_ERROR_MESSAGE, fail_message);
                    setResult(Activity.RESULT_CANCELED, resultIntent);
                    finish();
                }
            }

            // On API 23+ this request-based callback forwards to the older signature so both paths
            // share one handler.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only failures on the provider host end the login; errors on other URLs, such as
                // the redirect target, pass through.
                if (failingUrl.contains(OAUTH_HOST)) {
                    showError();
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP errors count only for the main frame on the provider host, so a failing
                // sub-resource such as an image does not end the login.
                if (request.isForMainFrame() && request.getUrl().toString().contains(OAUTH_HOST)) {
                    showError();
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // The bar appears on the first progress value below 100 and hides at 100, so it
                // shows only while a page is loading.
                if (progress < 100 && mProgressBar.getVisibility() == View.GONE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(progress);
                if (progress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reports a connection failure as ERROR_SOCNET_ERROR with a fixed message, the same code used
     * for provider-reported errors.
     */
    private void showError() {
        Intent intent = new Intent();
        intent.putExtra(EXTRAS_ERROR_CODE, ERROR_SOCNET_ERROR);
        intent.putExtra(EXTRAS_ERROR_MESSAGE, "Network error");
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Splits everything after the first '#' on '&', then each pair on the first '=' only, so
     * 'a=b=c' maps a to 'b=c' and a bare 'a' maps to an empty string. Values are not URL-decoded
     * and a repeated key keeps its last value. With no '#', indexOf gives -1 and the whole URL is
     * parsed.
     */
    private Map<String, String> getQueryMap(String tokenUrl) {
        String[] params = tokenUrl.substring(tokenUrl.indexOf("#") + 1).split("&");
        Map<String, String> map = new HashMap<>();
        for (String param : params) {
            String[] keyValue = param.split("=", 2);
            map.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return map;
    }
}
