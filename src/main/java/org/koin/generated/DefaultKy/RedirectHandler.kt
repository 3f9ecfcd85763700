package org.koin.generated.DefaultKy

import android.net.Uri
import android.webkit.WebView

/**
 * Обрабатывает переход по ссылке внутри WebView.
 *
 * PDF-документы открываются через Google Docs Viewer.
 */
internal class RedirectHandler(
    private val webView: WebView,
    private val onExternalOpen: () -> Unit,
) : (Uri) -> Unit {
    override operator fun invoke(uri: Uri) {
        val isCustomTab = CustomTabsChecker.isCustomTabUri(webView.context, uri)
        val urlString = uri.toString()

        // The ".pdf" check is case-sensitive and ignores URLs with query or fragment after the
        // extension.
        if (!isCustomTab && urlString.endsWith(".pdf")) {
            // The PDF URL is encoded before appending, so its own query parameters stay within
            // the url value.
            val gview = "https://docs.google.com/gview?embedded=true&url="
            // Перенаправляем в gview
            webView.loadUrl(gview + Uri.encode(urlString))
        }

        // Если ссылка открывается в Custom Tab, вызываем onExternalOpen
        if (isCustomTab) {
            // Custom Tab links never load in the WebView here; the caller handles the external
            // open.
            onExternalOpen()
        }
    }
}
