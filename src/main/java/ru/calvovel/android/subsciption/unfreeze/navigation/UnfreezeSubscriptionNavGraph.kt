package ru.calvovel.android.subsciption.unfreeze.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.unfreezeSubscriptionNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // Route argument is ignored because this screen needs no parameters; closing simply pops the
    // back stack.
    entry<ComposeScreen.UnfreezeSubscription> { _ ->
        UnfreezeSubscriptionRoute(
            onClose = composeFeatureNavigator::back,
        )
    }
}
