/*
 * A suspend block for coroutine launches that forwards the stored note to the view model's
 * internal share routine and ignores the scope it receives.
 */
package ru.calvovel.android.reader.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reader.entities.ReaderSelectionNote

/**
 * Начинаем шаринг выбранной цитаты [note]
 */
internal class ReaderQuotesViewModelShareQuoteClosure1x1(
    private val model: ReaderQuotesViewModel,
    private val note: ReaderSelectionNote,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.shareQuoteInternal(note)
    }
}
