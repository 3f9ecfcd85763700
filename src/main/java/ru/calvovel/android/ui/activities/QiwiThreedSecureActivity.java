/*
 * Opens a 3-D Secure page in a WebView by POSTing the PaReq, MD and TermUrl form fields to the
 * given URL. The activity finishes when the WebView finishes loading exactly the TermUrl. Callers
 * build the launch Intent with createIntent and, on RESULT_OK, read the order id and book code
 * back from the result Intent. Back, or a failed encoding, returns RESULT_CANCELED. The POST is
 * sent only on a fresh start, not after recreation.
 */
package ru.calvovel.android.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import ru.calvovel.android.R;

/**
 * Activity that loads threeds secure web page
 */
public class QiwiThreedSecureActivity extends AppCompatActivity {

    /**
     * createIntent writes these keys and onCreate reads them through the same constants, so each
     * value pairs with its extra whatever the key strings are.
     */
    public static final String EXTRA_KEY_URL = "ru.calvovel.android.ui.EXTRA_KEY_URL";
    public static final String EXTRA_KEY_PAREQ = "ru.calvovel.android.ui.EXTRA_KEY_PAREQ";
    public static final String EXTRA_KEY_TERM_URL = "ru.calvovel.android.ui.EXTRA_KEY_MD";
    public static final String EXTRA_KEY_MD = "ru.calvovel.android.ui.EXTRA_KEY_POST_DATA";
    public static final String ORDER_ID_CODE = "order_id";
    public static final String BOOK_CODE = "book";
    public static final int RC_CARD_PAYMENT_3DS = 13001;

    public WebView webView;

    /**
     * The postData argument is stored under EXTRA_KEY_MD and is later sent as the MD form field.
     */
    public static Intent createIntent(final Context context,
                                      final String url,
                                      final String paReq,
                                      final String postData,
                                      final String termUrl,
                                      final String orderId, long bookCode) {
        Intent intent = new Intent(context, QiwiThreedSecureActivity.class);
        intent.putExtra(EXTRA_KEY_URL, url);
        intent.putExtra(EXTRA_KEY_PAREQ, paReq);
        intent.putExtra(EXTRA_KEY_MD, postData);
        intent.putExtra(EXTRA_KEY_TERM_URL, termUrl);
        intent.putExtra(ORDER_ID_CODE, orderId);
        intent.putExtra(BOOK_CODE, bookCode);
        return intent;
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
        // Every extra must be present. A missing one makes the launch fail with an exception
        // rather than post an incomplete form.
        if (extras == null || !extras.containsKey(EXTRA_KEY_URL) ||
                !extras.containsKey(EXTRA_KEY_PAREQ) ||
                !extras.containsKey(EXTRA_KEY_MD) ||
                !extras.containsKey(EXTRA_KEY_TERM_URL) ||
                !extras.containsKey(BOOK_CODE) ||
                !extras.containsKey(ORDER_ID_CODE)) {
            throw new IllegalArgumentException("QiwiThreedSecureActivity: extras not passed");
        }

        final String url = extras.getString(EXTRA_KEY_URL);
        final String postDataPareq = extras.getString(EXTRA_KEY_PAREQ);
        final String postDataMd = extras.getString(EXTRA_KEY_MD);
        final String postDataTermUrl = extras.getString(EXTRA_KEY_TERM_URL);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                // Completion is an exact string match between the finished page's URL and TermUrl.
                // A URL that differs in case or in any character does not finish the activity.
                if (url.equals(postDataTermUrl)) {
                    Intent intent = new Intent();
                    intent.putExtra(ORDER_ID_CODE, getIntent().getStringExtra(ORDER_ID_CODE));
                    // The 0 default applies only if the extra is absent, and onCreate's check
                    // rules that out for the launch Intent.
                    intent.putExtra(BOOK_CODE, getIntent().getLongExtra(BOOK_CODE, 0L));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            }

        });

        // After recreation nothing is loaded here, so the form is not posted a second time.
        if (savedInstanceState == null) {
            try {
                // Each value is form-encoded so that characters such as & or = inside PaReq cannot
                // split the body into extra fields.
                final String postData = "PaReq=" + URLEncoder.encode(postDataPareq, "UTF-8") +
                        "&MD=" + URLEncoder.encode(postDataMd, "UTF-8") +
                        "&TermUrl=" + URLEncoder.encode(postDataTermUrl, "UTF-8");
                // getBytes uses the platform default charset. The encoded body is plain ASCII, so
                // the bytes come out the same either way.
                webView.postUrl(url, postData.getBytes());
            } catch (final UnsupportedEncodingException e) {
                // Java requires UTF-8 support, so this branch is not expected to run. If it did,
                // the caller would see a cancel.
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }
}
