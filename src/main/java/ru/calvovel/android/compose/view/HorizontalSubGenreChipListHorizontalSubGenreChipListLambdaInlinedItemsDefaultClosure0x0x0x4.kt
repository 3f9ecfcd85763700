package ru.calvovel.android.compose.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.calvovel.android.core.models.genre.GenreDomain

/**
 * Draws the chip for each LazyRow index.
 */
class HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x4(
    val list: List<GenreDomain>,
    val function: (GenreDomain) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Index comes from LazyRow within list size, so the lookup stays in range.
        val item = list[index]
        SubGenreChip(item, function)
    }
}
