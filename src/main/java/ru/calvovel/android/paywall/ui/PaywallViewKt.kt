/*
 * Renders the paywall sheet body as a column with a close button on top and, below it, one layout
 * picked by the variant of PaywallUiState. A cell width modifier is derived from the display
 * breakpoint and passed to every loading and data layout, while the error layout gets only the
 * reload callback. The close button first hides the sheet in a coroutine and calls onDismiss only
 * after that job finishes.
 */
package ru.calvovel.android.paywall.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.paywall.R
import ru.calvovel.android.paywall.ui.screens.ArtPaywallDataLayout
import ru.calvovel.android.paywall.ui.screens.ArtPaywallLoadingLayout
import ru.calvovel.android.paywall.ui.screens.PaywallErrorLayout
import ru.calvovel.android.paywall.ui.screens.SequencePaywallDataLayout
import ru.calvovel.android.paywall.ui.screens.SequencePaywallLoadingLayout

@Composable
fun PaywallView(paywallUiState: PaywallUiState, sheetState: SheetState, callbacks: PaywallCallbacks) {
    val context = LocalContext.current

    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(
            horizontal = 16.dp,
            vertical = 8.dp
        )

    // The >= check relies on DisplayBreakpoint's ordering, so TABLET and every larger breakpoint
    // cap cells at 350dp, and smaller ones stretch cells across the padded column.
    val cellWidth = with(context.displayBreakpoint) {
        when {
            this >= DisplayBreakpoint.TABLET -> Modifier.widthIn(max = 350.dp)
            else -> Modifier.fillMaxWidth()
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PaywallCloseButton(sheetState, callbacks)

        // Object states are matched by equality, while the data states use type checks so their
        // smart-cast values can be handed to the layouts.
        when (paywallUiState) {
            PaywallUiState.Error -> {
                PaywallErrorLayout(callbacks.onReloadClick)
            }

            PaywallUiState.ArtPaywallLoading -> {
                ArtPaywallLoadingLayout(cellWidth)
            }

            is PaywallUiState.ArtPaywallData -> {
                ArtPaywallDataLayout(paywallUiState, callbacks.artPaywallCallbacks, cellWidth)
            }

            PaywallUiState.SequencePaywallLoading -> {
                SequencePaywallLoadingLayout(cellWidth)
            }

            is PaywallUiState.SequencePaywallData -> {
                SequencePaywallDataLayout(paywallUiState, callbacks.sequencePaywallCallbacks, cellWidth)
            }
        }
    }
}

@Composable
fun PaywallCloseButton(
    state: SheetState,
    callbacks: PaywallCallbacks
) {
    // This scope is tied to the composition, so leaving it cancels a hide that is still running.
    val scope: CoroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // invokeOnCompletion also fires when the hide job is cancelled or fails, so onDismiss is
        // still reported in those cases.
        IconButton(
            onClick = {
                // Hide the sheet first, then report the close
                scope.launch(block = PaywallViewPaywallCloseButtonClosure1x1x1x1(state))
                    .invokeOnCompletion { callbacks.onDismiss() }
            },
            modifier = Modifier.align(Alignment.CenterEnd),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null
            )
        }
    }
}
