/*
 * Item-content function for a lazy list. Given an index into list, it draws that GenreDomain as a
 * SubGenreChip wired to function. An index outside list fails on lookup.
 */
package ru.calvovel.android.slider.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.calvovel.android.core.models.genre.GenreDomain

@Suppress("UNCHECKED_CAST")
internal class HorizontalSubGenreChipListHorizontalSubGenreChipListLambdaInlinedItemsDefaultClosure0x0x0x4(
    val list: List<GenreDomain>,
    val function: (GenreDomain) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        SubGenreChip(
            item = list[index],
            onGenreClick = function
        )
    }
}
