/*
 * Renders one entry of a lazy list by taking the string at itemIndex from list and drawing it with
 * PaperCoverItem.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class PaperBlocksCoverListPaperBookLambdaInlinedItemsDefaultClosure0x0x0x0x4(
    private val list: List<String>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        itemIndex: Int,
    ) {
        // itemIndex must lie within list, or the lookup throws.
        val item = list[itemIndex]

        PaperCoverItem(item)
    }
}
