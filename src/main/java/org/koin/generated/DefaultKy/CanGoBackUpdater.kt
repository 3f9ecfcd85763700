/*
 * Handles loading changes for a WebView by storing the flag in loadingState and refreshing
 * canGoBackState from the WebView on every call.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class CanGoBackUpdater(
    private val webView: WebView,
    private val loadingState: MutableState<kotlin.Boolean>,
    private val canGoBackState: MutableState<kotlin.Boolean>,
) : kotlin.Function1<kotlin.Boolean, kotlin.Unit> {
    override fun invoke(isLoading: kotlin.Boolean) {
        loadingState.value = isLoading
        // Re-read on each loading change, so back availability follows page loads.
        canGoBackState.value = webView.canGoBack()
    }
}
