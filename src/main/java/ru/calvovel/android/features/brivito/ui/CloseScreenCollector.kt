/*
 * Turns each navigation action from the view model's flow into a navigator call; CloseScreen, the
 * only case listed, pops the back stack or closes.
 */
package ru.calvovel.android.features.brivito.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

class CloseScreenCollector(
    private val navigator: ComposeFeatureNavigator,
) : FlowCollector<BriviToNavigationAction> {
    override suspend fun emit(value: BriviToNavigationAction) {
        when (value) {
            BriviToNavigationAction.CloseScreen -> navigator.popBackStackOrClose()
        }
    }
}
