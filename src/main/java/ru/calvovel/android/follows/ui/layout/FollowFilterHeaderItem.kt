/*
 * Shows the sticky filter row of the follows list as the body of a lazy-list item, which receives
 * the item scope, the item index, the composer and the change bits. The filter list, the selected
 * set and the callbacks are fixed at construction and passed straight into FollowsFilterRow, so
 * showing a different selection needs a new instance. Sort clicks go to callbacks.onSortClick and
 * chip clicks go to onFilterChipClick.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.callComposable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import ru.calvovel.android.follows.ui.components.FollowsFilterRow
import ru.calvovel.android.follows.ui.model.FollowsContentFilter
import ru.calvovel.android.follows.ui.screens.FollowCallbacks

class FollowFilterHeaderItem(
    private val filters: ImmutableList<FollowsContentFilter>,
    private val selectedFilters: ImmutableSet<FollowsContentFilter>,
    private val callbacks: FollowCallbacks
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The first argument is false only when the masked bits equal 0b10000000, which means no
        // input is marked changed and the low force bit is clear. In that case shouldExecute may
        // return false and the composer skips to the group end.
        if (composer.shouldExecute((changed and 0b10000001) != 0b10000000, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1150103269,
                    changed,
                    -1,
                    "ru.calvovel.android.follows.ui.layout.FollowLayoutContent.<anonymous>.<anonymous>.<anonymous> (FollowLayoutNew.kt:206)"
                )
            }
            callComposable(composer, 0) { FollowsFilterRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.background
                    )
                    .padding(vertical = 16.dp),
                availableFilters = filters,
                selectedFilters = selectedFilters,
                onSortClick = callbacks.onSortClick,
                onFilterClick = callbacks.onFilterChipClick
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
