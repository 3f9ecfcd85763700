/*
 * Connects the no-mail change-password layout to its view model, which is resolved from the given
 * Koin scope, and to the feature navigator. Continue is handled by the view model. Support opens
 * the support screen through the navigator.
 */
package ru.calvovel.android.auth.presentation.password.change

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.presentation.password.change.ui.ChangePasswordNoMailLayout
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

@Composable
fun ChangePasswordNoMailScreen(
    scope: Scope,
    viewModel: ChangePasswordNoMailViewModel = koinViewModel(scope = scope),
    composeNavigator: ComposeFeatureNavigator
) {
    val context = LocalContext.current

    // Keyed only on context, so a different viewModel or composeNavigator passed later is not
    // picked up until the context changes.
    val callbacks = remember(context) {
        ChangePasswordNoMailCallbacks(
            onContinueClick = viewModel::onContinueClicked,
            onSupportClick = { composeNavigator.showExternal { openSupportFragment() } }
        )
    }

    ChangePasswordNoMailLayout(callbacks = callbacks)
}
