/*
 * Wraps a book-click callback with its item and index, so invoking it without arguments reports
 * both.
 */
package ru.calvovel.android.slider.view

import ru.calvovel.android.slider.ArtSliderTileItem

internal class BookClickAction(
    private val onBookItemClick: (ArtSliderTileItem, Int) -> Unit,
    private val item: ArtSliderTileItem,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        onBookItemClick(
            item,
            index
        )
    }
}
