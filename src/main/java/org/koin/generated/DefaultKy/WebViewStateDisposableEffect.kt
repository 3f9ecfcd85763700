package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class WebViewStateDisposableEffect(
    private val webViewState: MutableState<WebView?>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(
        scope: DisposableEffectScope,
    ): DisposableEffectResult {
        // Creates a fresh result on every effect start, bound to the same shared state.
        return WebViewDisposableState(webViewState = webViewState)
    }
}
