/*
 * A suspend block that hands the stored selection to shareQuoteInternal and ignores its scope; it
 * differs from the note-based share block only in its field name.
 */
package ru.calvovel.android.reader.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reader.entities.ReaderSelectionNote

/**
 * Начинаем шаринг выделенного фрагмента [selection]
 */
internal class ReaderQuotesViewModelShareQuoteClosure1x2(
    private val model: ReaderQuotesViewModel,
    private val selection: ReaderSelectionNote,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.shareQuoteInternal(selection)
    }
}
