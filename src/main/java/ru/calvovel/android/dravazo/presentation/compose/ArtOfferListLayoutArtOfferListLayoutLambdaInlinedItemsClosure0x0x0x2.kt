package ru.calvovel.android.dravazo.presentation.compose

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem

// Maps a list index to the value the given function returns for the item at that index.
class ArtOfferListLayoutArtOfferListLayoutLambdaInlinedItemsClosure0x0x0x2(
    val key: (DravaZoItem) -> Any?,
    val items: List<DravaZoItem>,
) : (Int) -> Any? {

    /**
     * Same index-to-value mapping; items must be the same list the lazy list sizes itself from, or
     * indices can overrun.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
