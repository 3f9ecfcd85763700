/*
 * Supplies the LazyRow item content. For each index it takes the genre from list and composes
 * SubGenreChip with function as the click callback.
 */
package ru.calvovel.android.compose.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import app.di.callComposable
import ru.calvovel.android.core.models.genre.GenreDomain

/**
 * Draws the chip for each LazyRow index.
 */
class HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x4(
    val list: List<GenreDomain>,
    val function: (GenreDomain) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        // Indices run up to the count passed to items, itemsList.size, which is the size of this
        // list.
        val item = list[index]
        SubGenreChip(item, function)
    }
}
