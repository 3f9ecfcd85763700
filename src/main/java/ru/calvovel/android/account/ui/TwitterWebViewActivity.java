/*
 * Shows a WebView that loads a URL supplied by the caller and reports back through the activity
 * result. onCreate takes the URL from the launching intent and hands page events to
 * LoginWebViewClient. That client finishes with RESULT_OK plus the OAuth token and verifier once a
 * navigation carries both. It finishes with RESULT_SHARED once a page under completionUrl has
 * loaded.
 */
package ru.calvovel.android.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.calvovel.android.account.R;

public class TwitterWebViewActivity extends Activity {
    public static final String EXTRA_URL = "extra_url";
    public static final String SHARE_LINK_TAG = "share_link_tag";
    public static final int RESULT_SHARED = 301478;

    public static final String OAUTH_VERIFIER = "oauth_verifier";
    public static final String OAUTH_TOKEN = "oauth_token";
    public final String completionUrl = "https://twitter.com/intent/tweet/complete";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitter_login);

        String authUrl = null;
        // EXTRA_URL wins when both extras are present; SHARE_LINK_TAG is read only otherwise.
        if (getIntent().getExtras().containsKey(EXTRA_URL)) {
            authUrl = getIntent().getStringExtra(EXTRA_URL);
        } else if (getIntent().getExtras().containsKey(SHARE_LINK_TAG)) {
            authUrl = getIntent().getStringExtra(SHARE_LINK_TAG);
        }
        // With neither extra the activity closes without calling setResult, so the caller gets the
        // default RESULT_CANCELED.
        if (authUrl == null) {
            Log.e("Twitter", "URL cannot be null");
            finish();
            return;
        }
        final WebView mWebView = findViewById(R.id.webView);
        mWebView.setWebViewClient(new LoginWebViewClient());

        mWebView.loadUrl(authUrl);
    }

    public final class LoginWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String verifier = uri.getQueryParameter(OAUTH_VERIFIER);
            String token = uri.getQueryParameter(OAUTH_TOKEN);
            // Both parameters must be present and non-empty: a URL ending in
            // ?oauth_token=a&oauth_verifier=b returns a and b as extras, while one with only
            // oauth_token falls through and loads normally.
            if (token != null && !token.isEmpty() && verifier != null && !verifier.isEmpty()) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra(OAUTH_VERIFIER, verifier);
                resultIntent.putExtra(OAUTH_TOKEN, token);
                setResult(RESULT_OK, resultIntent);
                finish();
                // Returning true keeps the WebView from loading this URL, since the activity is
                // already finishing.
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A prefix match, so the completion URL with a query string appended also ends the
            // activity.
            if (url.startsWith(completionUrl)) {
                setResult(RESULT_SHARED, new Intent());
                finish();
            }
        }
    }
}
