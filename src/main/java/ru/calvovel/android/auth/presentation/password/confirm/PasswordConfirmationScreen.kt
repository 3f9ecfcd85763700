/*
 * Connects the confirmation-type layout to its actions. Password and mail taps go to the view
 * model, and the support tap opens the support form through the feature navigator's external call.
 * Unless a caller passes a model, Koin resolves the view model in the given scope.
 */
package ru.calvovel.android.auth.presentation.password.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.presentation.password.confirm.ui.ChooseConfirmTypeLayout
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

@Composable
internal fun PasswordConfirmationScreen(
    scope: Scope,
    model: PasswordConfirmationViewModel = koinViewModel(scope = scope),
    composeNavigator: ComposeFeatureNavigator
) {
    val context = LocalContext.current
    // The handlers are rebuilt only when context changes, so they keep the model and navigator
    // from that moment.
    val callbacks = remember(context) {
        PasswordConfirmationCallbacks(
            onPasswordClicked = model::onPasswordClicked,
            onMailClicked = model::onMailClicked,
            onSupportClicked = {
                composeNavigator.showExternal {
                    // The support form is opened through the app navigator.
                    openSupportFragment()
                }
            },
        )
    }
    ChooseConfirmTypeLayout(callbacks)
}
