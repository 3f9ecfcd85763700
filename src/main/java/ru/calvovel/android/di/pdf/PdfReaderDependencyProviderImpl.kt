/*
 * Opens the PDF reader for a book id by handing it to the shared e-book launcher, with no second
 * argument.
 */
package ru.calvovel.android.di.pdf

import ru.calvovel.android.feature.pdfreader.di.provider.PdfReaderDependencyProvider
import ru.calvovel.android.shared.reader.EBookLauncher

class PdfReaderDependencyProviderImpl(private val eBookLauncher: EBookLauncher) : PdfReaderDependencyProvider {

    override fun openPdfReader(bookId: Long) {
        eBookLauncher.openBookAsync(bookId, null)
    }
}
