package org.koin.generated.DefaultKy

import android.content.Intent
import android.net.Uri
import android.webkit.WebView

internal class ExternalLinkHandler(
    private val onNavigateToExternal: (Uri) -> Unit,
    private val keepInApp: Boolean,
    private val webView: WebView,
) : (Uri) -> Unit {
  override fun invoke(
      uri: Uri,
  ) {
    // A failed launch, such as no activity for the URI, is swallowed so the callback still runs.
    runCatching {
      if (!keepInApp) {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        this@ExternalLinkHandler.webView.context.startActivity(intent)
      }
    }
    // Always called, whether or not an outside activity was started or failed.
    onNavigateToExternal(uri)
  }
}
