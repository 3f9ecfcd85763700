package org.koin.generated.DefaultKy

import android.net.Uri
import android.webkit.WebView

/**
 * Обрабатывает переходы по ссылкам внутри WebView:
 * сообщает о начале загрузки и передаёт ссылки на PDF-документы в onPdfLink.
 */
internal class PdfLinkHandler(
    private val onPageStart: (Boolean) -> Unit,
    private val webView: WebView,
    private val onPdfLink: (String) -> Unit,
) : (Uri) -> Unit {
    override operator fun invoke(uri: Uri) {
        // Loading is reported for every link, before the PDF check.
        onPageStart(true)

        // Passing null as the third argument differs from the two-argument check used by
        // RedirectHandler.
        val isCustomTab = CustomTabsChecker.checkCustomTabUri(webView.context, uri, null)
        val urlString = uri.toString()

        // Ссылку на pdf передаём в onPdfLink
        if (!isCustomTab && urlString.endsWith(".pdf")) {
            // Only non-Custom-Tab URLs ending exactly in ".pdf" reach onPdfLink.
            onPdfLink(urlString)
        }
    }
}
