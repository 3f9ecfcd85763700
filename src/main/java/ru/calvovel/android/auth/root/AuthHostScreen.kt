/*
 * Runs the authorization flow in Compose. The view model is created in a Koin scope that
 * AuthScopeHolder provides, and it exposes UI state and a pending navigation action. The host
 * draws the screen matching the current AuthScreen inside AuthLayout and gives every inner screen
 * that same scope. Back presses go to openPrevScreen until an action is pending. A launched effect
 * then either closes the flow or shows an external attach screen. A skip button appears in the
 * footer only on the start or tab start screens, and only when the start args ask for it.
 */
package ru.calvovel.android.auth.root

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.navigation.AuthScreen
import ru.calvovel.android.auth.presentation.lastlogin.LastLoginScreen
import ru.calvovel.android.auth.presentation.login.profile.AuthCreateProfileScreen
import ru.calvovel.android.auth.presentation.password.change.ChangePasswordNoMailScreen
import ru.calvovel.android.auth.presentation.password.confirm.PasswordConfirmationScreen
import ru.calvovel.android.auth.presentation.password.input.InputPasswordScreen
import ru.calvovel.android.auth.presentation.password.restore.RecoverPasswordScreen
import ru.calvovel.android.auth.presentation.password.set.SetPasswordScreen
import ru.calvovel.android.auth.presentation.phone.input.InputPhoneScreen
import ru.calvovel.android.auth.presentation.social.SocialAuthScreen
import ru.calvovel.android.auth.presentation.start.StartAuthScreen
import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthScreen
import ru.calvovel.android.authorization.presentation.CountrySelectionScreen
import ru.calvovel.android.authorization.presentation.code.ui.InputAuthCodeScreen
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.authorization.presentation.root.AuthLayoutType
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.strings.R

@Composable
fun AuthHostScreen(
    startAuthArgs: StartAuthArgs,
    composeNavigator: ComposeFeatureNavigator,
    holder: AuthScopeHolder = koinInject(),
    model: AuthViewModel = koinViewModel(
        scope = holder.initOrGetScope(),
        parameters = { parametersOf(startAuthArgs) }
    )
) {
    // Keyed on model, so a new view model re-reads the scope. With the default model argument,
    // initOrGetScope has already run before this getScope call.
    val scope = remember(model) { holder.getScope() }
    val uiState by model.uiState.collectAsState()
    val navigateAction by model.navigateActionFlow.collectAsState()

    // Remembering the method references keeps the same lambda instances across recompositions, so
    // AuthLayout and BackHandler get stable callbacks.
    val onCloseClick = remember { model::closeAuthFlow }
    val onNavBackClick = remember { model::openPrevScreen }

    // Recomputed only when the args or the screen change. For example, needSkipButtonOnStartScreen
    // true on TabAuth gives true, while a null additionalInfo gives false because null == true is
    // false.
    val showSkipButton = remember(startAuthArgs, uiState.screen) {
        startAuthArgs.additionalInfo?.needSkipButtonOnStartScreen == true &&
                (uiState.screen == AuthScreen.StartAuth || uiState.screen == AuthScreen.TabAuth)
    }

    // Turned off once a navigation action is pending, so back presses during the exit or hand-off
    // no longer call openPrevScreen.
    BackHandler(enabled = navigateAction == null, onBack = onNavBackClick)

    // The back callback is passed only when navBackIsVisible is set, and null leaves no back
    // handler in the layout. SelectCountry is marked non-dismissible, and LastAuthorise uses the
    // modal layout type instead of full screen.
    AuthLayout(
        onBack = if (uiState.navBackIsVisible) onNavBackClick else null,
        onClose = onCloseClick,
        isNonDismissible = uiState.screen == AuthScreen.SelectCountry,
        layoutType = if (uiState.screen == AuthScreen.LastAuthorise) {
            AuthLayoutType.LAST_AUTHORISATION_MODAL
        } else {
            AuthLayoutType.FULL_SCREEN
        },
        footerContent = {
            if (showSkipButton) SkipButton(close = onCloseClick)
        },
        content = { ShowScreen(screen = uiState.screen, scope = scope, navigator = composeNavigator) }
    )

    // Runs after the layout is composed and reacts only to changes in navigateAction.
    HandleNavActionEffect(navigateAction = navigateAction, composeNavigator = composeNavigator)
}

