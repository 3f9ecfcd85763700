package ru.calvovel.android.subscription.congratulation.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import upsell.ErrorState

/**
 * Registers the upsell dashboard destination; the navigator passed in is the receiver its error
 * state content is rendered against.
 */
fun EntryProviderScope<NavKey>.litresSubscriptionPurchaseUpsellDashboardNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    entry<ComposeScreen.LitresSubscriptionPurchaseUpsell> {
        // The route's arguments go through unchanged, so any parsing or validation happens inside
        // ErrorState.
        composeFeatureNavigator.ErrorState(it.arguments)
    }
}
