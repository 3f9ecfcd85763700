/*
 * Renders the TocRow for the item at a given index, and its click passes that item's ReaderTocItem
 * to onClick.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.calvovel.android.reader.entities.ReaderTocItem

class ReaderTocTabTocTabContentLambdaInlinedItemsDefaultClosure1x0x0x0x4(
    val items: List<TocUiModel>,
    val onClick: (ReaderTocItem) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val model = items[index]
        // Keyed on onClick and model, so the same action object is reused across recompositions
        // until either of them changes.
        val onClickAction = remember(onClick, model) { TocItemClickAction(onClick, model) }
        TocRow(model = model, onClick = onClickAction)
    }
}
