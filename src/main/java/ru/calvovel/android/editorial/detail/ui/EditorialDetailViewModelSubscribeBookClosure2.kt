package ru.calvovel.android.editorial.detail.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

/**
 * Appends the loaded books of the collection as tiles; books already shown are kept once
 * (appendItems drops duplicates by id).
 */
internal class EditorialDetailViewModelSubscribeBookClosure2(
    private val model: EditorialDetailViewModel
) : FlowCollector<List<MiniBookDomain>?> {
    override suspend fun emit(value: List<MiniBookDomain>?) {
        // A null list means no data yet.
        if (value == null) return
        model.appendItems(model.createTilesDelegates(value))
    }
}
