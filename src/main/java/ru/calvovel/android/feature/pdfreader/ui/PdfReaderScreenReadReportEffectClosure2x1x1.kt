/*
 * A suspend function object that passes each pair, first and then second, to the read report view
 * model's accumulateReaderReport, and keeps no state of its own.
 */
package ru.calvovel.android.feature.pdfreader.ui

import ru.calvovel.android.feature.pdfreader.presentation.PdfReaderReadReportViewModel

class PdfReaderScreenReadReportEffectClosure2x1x1(
    private val readerReportViewModel: PdfReaderReadReportViewModel
) : suspend (Pair<Int, Int>) -> Unit {
    override suspend operator fun invoke(each: Pair<Int, Int>) {
        readerReportViewModel.accumulateReaderReport(
            each.first,
            each.second
        )
    }
}
