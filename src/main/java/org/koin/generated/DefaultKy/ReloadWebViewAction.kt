/*
 * No-argument action that passes the WebView and the reload callback to WebViewUtils.goBackOrRun.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView

public class ReloadWebViewAction(
  private val webView: WebView,
  private val onReload: Function0<Unit>,
) : () -> Unit {
  public override fun invoke() {
    WebViewUtils.goBackOrRun(webView, onReload)
  }
}
