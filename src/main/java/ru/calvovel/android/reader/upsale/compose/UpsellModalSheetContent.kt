/*
 * Connects the upsell screen to its view model by passing the state, block id, back action, source
 * and snackbar host to the layout, with the view model's sendVitrinaViewEvent as the view-event
 * callback.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.calvovel.android.core.models.analytic.SourceInternal

@Composable
fun ColumnScope.UpsellScreen(
    uiState: State<UpsellUiState>,
    blockId: Long,
    onBackClick: () -> Unit,
    viewModel: UpsellViewModel,
    source: SourceInternal,
    snackbarHostState: SnackbarHostState
) {
    UpsellScreenLayout(
        uiState = uiState,
        artId = blockId,
        onCloseClick = onBackClick,
        onEvent = viewModel::sendVitrinaViewEvent,
        sourceInternal = source,
        snackbarHostState = snackbarHostState
    )
}
