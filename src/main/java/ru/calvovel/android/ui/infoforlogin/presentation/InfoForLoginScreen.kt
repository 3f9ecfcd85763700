/*
 * Shows the login-and-security layout from the view model's state and routes user input back to
 * the view model. A close action from the view model pops the navigator, and the view model's
 * lifecycle observer is tied to the current lifecycle owner while the screen is composed.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.ui.infoforlogin.di.InfoForLoginScopeHolder

@Composable
fun InfoForLoginScreen(
    composeNavigator: ComposeFeatureNavigator,
    model: InfoForLoginViewModel = koinViewModel(),
    holder: InfoForLoginScopeHolder = koinInject(),
    owner: LifecycleOwner = LocalLifecycleOwner.current
) {
    val state by model.uiState.collectAsState()
    // Starts as null until the flow emits, so the close check below does nothing on the first
    // composition.
    val uiAction by model.uiActionFlow.collectAsState(initial = null)

    LaunchedEffect(uiAction) {
        if (uiAction == InfoForLoginViewModel.UiAction.Close) {
            composeNavigator.popBackStackOrClose()
        }
    }
    // The holder's scope is read once and kept for the whole composition
    val lifecycleScope = remember { holder.getScope() }
    // Keyed on the scope from the line above, so the callbacks are built once and keep the model
    // and navigator of that first composition.
    val callbacks = remember(lifecycleScope) {
        InfoForLoginCallbacks(
            onInfoClicked = model::onInfoClicked,
            onPhoneClicked = model::onPhoneClicked,
            onMailClicked = model::onMailClicked,
            onPasswordClicked = model::onPasswordClicked,
            onAuthClicked = model::onAuthClicked,
            onBackClicked = model::onBackClicked,
            onSocNetClick = model::onSocNetClick,
            onGetPinClicked = model::onGetCodeClicked,
            onAttachLibrary = { composeNavigator.show(ComposeScreen.AttachLibrary()) },
        )
    }
    DisposableEffect(owner) {
        val observer = model.lifecycleObserver
        owner.lifecycle.addObserver(observer)
        // The returned result removes the observer when the owner changes or the screen leaves
        // composition, so observers do not pile up across owners.
        InfoForLoginScreenInfoForLoginScreenLambdaInlinedOnDisposeClosure5x0x1(owner, observer)
    }
    LoginAndSecurityLayout(uiState = state, callbacks = callbacks)
}
