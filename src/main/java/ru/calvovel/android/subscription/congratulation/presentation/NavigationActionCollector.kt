/*
 * Turns each navigation action the view model emits into a navigator call; the screen's navigation
 * effect drives it by collecting the flow.
 */
package ru.calvovel.android.subscription.congratulation.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationViewModel

class NavigationActionCollector(
    private val navigator: ComposeFeatureNavigator
) : FlowCollector<PurchaseCongratulationViewModel.NavigationAction> {
    /**
     * This when is an exhaustive expression, so adding another action subtype without a branch
     * here stops compilation.
     */
    override suspend fun emit(value: PurchaseCongratulationViewModel.NavigationAction): Unit = when (value) {
        is PurchaseCongratulationViewModel.NavigationAction.CloseScreen -> navigator.popBackStackOrClose()
    }
}
