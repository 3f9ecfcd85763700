/*
 * Registers the purchase congratulation destination, passing the route's purchase item type and
 * the shared navigator to the screen.
 */
package ru.calvovel.android.subscription.congratulation.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * The screen gets the navigator for the actions its view model emits.
 */
fun EntryProviderScope<NavKey>.purchaseCongratulationNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Navigation 3 entries carry a metadata map that a scene strategy can read to decide how to
    // show the entry; this one sets the AdaptiveDialogScene flag to true.
    entry<ComposeScreen.PurchaseCongratulation>(
        metadata = mapOf("AdaptiveDialogScene" to true),
    ) { route ->
        PurchaseCongratulationScreen(
            purchaseItemType = route.purchaseItemType,
            composeFeatureNavigator = composeFeatureNavigator,
        )
    }
}
