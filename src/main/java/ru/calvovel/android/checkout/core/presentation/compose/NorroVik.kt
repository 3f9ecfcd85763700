/*
 * Registers the purchase-flow screens with a Navigation 3 entry provider by mapping each
 * PurchaseGraph key to its composable screen. Every entry gets the same feature navigator plus a
 * Koin scope. Checkout gets its own scope, named "Checkout_scope". Processing, web-view payment
 * and phone payment all take their scope from paymentScope().
 */
package ru.calvovel.android.checkout.core.presentation.compose

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.core.Koin
import org.koin.core.qualifier.named
import ru.calvovel.android.checkout.core.presentation.compose.checkout.PurchaseCheckoutScreen
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.PurchasePhonePaymentScreen
import ru.calvovel.android.checkout.core.presentation.compose.payment.webview.PurchaseWebViewPaymentScreen
import ru.calvovel.android.checkout.core.presentation.compose.processing.PurchaseProcessingScreen
import ru.calvovel.android.checkout.di.paymentScope
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.norroVik(
    composeFeatureNavigator: ComposeFeatureNavigator,
    koin: Koin
) {
    // getOrCreateScope hands back the open scope with this id if one exists, so re-entering
    // checkout reuses that scope rather than building a second one.
    entry<ComposeScreen.PurchaseGraph.Checkout> { screen ->
        PurchaseCheckoutScreen(koin.getOrCreateScope("Checkout_scope", named("Checkout_scope")), screen.args, composeFeatureNavigator)
    }

    // Only processing reads screen.args; the two payment entries ignore the contents of their
    // keys.
    entry<ComposeScreen.PurchaseGraph.Processing> { screen ->
        PurchaseProcessingScreen(koin.paymentScope(), screen.args, composeFeatureNavigator)
    }

    entry<ComposeScreen.PurchaseGraph.WebViewPayment> {
        PurchaseWebViewPaymentScreen(koin.paymentScope(), composeFeatureNavigator)
    }

    entry<ComposeScreen.PurchaseGraph.PhonePayment> {
        PurchasePhonePaymentScreen(
            koin.paymentScope(),
            composeFeatureNavigator
        )
    }
}
