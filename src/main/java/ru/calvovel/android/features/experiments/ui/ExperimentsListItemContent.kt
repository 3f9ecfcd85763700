/*
 * Draws one row of the experiments list: the experiment at the given index, wired to the click and
 * long-click callbacks, followed by a full-width divider.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment

@Composable
internal fun LazyItemScope.ExperimentsListItemContent(
    items: List<RemoteConfigExperiment>,
    callbacks: Callbacks,
    index: Int,
) {
    // index must lie within items, otherwise the lookup throws.
    val item = items[index]
    ExperimentItem(
        experiment = item,
        onClick = callbacks.onListItemClicked,
        onLongClick = callbacks.onListItemLongClicked,
    )
    // The vertical padding adds 8 dp above and below the 1 dp line, spacing consecutive items
    // apart.
    HorizontalDivider(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
        thickness = 1.dp,
        color = LitresColors.SatGray20,
    )
}
