/*
 * Shows an audio serial episode upsell in a full-height modal bottom sheet driven by the view
 * model's UI state. Each new state recomposes the sheet body and reruns the effect that closes the
 * sheet when the offer is unavailable. The body starts with the top bar, then shows a loading stub
 * or the offer, and hands buy, listen-next and close actions to the caller.
 */
package ru.calvovel.android.audioserialupsell.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audioserialupsell.presentation.AudioSerialEpisodeUpsellState
import ru.calvovel.android.audioserialupsell.presentation.AudioSerialEpisodeUpsellViewModel
import ru.calvovel.android.design.compose.extensions.rememberBottomSheetCloseClickCallback

@Composable
fun AudioSerialEpisodeUpsellScreen(
    viewModel: AudioSerialEpisodeUpsellViewModel,
    onCloseRequest: () -> Unit,
    onBuyClick: () -> Unit,
    onListenNextClick: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    // Skipping the partially expanded state means the sheet moves only between fully expanded and
    // hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The top bar's close button goes through this callback built from the sheet state, while
    // swipe or outside dismissal calls onCloseRequest directly.
    val onCloseClick = rememberBottomSheetCloseClickCallback(sheetState, onDismissRequest = onCloseRequest)
    val padding = 16.dp

    // Close the sheet as soon as the offer turns out to be unavailable.
    LaunchedEffect(uiState) {
        if (uiState is AudioSerialEpisodeUpsellState.NotAvailable) onCloseRequest()
    }

    ModalBottomSheet(
        onDismissRequest = onCloseRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = padding, topEnd = padding),
        containerColor = MaterialTheme.colorScheme.background,
        scrimColor = Color.Transparent,
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AudioSerialEpisodeUpsellTopBar(onCloseClick = onCloseClick)
            when (val state = uiState) {
                // NotAvailable also renders the stub, so the sheet shows a placeholder until the
                // effect above requests closing.
                AudioSerialEpisodeUpsellState.Loading,
                AudioSerialEpisodeUpsellState.NotAvailable -> AudioSerialEpisodeUpsellLoadingStub()
                is AudioSerialEpisodeUpsellState.Content -> AudioSerialEpisodeUpsellOffer(
                    offer = state.offer,
                    onBuyClick = onBuyClick,
                    onListenNextClick = onListenNextClick,
                )
            }
        }
    }
}
