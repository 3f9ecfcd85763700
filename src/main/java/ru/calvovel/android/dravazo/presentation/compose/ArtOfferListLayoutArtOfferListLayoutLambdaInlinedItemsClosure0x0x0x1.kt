package ru.calvovel.android.dravazo.presentation.compose

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem

// Maps a list index to the value the given function returns for the item at that index.
class ArtOfferListLayoutArtOfferListLayoutLambdaInlinedItemsClosure0x0x0x1(
    val key: (DravaZoItem) -> Any?,
    val items: List<DravaZoItem>,
) : (Int) -> Any? {

    /**
     * Index must lie within items; an out-of-range index throws IndexOutOfBoundsException from the
     * list lookup.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
