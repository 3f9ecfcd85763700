/*
 * A collector adapter that turns each domain book list into slider tiles with the holder's mapper
 * and then forwards the result to the wrapped collector; a null list is forwarded as null without
 * mapping.
 */
package ru.calvovel.android.store.holders.books

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

internal class MappedBooksCollector(
    private val collector: FlowCollector<List<ArtSliderTileItem>?>,
    private val holder: BookListHolder,
) : FlowCollector<List<MiniBookDomain>?> {
    override suspend fun emit(value: List<MiniBookDomain>?) {
        collector.emit(value?.let { domains ->
            holder.artSliderItemMapper.map(domains)
        })
    }
}
