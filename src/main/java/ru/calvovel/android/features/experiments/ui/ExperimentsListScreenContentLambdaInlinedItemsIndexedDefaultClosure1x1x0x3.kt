/*
 * Composable content for one experiment row. It shows the experiment at the given index with the
 * click and long-click callbacks. Below it goes a full-width 1 dp divider in dividerColor with 8
 * dp of vertical padding.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment

class ExperimentsListScreenContentLambdaInlinedItemsIndexedDefaultClosure1x1x0x3 (val items: List<RemoteConfigExperiment>, val callbacks: Callbacks, val dividerColor: Color): @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or get throws IndexOutOfBoundsException.
        val experiment = items[index]
        ExperimentItem(experiment, callbacks.onListItemClicked, callbacks.onListItemLongClicked)
        HorizontalDivider(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            thickness = 1.dp,
            color = dividerColor
        )


    }
}
