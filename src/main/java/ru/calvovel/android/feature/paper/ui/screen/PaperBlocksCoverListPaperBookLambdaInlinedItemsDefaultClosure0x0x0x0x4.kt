/*
 * Renders the cover at a lazy-list index as a PaperCoverItem, reading it from the captured cover
 * list.
 */
package ru.calvovel.android.feature.paper.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.calvovel.android.paper.bookdetails.ui.screen.PaperCoverItem

class PaperBlocksCoverListPaperBookLambdaInlinedItemsDefaultClosure0x0x0x0x4(
    private val covers: List<String>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException if the index falls outside covers.
        val cover = covers[index]
        PaperCoverItem(cover)
    }
}
