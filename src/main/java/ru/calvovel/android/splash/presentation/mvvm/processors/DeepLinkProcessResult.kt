/*
 * Closed set of outcomes that DeepLinkProcessor returns: a regular launch with optional pack code
 * and ticket, EPUB, PDF or fiction-book content to open, a prepared login intent, a file-provider
 * book id, or a caught error.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import android.content.Intent
import android.net.Uri

sealed interface DeepLinkProcessResult {
    data class Regular(val packCode: Long?, val ticket: Long?) : DeepLinkProcessResult
    data class EpubContent(val path: String) : DeepLinkProcessResult
    data class PdfContent(val contentUri: Uri, val fileName: String) : DeepLinkProcessResult
    data class FBContent(val contentUri: Uri) : DeepLinkProcessResult
    data class SberLink(val intent: Intent) : DeepLinkProcessResult
    data class FileProviderLink(val bookId: Long) : DeepLinkProcessResult
    data class Error(val throwable: Throwable) : DeepLinkProcessResult
}