@Composable
private fun HandleNavActionEffect(
    navigateAction: AuthViewModel.NavigateAction?,
    composeNavigator: ComposeFeatureNavigator
) {
    // Keyed on the action, so recomposing with the same action value does not repeat the
    // navigation. A new action cancels the previous effect and starts again.
    LaunchedEffect(navigateAction) {
        when (navigateAction) {
            is AuthViewModel.NavigateAction.CloseAuth -> {
                composeNavigator.popBackStackOrClose()
            }

            is AuthViewModel.NavigateAction.ShowExternal -> {
                // Both ShowExternal variants go through one show call. The screen is chosen by
                // subtype and built from that action's args, with ClearCurrentFromBackStack as
                // popupTo.
                composeNavigator.show(
                    screen = when (navigateAction) {
                        is AuthViewModel.NavigateAction.ShowExternal.AttachMail ->
                            ComposeScreen.UserAttach.Mail(navigateAction.args)
                        is AuthViewModel.NavigateAction.ShowExternal.RalvaNo ->
                            ComposeScreen.UserAttach.Phone(navigateAction.args)
                    },
                    popupTo = ComposeFeatureNavigator.PopupTo.ClearCurrentFromBackStack
                )
            }

            // Null means no navigation is pending, so nothing happens.
            null -> {}
        }
    }
}

@Composable
internal fun ShowScreen(
    screen: AuthScreen?,
    scope: Scope,
    navigator: ComposeFeatureNavigator,
) {
    // Each AuthScreen maps to one composable. VerifyNumber and VerifyMail share
    // InputAuthCodeScreen. Only the recover, confirmation-choice and change-password screens
    // receive the navigator, and a null screen draws nothing.
    when (screen) {
        AuthScreen.StartAuth -> StartAuthScreen(scope = scope)
        AuthScreen.TabAuth -> TabAuthScreen(scope = scope)
        AuthScreen.SocialAuth -> SocialAuthScreen(scope = scope)

        AuthScreen.AuthByPhone -> InputPhoneScreen(scope = scope)
        AuthScreen.SelectCountry -> CountrySelectionScreen(scope = scope)
        AuthScreen.EnterPassword -> InputPasswordScreen(scope = scope)
        AuthScreen.RecoverPassword -> RecoverPasswordScreen(scope = scope, composeNavigator = navigator)

        AuthScreen.VerifyNumber,
        AuthScreen.VerifyMail -> InputAuthCodeScreen(scope = scope)

        AuthScreen.SetPassword -> SetPasswordScreen(scope = scope)
        AuthScreen.CreateProfile -> AuthCreateProfileScreen(scope = scope)
        AuthScreen.PasswordConfirmationChoice-> PasswordConfirmationScreen(scope = scope, composeNavigator = navigator)
        AuthScreen.ChangePasswordNoMail -> ChangePasswordNoMailScreen(scope = scope, composeNavigator = navigator)
        AuthScreen.LastAuthorise -> LastLoginScreen(scope = scope)
        null -> {}
    }
}

@Composable
internal fun ColumnScope.SkipButton(close: () -> Unit) {
    val context = LocalContext.current
    // On non-tablets, a weighted spacer of at least 16 dp takes the free height above the button,
    // pushing it to the bottom of the column. On tablets the button follows the previous content
    // directly.
    if (!context.isTablet()) {
        LitresWeightSpacer(height = 16.dp, weight = 1f)
    }
    LitresButton(
        modifier = Modifier
            .align(alignment = Alignment.CenterHorizontally)
            .padding(horizontal = 16.dp),
        type = ButtonType.Tertiary,
        text = stringResource(R.string.feedback_skip),
        onClick = close
    )
}
