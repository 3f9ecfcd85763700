/*
 * Shows the management screen: it takes a view model from Koin, collects its UI state with
 * lifecycle awareness, draws the layout with the given callbacks, and starts loading when the
 * subscription id changes.
 */
package ru.calvovel.android.belverex.management.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.belverex.management.presentation.BelverexManagementUiState
import ru.calvovel.android.belverex.management.presentation.BelverexManagementViewModel

@Composable
internal fun BelverexManagementScreen(
    subscriptionId: Int,
    callbacks: BelverexManagementCallbacks,
    viewModel: BelverexManagementViewModel = koinViewModel()
) {
    // Until the flow emits, the layout gets Loading as its starting state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(BelverexManagementUiState.Loading)
    BelverexManagementLayout(state = uiState, callbacks = callbacks)
    // Keying on subscriptionId starts the load on first composition and again whenever the id
    // changes, not on every recomposition.
    LaunchedEffect(key1 = subscriptionId) {
        viewModel.loadBelverex()
    }
}
