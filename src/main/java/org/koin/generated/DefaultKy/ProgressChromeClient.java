/*
 * WebChromeClient that reports the end of a page load by calling the listener's loading callback
 * with false.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {
    public final WebViewCallbacks listener;

    public ProgressChromeClient(WebViewCallbacks webViewCallbacks) {
        this.listener = webViewCallbacks;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        // Only a progress of exactly 100 triggers the callback; earlier values are ignored, and
        // nothing here sets loading back to true.
        if (progress == 100) {
            this.listener.loading.invoke(Boolean.FALSE);
        }
    }
}
