/*
 * Composable author screen that resolves the view model from Koin, wraps its handlers and
 * navigation actions into callbacks, then renders AuthorLayout with the deeplink art queries and
 * the Koin scope.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.ui.compose.SetSystemBarsInDarkMode
import ru.calvovel.android.core.navigator.ComposeScreen

@Composable
fun AuthorScreen(
    scope: Scope,
    scopeId: String,
    composeNavigator: ComposeFeatureNavigator,
    info: ComposeScreen.AuthorScreen,
    model: BlurAuthorViewModel = koinViewModel(scope = scope) { parametersOf(info.authorId, scopeId) },
) {
    // remember has no keys, so these callbacks, and the model, navigator and info they capture,
    // stay fixed for this composition.
    val callbacks = remember {
        AuthorCallbacks(
            onSubscribeButtonClick = model::handleSubscribeButtonClick,
            onSupportClicked = model::handleSupportButtonClick,
            onReadMoreClick = OpenAuthorDescriptionAction(composeNavigator, info),
            onSetIsAppBarExpanded = model::setIsAppBarExpandedState,
            onDismiss = composeNavigator::popBackStackOrClose,
        )
    }
    SetSystemBarsInDarkMode(false)
    AuthorLayout(model, callbacks, info.extraArtQueriesFromDeeplink, scope, scopeId)
}
