/*
 * Turns each navigation action collected from a flow into a call on the injected feature
 * navigator.
 */
package ru.calvovel.android.features.brivito.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

class NavigationActionCollector(
    private val navigator: ComposeFeatureNavigator,
) : FlowCollector<BriviToNavigationAction> {
    /**
     * Each emitted action is handled in turn, so navigation calls follow the order in which
     * actions arrive.
     */
    override suspend fun emit(value: BriviToNavigationAction) {
        when (value) {
            BriviToNavigationAction.CloseScreen -> navigator.popBackStackOrClose()
        }
    }
}
