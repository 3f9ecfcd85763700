package ru.calvovel.android.checkout.core.presentation.compose

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.core.Koin
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Registers the four purchase destinations; each entry is picked by the type of its nav key, so
 * every screen gets the same navigator and Koin container to resolve its own dependencies.
 */
fun EntryProviderScope<NavKey>.norroVik(
    composeFeatureNavigator: ComposeFeatureNavigator,
    koin: Koin
) {
    // Only these four key types are mapped here; any other PurchaseGraph key needs its own entry.
    entry<ComposeScreen.PurchaseGraph.Checkout> {
        CheckoutScreen(koin = koin, composeFeatureNavigator = composeFeatureNavigator)
    }

    entry<ComposeScreen.PurchaseGraph.Processing> {
        ProcessingOrPromoSlider(koin = koin, composeFeatureNavigator = composeFeatureNavigator)
    }

    entry<ComposeScreen.PurchaseGraph.WebViewPayment> {
        WebViewPaymentOrSheet(koin = koin, composeFeatureNavigator = composeFeatureNavigator)
    }

    entry<ComposeScreen.PurchaseGraph.PhonePayment> {
        PhonePaymentScreen(
            koin = koin,
            composeFeatureNavigator = composeFeatureNavigator
        )
    }
}
