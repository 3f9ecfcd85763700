/*
 * Runs a card payment's 3-D Secure step in a WebView. The caller starts this activity for a
 * result, passing the bank page URL, the PaReq, term URL and MD values, an order id and a book id.
 * onCreate posts those three values as a URL-encoded form to the bank page. When a page finishes
 * loading at one fixed authentication address, the activity returns RESULT_OK with the order id
 * and book id copied from its starting intent; Back or an encoding failure returns
 * RESULT_CANCELED. The WebView state is saved with the activity, so a recreated activity restores
 * the page instead of posting the form again.
 */
package ru.calvovel.android.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.providers.CurrentActivityProvider;
import ru.calvovel.android.R;

public class ThreedSecureActivity extends AppCompatActivity {

    public static final String TAG = ThreedSecureActivity.class.getSimpleName();
    /**
     * Request code passed to startActivityForResult, so the launching activity can recognise this
     * result.
     */
    public static final int RC_CARD_PAYMENT_3DS = 13001;
    public static final String BOOK_CODE = "book";
    public static final String ORDER_ID_CODE = "order_id";

    public WebView webView;

    /**
     * Builds the same intent that showActivityForResult starts. Every extra set here is required
     * by onCreate, which throws if any key is missing.
     */
    public static Intent createIntent(Context context, String url, String pareq, String termUrl,
                                         String md, String orderId, long bookId) {
        Intent intent = new Intent(context, ThreedSecureActivity.class);
        intent.putExtra("ru.calvovel.android.ui.EXTRA_KEY_URL", url);
        intent.putExtra("ru.calvovel.android.ui.EXTRA_KEY_PAREQ", pareq);
        intent.putExtra("ru.calvovel.android.ui.EXTRA_KEY_POST_DATA", termUrl);
        intent.putExtra("ru.calvovel.android.ui.EXTRA_KEY_MD", md);
        intent.putExtra(ORDER_ID_CODE, orderId);
        intent.putExtra(BOOK_CODE, bookId);
        return intent;
    }

    public static void showActivityForResult(String url, String pareq, String termUrl,
                                             String md, String orderId, long bookId) {
        // Launches from the activity returned by the Koin-provided CurrentActivityProvider, so
        // that activity receives the result under RC_CARD_PAYMENT_3DS.
        ComponentActivity context = ((CurrentActivityProvider) KoinJavaComponent.get(CurrentActivityProvider.class)).provide();
        Intent intent = new Intent(context, ThreedSecureActivity.class);
        intent.putExtra("ru.calvovel.android.ui.EXTRA_KEY_URL", url);
        intent.putExtra("ru.calvovel.android.ui.EXTRA_KEY_PAREQ", pareq);
        intent.putExtra("ru.calvovel.android.ui.EXTRA_KEY_POST_DATA", termUrl);
        intent.putExtra("ru.calvovel.android.ui.EXTRA_KEY_MD", md);
        intent.putExtra(ORDER_ID_CODE, orderId);
        intent.putExtra(BOOK_CODE, bookId);
        context.startActivityForResult(intent, RC_CARD_PAYMENT_3DS);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved WebView state is read back by restoreState in onCreate, and that call decides
        // whether the form is posted again.
        webView.saveState(outState);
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
        Bundle extras = getIntent().getExtras();
        // All six extras must be present. A missing one crashes the launch instead of showing an
        // empty page.
        if (extras == null || !extras.containsKey("ru.calvovel.android.ui.EXTRA_KEY_URL")
                || !extras.containsKey("ru.calvovel.android.ui.EXTRA_KEY_PAREQ")
                || !extras.containsKey("ru.calvovel.android.ui.EXTRA_KEY_POST_DATA")
                || !extras.containsKey("ru.calvovel.android.ui.EXTRA_KEY_MD")
                || !extras.containsKey(BOOK_CODE)
                || !extras.containsKey(ORDER_ID_CODE)) {
            throw new IllegalArgumentException(TAG + ": extras not passed");
        }
        String url = extras.getString("ru.calvovel.android.ui.EXTRA_KEY_URL");
        String paReq = extras.getString("ru.calvovel.android.ui.EXTRA_KEY_PAREQ");
        String postData = extras.getString("ru.calvovel.android.ui.EXTRA_KEY_POST_DATA");
        String md = extras.getString("ru.calvovel.android.ui.EXTRA_KEY_MD");
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Page starts are ignored; completion is detected only in onPageFinished.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This is an exact string match against a fixed address, so a different query or
                // trailing slash does not count. Reaching it ends authentication, and the caller
                // gets back the order id and book id.
                if (url.equals("https://secure.payonlinesystem.com/payment/transaction/auth/3ds/")) {
                    Intent intent = new Intent();
                    intent.putExtra(ORDER_ID_CODE, ThreedSecureActivity.this.getIntent().getStringExtra(ORDER_ID_CODE));
                    // onCreate already checked that the book extra exists, so the default 0 is not
                    // reached on a normal launch.
                    intent.putExtra(BOOK_CODE, ThreedSecureActivity.this.getIntent().getLongExtra(BOOK_CODE, 0));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // restoreState returns null when the bundle holds no WebView state. The form is therefore
        // posted on first launch and whenever restore fails, while a successful restore keeps the
        // current page without resubmitting.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            try {
                // Each value is URL-encoded, so characters such as '&' or '=' inside a value
                // cannot split or rename a form field.
                String postData1 = String.format("PaReq=%s&MD=%s&TermUrl=%s",
                        URLEncoder.encode(paReq, "UTF-8"),
                        URLEncoder.encode(postData, "UTF-8"),
                        URLEncoder.encode(md, "UTF-8"));
                // postUrl sends the bytes as the POST body to the bank URL.
                webView.postUrl(url, postData1.getBytes());
            } catch (UnsupportedEncodingException e) {
                // An encoding failure ends the flow as a cancellation, the same result as pressing
                // Back.
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

}
