package ru.calvovel.android.paywall.ui

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.paywallNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // The "DialogScene" metadata flag lets the navigation scene strategy show this entry as a
    // dialog instead of a full screen.
    entry<ComposeScreen.PaywallBottomSheet>(
        metadata = mapOf("DialogScene" to true)
    ) { composeScreen ->
        // The screen builds the paywall view model for the key's paywall type, wires the art and
        // sequence callbacks to it and closes the sheet on the model's CloseScreen event.
        PaywallScreen(
            info = composeScreen,
            composeNavigator = composeFeatureNavigator,
        )
    }
}
