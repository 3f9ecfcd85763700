/*
 * Hosts the paywall bottom sheet. A Koin view model, created with the screen's paywall type,
 * supplies the actions. These are bundled with the navigator's back action into callbacks for
 * PaywallLayout, and view model events are collected to close the screen.
 */
package ru.calvovel.android.paywall.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

@Composable
fun PaywallScreen(
    info: ComposeScreen.PaywallBottomSheet,
    composeNavigator: ComposeFeatureNavigator,
    viewModel: PaywallViewModel = koinViewModel { parametersOf(info.paywallType) },
) {
    // remember has no keys, so the callbacks are built once per composition and stay bound to the
    // first viewModel and navigator passed in.
    val callbacks: PaywallCallbacks = remember {
        PaywallCallbacks(
            artPaywallCallbacks = ArtPaywallCallbacks(
                onBuyButtonClick = viewModel::buyTheBook,
                onListenFragmentClick = viewModel::playAudioFragment,
            ),
            sequencePaywallCallbacks = SequencePaywallCallbacks(
                onSaleClick = viewModel::buyTheSequence,
            ),
            onReloadClick = viewModel::reloadPaywallData,
            onDismiss = composeNavigator::popBackStackOrClose,
        )
    }
    val events = viewModel.events
    LaunchedEffect(events) {
        viewModel.events.collect { event ->
            when (event) {
                // A close event reuses onDismiss, so it pops the back stack or closes exactly as a
                // user dismissal does.
                PaywallUiEvents.CloseScreen -> callbacks.onDismiss()
            }
        }
    }
    PaywallLayout(
        viewModel = viewModel,
        callbacks = callbacks,
    )
}
