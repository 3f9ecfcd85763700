package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewBackPressAction(
    private val onBack: () -> Unit,
    private val webViewState: MutableState<WebView?>
) : () -> Unit {
    /**
     * Same behaviour as WebViewBackHandler, reading the current WebView on each press.
     */
    override operator fun invoke() {
        handleBackPress(webViewState.value, onBack)
    }

}
