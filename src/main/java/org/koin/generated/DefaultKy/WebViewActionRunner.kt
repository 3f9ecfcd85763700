/*
 * Wraps an action and a web-view state into a no-argument function that calls handleBackPress with
 * the web view current at call time.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewActionRunner(private val action: () -> Unit,
    private val webViewState: MutableState<WebView?>) : () -> Unit {
  override fun invoke() {
    handleBackPress(webViewState.value, action)
  }
}
