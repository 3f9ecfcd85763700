/*
 * Opens a URI in an external activity through an ACTION_VIEW intent started from the WebView's
 * context, then hands the URI to a callback.
 */
package org.koin.generated.DefaultKy

import android.content.Intent
import android.net.Uri
import android.webkit.WebView

class ExternalLinkOpener(
    private val onUriHandled: (Uri) -> Unit,
    private val webView: WebView
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        runCatching {
            webView.context.startActivity(
                Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                }
            )
        }
        // This runs even when starting the activity threw, because runCatching swallows that
        // failure.
        onUriHandled(uri)
    }
}
