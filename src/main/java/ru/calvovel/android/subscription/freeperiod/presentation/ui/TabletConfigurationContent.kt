/*
 * Tablet variant that passes both callbacks unchanged to DialogContent. As a ColumnScope
 * extension, it can only be called inside a Column.
 */
package ru.calvovel.android.subscription.freeperiod.presentation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.TabletConfigurationContent(
    onDismissRequest: () -> Unit,
    onSeeTariffsClick: () -> Unit,
) {
    DialogContent(
        onDismissRequest = onDismissRequest,
        onSeeTariffsClick = onSeeTariffsClick
    )
}
