/*
 * Lets other modules open the PDF reader for a given book id.
 */
package ru.calvovel.android.feature.pdfreader.di.provider

interface PdfReaderDependencyProvider {
    fun openPdfReader(bookId: Long)
}
