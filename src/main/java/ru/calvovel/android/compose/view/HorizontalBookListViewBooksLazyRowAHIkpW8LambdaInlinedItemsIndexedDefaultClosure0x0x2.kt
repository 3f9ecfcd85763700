package ru.calvovel.android.compose.view

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem

/*
 * Provides the content type for each item in the lazy row.
 * All items share the same (null) content type.
 */
class HorizontalBookListViewBooksLazyRowAHIkpW8LambdaInlinedItemsIndexedDefaultClosure0x0x2(
    private val items: List<ArtSliderTileItem>
) : (Int) -> Any? {
    /**
     * Reads the item only to keep the index bounds check; every item gets the null content type,
     * so all compositions are reused interchangeably.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
