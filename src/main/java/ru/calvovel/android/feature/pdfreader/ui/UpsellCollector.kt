/*
 * Turns each emitted reader content state into an upsell for the current book, attributed to the
 * Reader source, by delegating navigation or dialog display to the view model.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.dialogmanager.domain.models.dialogs.FinishBookDialogs
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class UpsellCollector(private val model: PdfRenderViewModel) : FlowCollector<PdfReaderState.Content> {
    override suspend fun emit(value: PdfReaderState.Content) {
        // Access is checked on every emission, so one collector can switch between screen
        // navigation and dialog.
        if (model.hasFullAccess()) {
            model.navigator.openUpsellScreen(model.bookInfo.bookId, SourceInternal.Reader)
        } else {
            model.dialogShower(FinishBookDialogs.UpsaleBook(model.bookInfo.bookId, SourceInternal.Reader))
        }
    }
}
