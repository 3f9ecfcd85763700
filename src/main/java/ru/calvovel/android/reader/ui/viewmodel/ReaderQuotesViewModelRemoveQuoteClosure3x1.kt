/*
 * A suspend block taking a coroutine scope that passes the stored quote to the view model's
 * external provider for re-rendering. The scope parameter is never read.
 */
package ru.calvovel.android.reader.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reader.entities.ReaderSelectionNote

/**
 * Перерисовываем текст после обновления цитаты [selection]
 */
internal class ReaderQuotesViewModelRemoveQuoteClosure3x1(
    private val model: ReaderQuotesViewModel,
    private val selection: ReaderSelectionNote,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.externalProvider.renderAfterUpdateQuote(selection)
    }
}
