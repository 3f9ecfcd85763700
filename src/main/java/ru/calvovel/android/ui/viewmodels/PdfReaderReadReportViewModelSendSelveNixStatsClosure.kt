package ru.calvovel.android.ui.viewmodels

import kotlinx.coroutines.CoroutineScope

// Coroutine body launched to add the read time to the daily read goal progress
internal class PdfReaderReadReportViewModelSendSelveNixStatsClosure(
        private val viewModel: PdfReaderReadReportViewModel,
        private val calculatedTime: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the view model's scenario call finishes; the scope argument is unused, so
     * cancellation follows the launching coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.scenario(calculatedTime)
    }
}
