package ru.calvovel.android.checkout.parts.completion.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import app.navigation.compose2.ComposeScreenContent
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Registers the checkout completion screen in the Navigation 3 entry provider, so it must be
 * called inside the host's entry provider block.
 */
fun EntryProviderScope<NavKey>.checkoutCompletionNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // The destination key is ComposeScreen.CheckoutCompletion; any key for that type resolves to
    // this entry.
    entry<ComposeScreen.CheckoutCompletion> {
        ComposeScreenContent(
            featureNavigator = composeFeatureNavigator,
        ) { navigator ->
            CheckoutCompletionRoot(
                navigator = navigator,
            )
        }
    }
}
