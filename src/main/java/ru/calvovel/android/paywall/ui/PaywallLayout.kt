/*
 * Shows the paywall as a modal bottom sheet. The view model's UI state is collected as Compose
 * state and passed, with the sheet state and callbacks, to the sheet content. A dismiss request
 * from the sheet calls the dismiss callback.
 */
package ru.calvovel.android.paywall.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.backgroundAccentNew

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaywallLayout(
    viewModel: PaywallViewModel,
    callbacks: PaywallCallbacks,
) {

    // Keeps the State object rather than its value, so the value is read inside the sheet content.
    val uiState = viewModel.paywallUiState.collectAsState()

    // Skipping the partial step makes the sheet open straight to full expansion.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    ModalBottomSheet(
        onDismissRequest = callbacks.onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.backgroundAccentNew,
        scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.3f),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
    ) {
        // PaywallLayoutSheetContent returns a lambda, which is then called with the sheet's column
        // scope as its receiver.
        PaywallLayoutSheetContent(
            sheetState = sheetState,
            paywallCallbacks = callbacks,
            uiState = uiState
        )(this)
    }
}
