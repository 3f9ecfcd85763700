/*
 * One-off UI actions; closing the reader carries an exit action, None by default.
 */
package ru.calvovel.android.feature.pdfreader.ui

import ru.calvovel.android.feature.pdfreader.core.PdfReaderExitAction

sealed class UiAction {
    data class CloseReader(
        val exitAction: PdfReaderExitAction = PdfReaderExitAction.None
    ) : UiAction()
}
