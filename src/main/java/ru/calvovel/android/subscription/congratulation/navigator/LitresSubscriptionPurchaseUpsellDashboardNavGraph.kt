package ru.calvovel.android.subscription.congratulation.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.subscription.congratulation.presentation.LitresSubscriptionPurchaseUpsellScreen

/**
 * Registers the upsell dashboard destination; the screen gets the route's args and the navigator.
 */
fun EntryProviderScope<NavKey>.litresSubscriptionPurchaseUpsellDashboardNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    entry<ComposeScreen.LitresSubscriptionPurchaseUpsell> {
        // The route's args go through unchanged, so any validation happens inside the screen.
        LitresSubscriptionPurchaseUpsellScreen(
            args = it.args,
            composeNavigator = composeFeatureNavigator,
        )
    }
}
