/*
 * Hosts the attach-mail flow: it collects the view model's navigation action, draws the matching
 * step inside AuthLayout, and turns Close and ShowExternal actions into navigator calls. Every
 * step screen gets the same Koin scope from AttachMailScopeHolder, which must exist before first
 * composition. System back and the layout's buttons all route to the view model, which answers
 * with a new action.
 */
package ru.calvovel.android.attachmail.root

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.attachmail.presentation.add.AddMailScreen
import ru.calvovel.android.attachmail.presentation.confirm.ConfirmMailScreen
import ru.calvovel.android.attachmail.presentation.edit.EditMailScreen
import ru.calvovel.android.authorization.presentation.code.ui.InputAuthCodeScreen
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.android.core.models.auth.AttachProcessType
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.strings.R

@Composable
fun AttachMailHostScreen(
    attachMailArgs: AttachMailArgs,
    composeNavigator: ComposeFeatureNavigator,
    model: AttachMailViewModel = koinViewModel { parametersOf(attachMailArgs) },
    holder: AttachMailScopeHolder = koinInject(),
    provider: SnackbarDependencyProvider = koinInject()
) {
    // Read once and kept across recompositions; holder.scope fails if the scope was not created
    // first.
    val scope = remember { holder.scope }
    val action by model.navigateActionFlow.collectAsState()
    // Only OpenScreen carries a step; Close, ShowExternal or no action give null, so nothing is
    // drawn while the effect below reacts.
    val screen = (action as? AttachMailViewModel.NavigateAction.OpenScreen)?.screen
    // Remembered so the same callback instances are passed on every recomposition.
    val onCloseClick = remember { model::onCloseClick }
    val onNavBackClick = remember { model::navBackClicked }
    // Always enabled, so system back reaches the view model even on steps where the layout shows
    // no back button.
    BackHandler(enabled = true, onBack = onNavBackClick)
    AuthLayout(
        // Back navigation is offered only while verifying a code within an MFA flow
        onBack = when (screen) {
            // For example, EditMail falls to else, the cast gives null, false becomes a null
            // onBack and no back button shows; VerifyOtp with verifyMfaFlow set passes
            // onNavBackClick.
            null,
            AttachUserMailScreen.InputMail,
            AttachUserMailScreen.ConfirmMail -> false

            else -> (screen as? AttachUserMailScreen.VerifyOtp)?.verifyMfaFlow != null
        }.takeIf { it }?.let { onNavBackClick },
        onClose = onCloseClick,
        content = {
            ShowScreen(
                screen = screen,
                scope = scope,
                navigator = composeNavigator,
                args = attachMailArgs
            )
        }
    )
    HandleUiActionEffect(action, composeNavigator, provider)
}

@Composable
internal fun HandleUiActionEffect(
    navigateAction: AttachMailViewModel.NavigateAction?,
    composeNavigator: ComposeFeatureNavigator,
    snackbarDependencyProvider: SnackbarDependencyProvider
) {
    // Keyed on the action, so each new action value triggers its navigation once rather than on
    // every recomposition.
    LaunchedEffect(navigateAction) {
        when (navigateAction) {
            is AttachMailViewModel.NavigateAction.Close -> {
                // The flow is left before the message is requested, and a message is requested
                // only when the close reports success.
                composeNavigator.popBackStackOrClose()
                if (navigateAction.success) {
                    val sMessage = when (navigateAction.attachProcessType) {
                        AttachProcessType.Add -> R.string.authorization_mail_is_added
                        AttachProcessType.Change -> R.string.authorization_mail_is_changed
                        AttachProcessType.Confirmation -> R.string.authorization_mail_is_confirmed
                    }
                    snackbarDependencyProvider.showMessage(sMessage)
                }
            }

            is AttachMailViewModel.NavigateAction.ShowExternal -> {
                // Opens the external screen and asks the navigator to drop the current entry from
                // the back stack.
                composeNavigator.show(
                    navigateAction.composeScreen(),
                    popupTo = ComposeFeatureNavigator.PopupTo.ClearCurrentFromBackStack
                )
            }

            else -> Unit
        }
    }
}

/**
 * Maps each external action to a navigator screen; StartAuth passes its args to
 * ComposeScreen.Auth, and any new subtype needs its own branch.
 */
private fun AttachMailViewModel.NavigateAction.ShowExternal.composeScreen(): ComposeScreen =
    when (this) {
        is AttachMailViewModel.NavigateAction.ShowExternal.StartAuth -> ComposeScreen.Auth(args)
    }

@Composable
internal fun ShowScreen(
    screen: AttachUserMailScreen?,
    scope: Scope,
    navigator: ComposeFeatureNavigator,
    args: AttachMailArgs
) = when (screen) {
    is AttachUserMailScreen.ConfirmMail -> ConfirmMailScreen(
        composeNavigator = navigator,
        scope = scope
    )

    is AttachUserMailScreen.EditMail -> EditMailScreen(scope = scope)
    is AttachUserMailScreen.VerifyOtp -> InputAuthCodeScreen(scope = scope)
    is AttachUserMailScreen.InputMail -> AddMailScreen(
        scope = scope,
        args = args,
        composeNavigator = navigator
    )
    null -> Unit
}
