/*
 * Groups three click handlers into one value, and as a data class two instances are equal only
 * when all three handlers are equal.
 */
package ru.calvovel.android.author.ui.series

import ru.calvovel.android.slider.ArtSliderTileItem

data class AuthorSeriesCallbacks(
    val onAllBooksClick: (isSerial: Boolean, viewerId: Long, title: String) -> Unit,
    val onBookItemClick: (data: ArtSliderTileItem, position: Int) -> Unit,
    val onFavouriteClick: (data: ArtSliderTileItem) -> Unit,
)
