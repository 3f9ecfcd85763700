/*
 * Lists what a content link can become: a PDF with its URI and file, an EPUB path, another file's
 * URI, or None.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import android.net.Uri

import java.io.File

sealed interface ContentExtensionResult {
    data class PdfContent(val contentUri: Uri, val file: File): ContentExtensionResult

    data class EpubContent(val path: String): ContentExtensionResult

    data class FbFileContent(val contentUri: Uri): ContentExtensionResult

    data object None: ContentExtensionResult
}
