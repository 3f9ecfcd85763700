/*
 * Builds the payment processing screen from a top app bar, a 1 dp divider and a centered content
 * area. The content area switches on the type of PaymentProcessingUiState. State and callbacks
 * pass from the caller down to the state layouts: the Default layout gets only callbacks, and the
 * Megafon layout gets the state and callbacks.
 */
package ru.calvovel.android.checkout.paymentprocessing.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.paymentprocessing.presentation.viewmodel.PaymentProcessingUiState
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.components.litresTopAppBarColors

/**
 * The root layout of the payment processing screen
 */
@Composable
fun PaymentProcessingRootLayout(
    state: PaymentProcessingUiState,
    callbacks: PaymentProcessingCallbacks,
) {
    // The outer column only fills the width, and the inner column's fillMaxSize makes it take the
    // rest of the space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
    ) {
        TopAppBar(callbacks)
        
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.getContentGray5(),
        )
        
        // Content is centered both ways inside 16 dp padding, and this Column supplies the
        // ColumnScope that the Megafon layout extends.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Matching by type smart-casts state, so the Megafon branch can pass it on as
            // PaymentProcessingUiState.Megafon.
            when(state) {
                is PaymentProcessingUiState.Default -> PaymentProcessingDefaultStateLayout(callbacks)
                is PaymentProcessingUiState.Megafon -> PaymentProcessingMegafonStateLayout(state, callbacks)
            }
        }
    }
}

/**
 * Wraps an app bar with empty title and navigation slots, status-bar insets, and the screen
 * background as its container color.
 */
@Composable
private fun TopAppBar(
    callbacks: PaymentProcessingCallbacks,
) {
    // These named arguments match Material 3's TopAppBar, not this one-parameter private function,
    // so the call does not recurse.
    TopAppBar(
        title = {},
        navigationIcon = {},
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.litresTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.getContentGray5(),
        ),
    )
}
