/*
 * Turns a WebView into a string callback that forwards each string to typeText.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView

class WebViewInputHandler(private val webView: WebView) : (String) -> Unit {
  override fun invoke(p1: String) {
    webView.typeText(p1)
  }
}
