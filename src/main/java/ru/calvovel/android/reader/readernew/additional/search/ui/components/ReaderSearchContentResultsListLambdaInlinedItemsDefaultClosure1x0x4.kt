/*
 * Renders one row of a lazy list of search hits: it picks the hit at the given index, gets an
 * animated placement modifier from the item scope, and passes the query, the hit and a remembered
 * click action to ReaderSearchResultItem.
 */
package ru.calvovel.android.reader.readernew.additional.search.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit

internal class ReaderSearchContentResultsListLambdaInlinedItemsDefaultClosure1x0x4(
    private val items: List<SearchHit>,
    private val query: String,
    private val onClick: (SearchHit) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items; an index past the end throws instead of rendering an
        // empty row.
        val item = items[index]
        val placementModifier = with(scope) { Modifier.animateItem() }
        // Keyed on both onClick and item, so the same SearchHitClickAction is reused across
        // recompositions until either changes, and the row receives an unchanged onClick lambda.
        val onItemClick = remember(onClick, item) { SearchHitClickAction(onClick, item) }
        ReaderSearchResultItem(
            query = query,
            result = item,
            onClick = onItemClick,
            modifier = placementModifier,
        )
    }
}
