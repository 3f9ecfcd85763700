/*
 * A suspend function object that passes each received integer to the read report view model's
 * onProgressChanged, with one call per value.
 */
package ru.calvovel.android.feature.pdfreader.ui

import ru.calvovel.android.feature.pdfreader.presentation.PdfReaderReadReportViewModel

class PdfReaderScreenReadReportEffectClosure3x1x2(
    private val readerReportViewModel: PdfReaderReadReportViewModel
) : suspend (Int) -> Unit {
    override suspend operator fun invoke(each: Int) {
        readerReportViewModel.onProgressChanged(each)
    }
}
