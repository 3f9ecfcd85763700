package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewBackHandler(
    private val onBack: () -> Unit,
    private val webViewState: MutableState<WebView?>
) : () -> Unit {
    override fun invoke() {
        // The WebView is read at press time, so it may be null before creation or after disposal.
        handleBackPress(webViewState.value, onBack)
    }
}
