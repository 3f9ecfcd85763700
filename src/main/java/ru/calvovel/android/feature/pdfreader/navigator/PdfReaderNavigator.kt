/*
 * Navigation from the PDF reader to its settings, given the current style.
 */
package ru.calvovel.android.feature.pdfreader.navigator

import ru.calvovel.android.network.models.reader.ReaderPdfStyle

interface PdfReaderNavigator {
    fun openSetting(readerPdfStyle: ReaderPdfStyle)
}
