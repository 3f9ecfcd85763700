/*
 * Binds a WebView and a callback so handleBackPress can later be run with no arguments.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView

class WebViewReadyAction(
    private val webView: WebView,
    private val onReady: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        handleBackPress(
            webView,
            onReady
        )
    }
}
