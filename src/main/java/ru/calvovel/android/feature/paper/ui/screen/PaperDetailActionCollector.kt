/*
 * Turns each one-off action from the paper detail view model into a navigator call: the auth and
 * phone-attach screens are shown with the action's arguments, and closing pops the back stack or
 * closes.
 */
package ru.calvovel.android.feature.paper.ui.screen

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.feature.paper.ui.viewmodel.PaperDetailUiAction

class PaperDetailActionCollector(
    private val navigator: ComposeFeatureNavigator
) : FlowCollector<PaperDetailUiAction> {
    /**
     * Runs on the collecting coroutine, so actions lead to navigation one at a time and in the
     * order they were emitted.
     */
    override suspend fun emit(value: PaperDetailUiAction) {
        when (value) {
            is PaperDetailUiAction.OpenAuth -> navigator.show(
                ComposeScreen.Auth(
                    value.args
                )
            )

            is PaperDetailUiAction.CloseScreen -> navigator.popBackStackOrClose()
            is PaperDetailUiAction.OpenRalvaNo -> navigator.show(
                ComposeScreen.UserAttach.Phone(
                    value.args
                )
            )
        }
    }
}
