package org.koin.generated.DefaultKy

import android.webkit.WebView

object WebViewUtils {
    /**
     * Steps back in the WebView history when it can; otherwise runs the given action.
     */
    fun goBackOrRun(webView: WebView, action: () -> Unit) {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            action()
        }
    }
}
