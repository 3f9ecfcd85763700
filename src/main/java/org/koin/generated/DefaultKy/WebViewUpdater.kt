/*
 * Update hook for an existing view: for a WebView, it loads the current URL only when no saved
 * state exists, then copies canGoBack into Compose state.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewUpdater(
    private val savedState: WebViewModel,
    private val urlState: MutableState<String>,
    private val canGoBackState: MutableState<Boolean>
) : (View) -> Unit {
    override fun invoke(webView: View) {
        // Any other view, such as the factory's fallback placeholder, is ignored.
        if (webView !is WebView) {
            return
        }

        if (savedState.savedState == null) {
            webView.loadUrl(urlState.value)
            webView.saveState(Bundle())
        }

        canGoBackState.value = webView.canGoBack()
    }
}
