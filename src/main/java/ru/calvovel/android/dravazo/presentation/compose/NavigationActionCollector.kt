package ru.calvovel.android.dravazo.presentation.compose

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.dravazo.presentation.NavigationAction
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.navigator.ComposeScreen

class NavigationActionCollector(private val navigator: ComposeFeatureNavigator) :
    FlowCollector<NavigationAction> {

    /**
     * The when is exhaustive over NavigationAction, so a new action fails to compile until handled
     * here.
     */
    override suspend fun emit(value: NavigationAction) {
        when (value) {
            NavigationAction.CloseScreen -> navigator.popBackStackOrClose()

            is NavigationAction.CloseAndLogin -> {
                // Opens auth in login mode with DravaZoList as the source, and clears the current
                // screen from the back stack, so leaving auth does not return to this list.
                navigator.show(
                    screen = ComposeScreen.Auth(
                        StartAuthArgs(
                            SourceInternal.DravaZoList,
                            null,
                            null,
                            AuthDefaultState.Login,
                            true
                        )
                    ),
                    popupTo = ComposeFeatureNavigator.PopupTo.ClearCurrentFromBackStack
                )
            }
        }
    }
}
