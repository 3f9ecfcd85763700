package org.koin.generated.DefaultKy

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewUrlLoader(
    private val trustManagerInstalled: MutableState<Boolean>,
    private val url: String,
) : (View) -> Unit {
  override fun invoke(
      view: View,
  ) {
    if (view is WebView) {
      // Views that are not a WebView are ignored.
      view.loadUrl(this@WebViewUrlLoader.url)
      // Stores canGoBack as read right after loadUrl is called.
      this@WebViewUrlLoader.trustManagerInstalled.value = view.canGoBack()
    }
  }
}
