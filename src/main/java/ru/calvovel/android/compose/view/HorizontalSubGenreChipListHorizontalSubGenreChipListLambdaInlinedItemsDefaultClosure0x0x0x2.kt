/*
 * Turns a LazyRow index into an item key by applying mapper to the genre at that index in items.
 */
package ru.calvovel.android.compose.view

import ru.calvovel.android.core.models.genre.GenreDomain

class HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x2(
    val mapper: (GenreDomain) -> Any?,
    val items: List<GenreDomain>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
