/*
 * A flow that exposes an upstream flow of domain book lists as tile lists. Each collect call
 * collects the upstream again through a MappedBooksCollector wrapped around the downstream
 * collector, so mapping runs once per emission on the collecting coroutine.
 */
package ru.calvovel.android.store.holders.books

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

internal class MappedBooksFlow(
    private val flow: Flow<List<MiniBookDomain>>,
    private val holder: BookListHolder,
) : Flow<List<ArtSliderTileItem>?> {
    override suspend fun collect(collector: FlowCollector<List<ArtSliderTileItem>?>) {
        flow
            .collect(
                MappedBooksCollector(
                    collector,
                    holder
                )
            )
    }
}
