/*
 * The last step of the chain, which writes mapped tiles into the holder's adapter under a title
 * chosen from the block's store type.
 */
package ru.calvovel.android.store.holders.books

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.store.data.MainBlock

internal class BooksCollector(
    private val holder: BookListHolder,
    private val data: MainBlock.BookList,
) : FlowCollector<List<ArtSliderTileItem>?> {
    override suspend fun emit(value: List<ArtSliderTileItem>?) {
        // Null and empty lists are ignored, so the adapter keeps its previous rows; otherwise at
        // most ten tiles are shown, so 25 tiles give 10 and 4 give 4.
        if (!value.isNullOrEmpty()) {
            holder.booksAdapter.setData(
                value.subList(0, minOf(10, value.size)).toMutableList(),
                holder.getTitle(data.storeType, holder.itemView.context)
            )
        }
    }
}
