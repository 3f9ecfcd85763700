/*
 * Builds the authors list screen from a Koin view model created with the navigation key and
 * callbacks that send each action to the navigator or the view model, then renders the layout.
 */
package ru.calvovel.android.authorslist.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

@Composable
fun AuthorsListScreen(
    info: ComposeScreen.AuthorsListScreen,
    composeNavigator: ComposeFeatureNavigator,
    model: AuthorsListViewModel = koinViewModel { parametersOf(info) },
) {
    // Created once and reused across recompositions, so the layout receives the same callbacks
    // instance every time.
    val callbacks = remember {
        AuthorsListCallbacks(
            onDismiss = { composeNavigator.popBackStackOrClose() },
            onReloadClick = { model.reloadAuthorsListData() },
            onAuthorClick = { sequenceId -> model.openAuthorPage(sequenceId) },
        )
    }
    AuthorsListLayout(
        viewModel = model,
        callbacks = callbacks,
    )
}
