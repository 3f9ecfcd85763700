package org.koin.generated.DefaultKy

import android.webkit.WebView

/**
 * Shared stateless listener that ignores all arguments.
 */
internal object NoOpWebViewListener : (WebView?, String?, Boolean) -> Unit {
  override fun invoke(
      view: WebView?,
      url: String?,
      value: Boolean,
  ) {
}
}
