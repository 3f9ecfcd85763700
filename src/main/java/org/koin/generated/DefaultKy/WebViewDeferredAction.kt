/*
 * Wraps an action and a web-view state into a no-argument function, reading the web view only when
 * invoked and passing it with the action to handleBackPress.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewDeferredAction(private val action: () -> Unit,
    private val webViewState: MutableState<WebView?>) : () -> Unit {
  override fun invoke() {
    handleBackPress(webViewState.value, action)
  }
}
