/*
 * Registers the unfreeze-subscription screen in a Navigation 3 entry provider. Each
 * ComposeScreen.UnfreezeSubscription key maps to UnfreezeSubscriptionScreen, built with the key's
 * args and the navigator passed to this extension.
 */
package ru.calvovel.android.subsciption.unfreeze.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionScreen

fun EntryProviderScope<NavKey>.unfreezeSubscriptionNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // The screen receives the key's args; closing pops the back stack.
    entry<ComposeScreen.UnfreezeSubscription> { key ->
        UnfreezeSubscriptionScreen(
            composeFeatureNavigator = composeFeatureNavigator,
            args = key.args,
        )
    }
}
