/*
 * Registers the checkout completion destination with a Navigation 3 entry provider. It builds the
 * screen's arguments from the navigation key's fields and passes the shared feature navigator
 * through to the screen.
 */
package ru.calvovel.android.checkout.parts.completion.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.checkout.parts.completion.presentation.compose.CheckoutCompletionScreen
import ru.calvovel.android.checkout.parts.completion.presentation.model.CheckoutCompletionArgs
import ru.calvovel.android.checkout.parts.completion.domain.model.CheckoutCompletionLandingBanner
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.checkoutCompletionNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    entry<ComposeScreen.CheckoutCompletion> { item ->
        CheckoutCompletionScreen(
            args = CheckoutCompletionArgs(
                item.artId, item.orderId, item.earnedBonuses, item.purchaseTraceId, item.sourceInternal,
                when (item.landingBannerName) {
                    "READER" -> CheckoutCompletionLandingBanner.READER
                    "TV" -> CheckoutCompletionLandingBanner.TV
                    else -> null
                }
            ),
            composeNavigator = composeFeatureNavigator,
        )
    }
}
