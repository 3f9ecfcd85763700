/*
 * Called with a view, loads the URL in urlState only when the holder has no saved state, then
 * refreshes canGoBackState; views that are not WebViews are ignored.
 */
package org.koin.generated.DefaultKy

import android.view.View
import android.webkit.WebView
import android.os.Bundle
import androidx.compose.runtime.MutableState

internal class WebViewUrlUpdater(
    private val holder: WebViewModel,
    private val urlState: MutableState<kotlin.String>,
    private val canGoBackState: MutableState<kotlin.Boolean>,
) : kotlin.Function1<View, kotlin.Unit> {
    override fun invoke(view: View) {
        (view as? WebView)?.let { webView ->
            if (holder.savedState == null) {
                webView.loadUrl(urlState.value)
                webView.saveState(Bundle())
            }
            // Runs whether or not state was saved, so back availability is updated on each call.
            canGoBackState.value = webView.canGoBack()
            Unit
        } ?: Unit
    }
}
