/*
 * Back-press action that forwards the current WebView, which may be null, and the stored callback
 * to handleBackPress.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewNavigator(
    private val callback: kotlin.Function0<kotlin.Unit>,
    private val webViewState: MutableState<WebView?>,
) : kotlin.Function0<kotlin.Unit> {
    override operator fun invoke() {
        handleBackPress(webViewState.value, callback)
    }
}
