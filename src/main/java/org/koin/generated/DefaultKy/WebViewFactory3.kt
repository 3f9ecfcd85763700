package org.koin.generated.DefaultKy

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewFactory3(
    private val javaScriptEnabled: Boolean,
    private val onUrlChanged: (Uri) -> Unit,
    private val url: String,
    private val webViewReference: MutableState<WebView?>,
    private val currentHost: MutableState<String?>,
    private val isExternalLink: MutableState<Boolean>,
    private val onCloseWebView: () -> Unit,
) : (Context) -> View {
  override fun invoke(
      context: Context,
  ): View =
      runCatching {
            WebView(context).apply {
              // The reference is published first, so the holder can reach this WebView even if a
              // later setup step throws.
              this@WebViewFactory3.webViewReference.value = this

              layoutParams = ViewGroup.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.MATCH_PARENT
              )

              setupWebView(
                  javaScriptEnabled = this@WebViewFactory3.javaScriptEnabled,
                  onUrlChanged = this@WebViewFactory3.onUrlChanged,
                  onNavigateToExternal = HostStateUpdater(this@WebViewFactory3.currentHost,
                      this@WebViewFactory3.isExternalLink)
              )

              // Focus is taken before loading, so key events, including back, reach this WebView.
              requestFocus()
              loadUrl(this@WebViewFactory3.url)

              // The back key runs handleBackPress with onCloseWebView as the fallback close
              // action.
              bindBackKeyListener(
                  webView = this,
                  onBack = WebViewCallbackRunner(this, this@WebViewFactory3.onCloseWebView)
              )
            }
          }
          .getOrElse { View(context) }
}
