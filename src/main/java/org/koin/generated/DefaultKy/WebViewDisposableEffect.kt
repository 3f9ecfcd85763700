package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

private class WebViewDisposableEffect(
    private val webViewModel: WebViewModel,
    private val webViewState: MutableState<WebView?>
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The returned result handles cleanup on dispose; the scope argument is not used.
        return WebViewModelDisposableState(webViewModel, webViewState)
    }

}
