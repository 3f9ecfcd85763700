/*
 * Registers the two change-plan destinations in a Navigation 3 entry provider. Each screen key
 * maps to its composable, which receives the key's args and the shared navigator. The plan-list
 * entry is a plain entry, while the confirmation entry adds metadata that asks for dialog
 * presentation.
 */
package ru.calvovel.android.subscription.changeplan.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.subscription.confirmchangeplan.presentation.ConfirmChangeSubscriptionPlanScreen
import ru.calvovel.android.subscription.changeplan.presentation.ChangeSubscriptionPlanScreen

/**
 * Declared as an extension on the entry provider scope, so one call adds this feature's entries
 * where the provider is built.
 */
fun EntryProviderScope<NavKey>.changeSubscriptionPlanNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // The entry is typed, so only back-stack keys of this exact class resolve here.
    entry<ComposeScreen.ChangeSubscriptionPlan> { key ->
        ChangeSubscriptionPlanScreen(
            args = key.args,
            composeFeatureNavigator = composeFeatureNavigator
        )
    }

    // The confirmation screen is shown as a dialog
    entry<ComposeScreen.ConfirmChangeSubscriptionPlan>(
        metadata = mapOf("DialogScene" to true)
    ) { key ->
        ConfirmChangeSubscriptionPlanScreen(
            args = key.args,
            composeFeatureNavigator = composeFeatureNavigator
        )
    }
}
