/*
 * Turns each emitted navigation request into one navigator call, so a flow of NavigationAction
 * values can be collected straight into screen changes.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.navigator.ComposeScreen

class NavigationActionCollector(
    private val navigator: ComposeFeatureNavigator
) : FlowCollector<NavigationAction> {
    override suspend fun emit(value: NavigationAction) {
        // The when covers every case of the sealed interface, so a new action will not compile
        // until a branch is added here.
        when (value) {
            // Opens the auth screen in its Login state with BookCard as the source, passing two
            // nulls and true positionally.
            NavigationAction.ShowLogin -> navigator.show(
                ComposeScreen.Auth(
                    StartAuthArgs(
                        SourceInternal.BookCard,
                        null,
                        null,
                        AuthDefaultState.Login,
                        true
                    )
                )
            )
            NavigationAction.CloseScreen -> navigator.popBackStackOrClose()
        }
    }
}
