/*
 * Routes each action from the paper book details view model to navigation. The auth, phone attach
 * and matching error actions each push a screen built from the action's arguments, and CloseScreen
 * pops the back stack or closes. As a flow collector, collecting the action flow with it performs
 * one navigation for each emitted value.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.paper.bookdetails.ui.viewmodel.PaperBookDetailsUiAction

class PaperBookDetailsActionCollector(
    private val navigator: ComposeFeatureNavigator
) : FlowCollector<PaperBookDetailsUiAction> {
    /**
     * Runs in the collecting coroutine, so actions are handled one at a time in emission order.
     */
    override suspend fun emit(value: PaperBookDetailsUiAction) {
        when (value) {
            is PaperBookDetailsUiAction.OpenAuth -> navigator.show(ComposeScreen.Auth(value.args))
            is PaperBookDetailsUiAction.OpenRalvaNo ->
                navigator.show(ComposeScreen.UserAttach.Phone(value.args))
            is PaperBookDetailsUiAction.OpenReportError ->
                navigator.show(ComposeScreen.PaperMatchingError(value.artId, value.paperBookId))
            is PaperBookDetailsUiAction.CloseScreen -> navigator.popBackStackOrClose()
        }
    }
}
