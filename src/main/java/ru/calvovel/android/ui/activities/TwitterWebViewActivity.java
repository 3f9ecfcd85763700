/*
 * Shows a URL passed in the launching Intent in a WebView and finishes with a result when
 * navigation reaches a known endpoint. onCreate takes the URL from EXTRA_URL, or failing that
 * SHARE_LINK_TAG, and MyWebViewClient watches navigation: a URL containing the oauth callback
 * string returns oauth_verifier and oauth_token with RESULT_OK, and a finished page under
 * completeSharing returns RESULT_SHARED.
 */
package ru.calvovel.android.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.calvovel.android.R;

public class TwitterWebViewActivity extends Activity {
	public static final String EXTRA_URL = "extra_url";
	public static final String OAUTH_VERIFIER = "oauth_verifier";
	public static final String OAUTH_TOKEN = "oauth_token";
	public static final String SHARE_LINK_TAG = "share_link_tag";
	/**
	 * Custom result code distinct from RESULT_OK, so the caller can tell a completed share from a
	 * completed login.
	 */
	public static final int RESULT_SHARED = 301478;
	private String completeSharing = "https://twitter.com/intent/tweet/complete";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_twitter_login);
		String url = null;
		// EXTRA_URL wins when both keys are present; the extras bundle is dereferenced directly,
		// so the launching Intent must carry extras.
		if (getIntent().getExtras().containsKey(EXTRA_URL)){
			url = getIntent().getStringExtra(EXTRA_URL);
		} else if (getIntent().getExtras().containsKey(SHARE_LINK_TAG)) {
			url = getIntent().getStringExtra(SHARE_LINK_TAG);
		}
		if (url == null){
			Log.e("Twitter", "URL cannot be null");
			finish();
		}
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.setWebViewClient(new MyWebViewClient());
		webView.loadUrl(url);
	}

	class MyWebViewClient extends WebViewClient{


		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (url.startsWith(completeSharing)) {
				Intent i = new Intent();
				setResult(RESULT_SHARED, i);
				finish();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Intercepting here stops the WebView from loading the callback scheme; the verifier
			// and token query parameters go back to the caller, null when absent.
			if (url.contains("oauth://litres")) {
				Uri uri = Uri.parse(url);
				String verifierParam = uri.getQueryParameter(OAUTH_VERIFIER);
				String tokenParam = uri.getQueryParameter(OAUTH_TOKEN);
				Intent data = new Intent();
				data.putExtra(OAUTH_VERIFIER, verifierParam);
				data.putExtra(OAUTH_TOKEN, tokenParam);

				setResult(Activity.RESULT_OK, data);
				finish();
				return true;
			}

			return false;
		}
	}
}
