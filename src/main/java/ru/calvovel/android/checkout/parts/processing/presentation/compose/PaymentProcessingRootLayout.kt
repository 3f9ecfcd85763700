/*
 * Builds the payment-processing screen as a full-width column holding a close-only top bar, a
 * divider and a padded area that shows the layout for the current UI state. The same callbacks
 * object is passed down unchanged, so the close icon and every state layout report to one handler.
 */
package ru.calvovel.android.checkout.parts.processing.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingUiState
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.components.litresTopAppBarColors

@Composable
fun PaymentProcessingRootLayout(state: PaymentProcessingUiState, callbacks: PaymentProcessingCallbacks) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.background),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    TopAppBar(callbacks = callbacks)
    HorizontalDivider(
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.contentGray5
    )
    // fillMaxSize with centred arrangement and alignment places the state layout in the middle of
    // the space left under the bar. This Column is also the ColumnScope that the Megafon layout
    // extends.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the Megafon branch receives the state itself, which it needs to choose its text.
        // The default layout is built from the callbacks alone.
        when (state) {
            is PaymentProcessingUiState.Megafon -> PaymentProcessingMegafonStateLayout(
                state = state,
                callbacks = callbacks
            )

            is PaymentProcessingUiState.Default -> PaymentProcessingDefaultStateLayout(
                callbacks = callbacks
            )
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun TopAppBar(callbacks: PaymentProcessingCallbacks) {
    // Because of the named arguments, this call resolves to Material 3's TopAppBar rather than to
    // this same-named wrapper, which takes only callbacks.
    TopAppBar(
        title = {},
        navigationIcon = { TopAppBarNavigationIcon(callbacks = callbacks) },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.litresTopAppBarColors(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.contentGray5
        )
    )
}

/**
 * The bar's close icon; a click goes to the screen's close handling.
 */
@Composable
private fun TopAppBarNavigationIcon(callbacks: PaymentProcessingCallbacks) {
    IconButton(onClick = callbacks.onCloseClick) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}
