/*
 * Reacts to each content state it receives by asking the view model's upsell launcher to launch
 * for the current book, ignoring the state's own fields.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class LaunchBookCollector(
    private val model: PdfRenderViewModel,
) : FlowCollector<PdfReaderState.Content> {

    override suspend fun emit(value: PdfReaderState.Content) {
        // The book id comes from pdfBookData rather than from the emitted state, and the two false
        // flags and the Reader source are the same on every call.
        model.upsellLauncher.launch(
            model.pdfBookData.bookId,
            false,
            SourceInternal.Reader,
            false,
        )
    }
}
