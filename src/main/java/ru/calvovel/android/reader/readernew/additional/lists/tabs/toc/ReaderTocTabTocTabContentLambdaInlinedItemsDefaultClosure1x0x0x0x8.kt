/*
 * Renders the TocRow for the item at a given index with a click action that does nothing.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ReaderTocTabTocTabContentLambdaInlinedItemsDefaultClosure1x0x0x0x8(
    val items: List<TocUiModel>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val model = items[index]
        // NoOpAction is a single object, so every row gets the same action.
        val onClickAction = remember { NoOpAction }
        TocRow(model = model, onClick = onClickAction)
    }
}
