package org.koin.generated.DefaultKy

import android.webkit.WebView

private class WebViewListener(
    private val webView: WebView
) : (String) -> Unit {

    override fun invoke(input: String) {
        // Each received string is typed into the WebView held by this listener.
        webView.typeText(input)
    }
}
