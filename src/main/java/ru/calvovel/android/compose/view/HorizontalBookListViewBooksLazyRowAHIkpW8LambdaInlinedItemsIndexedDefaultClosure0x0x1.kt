package ru.calvovel.android.compose.view

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem

/*
 * Maps an item index to the key produced for that index and its item.
 */
class HorizontalBookListViewBooksLazyRowAHIkpW8LambdaInlinedItemsIndexedDefaultClosure0x0x1(
    private val key: (index: Int, item: ArtSliderTileItem) -> Any,
    private val items: List<ArtSliderTileItem>
) : (Int) -> Any {
    /**
     * index must be within items; an index past the end throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
