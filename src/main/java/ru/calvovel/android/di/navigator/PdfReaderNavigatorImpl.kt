/*
 * Opens the PDF reader settings for a style as ReaderPdfSettingFragment, pushed with
 * pushFragmentWithoutHidePrevious rather than pushFragment; the call does nothing without a
 * navigator.
 */
package ru.calvovel.android.di.navigator

import ru.calvovel.android.feature.pdfreader.navigator.PdfReaderNavigator
import ru.calvovel.android.network.models.reader.ReaderPdfStyle
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingFragment

internal class PdfReaderNavigatorImpl (
    private val navigatorProvider: NavigatorProvider
): PdfReaderNavigator {
    override fun openSetting(readerPdfStyle: ReaderPdfStyle) {
        navigatorProvider.provide()?.pushFragmentWithoutHidePrevious(ReaderPdfSettingFragment.newInstance(readerPdfStyle))
    }
}
