/*
 * Passes each page load progress value from the WebView, 0 to 100, to the listener it was built
 * with.
 */
package ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.layout

import android.webkit.WebChromeClient
import android.webkit.WebView

class WebViewPaymentDataStateLayoutStableWebViewClosure1x1x1x2(
    private val progressListener: (Int) -> Unit
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressListener.invoke(newProgress)
    }
}
