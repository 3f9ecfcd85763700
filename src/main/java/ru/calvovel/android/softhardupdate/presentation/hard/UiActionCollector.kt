/*
 * Turns each one-off UI action from the view model into a navigator call: the close action pops
 * the back stack or closes the screen, and a URL action opens that address externally.
 */
package ru.calvovel.android.softhardupdate.presentation.hard

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

internal class UiActionCollector(
    private val navigator: ComposeFeatureNavigator
) : FlowCollector<HardUpdateUiAction> {

    override suspend fun emit(action: HardUpdateUiAction) {
        when (action) {
            is HardUpdateUiAction.ForceCloseScreen -> { navigator.popBackStackOrClose() }
            is HardUpdateUiAction.OpenUrl -> { navigator.showExternal { action.url } }
        }
    }
}
