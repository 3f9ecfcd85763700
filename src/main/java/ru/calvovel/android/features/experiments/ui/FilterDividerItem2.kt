/*
 * Composable list item that shows the filter bar, wired to the filter-change callback, and then a
 * full-width 1 dp divider in dividerColor with 8 dp of vertical padding, the same divider used
 * under each experiment row.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class FilterDividerItem2 (val callbacks: Callbacks, val dividerColor: Color): @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        FilterBar(callbacks.onFilterValueChanged)
        HorizontalDivider(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            thickness = 1.dp,
            color = dividerColor
        )
    }
}
