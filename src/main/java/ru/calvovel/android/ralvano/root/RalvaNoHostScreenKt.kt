/*
 * Hosts the phone-attach flow in Compose. RalvaNoHostScreen collects the view model's UI action
 * state, turns an OpenScreen action into the screen to draw, and passes it to ShowScreen inside
 * AuthLayout together with the Koin scope from RalvaNoScopeHolder. Both system and toolbar back
 * presses go to the view model. When the action becomes Close, HandleUiActionEffect posts the
 * outcome to the host fragment as fragment results, pops or closes the navigator, and on success
 * shows a snackbar chosen by the attach process type. The scope is read with getScope, so
 * initScope must have created it before this screen is composed.
 */
@file:JvmName("RalvaNoHostScreenKt")

package ru.calvovel.android.ralvano.root

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.androidx.compose.koinViewModel
import ru.calvovel.android.ralvano.presentation.add.AddPhoneNumberScreen
import ru.calvovel.android.ralvano.presentation.confirm.ConfirmPhoneNumberScreen
import ru.calvovel.android.authorization.presentation.CountrySelectionScreen
import ru.calvovel.android.authorization.presentation.code.ui.InputAuthCodeScreen
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.AttachProcessType
import ru.calvovel.android.strings.R

/**
 * Key of a fragment result sent with an empty bundle, so listeners get the signal but no payload.
 * It is sent only after a successful close whose action has afterBonusAnnounce set.
 */
const val ATTACH_PHONE_AFTER_BONUS_ANNOUNCE_FRAGMENT_RESULT = "ATTACH_PHONE_AFTER_BONUS_ANNOUNCE_FRAGMENT_RESULT"

@Composable
fun RalvaNoHostScreen(
    ralvaNoArgs: RalvaNoArgs,
    composeNavigator: ComposeFeatureNavigator,
    viewModel: RalvaNoViewModel = koinViewModel { parametersOf(ralvaNoArgs) },
    provider: RalvaNoScopeHolder = koinInject(),
    snackBarProvider: SnackbarDependencyProvider = koinInject(),
) {
    // remember keeps the scope from the first composition, so recompositions keep rendering with
    // the same scope instance.
    val scope: Scope = remember { provider.scope }
    val uiActionState: State<RalvaNoViewModel.UiAction> = viewModel.uiActionFlow.collectAsState()
    val uiAction: RalvaNoViewModel.UiAction = uiActionState.value
    val snackbarDependencyProvider = snackBarProvider
    // None and Close both map to null, so the layout body draws nothing while the flow is idle or
    // closing.
    val screen = when (uiAction) {
        is RalvaNoViewModel.UiAction.OpenScreen -> {
            uiAction.screen
        }

        is RalvaNoViewModel.UiAction.None,
        is RalvaNoViewModel.UiAction.Close,
            -> {
            null
        }
    }
    val openSelectionCountry = screen == AttachUserPhoneScreen.SelectionCountry
    // remember keeps the same callback objects across recompositions for BackHandler and
    // AuthLayout.
    val onCloseClick = remember { viewModel::closeAttachFlow }
    val onNavBackClick = remember { viewModel::onNavBackClicked }
    BackHandler(onBack = onNavBackClick)
    AuthLayout(
        onBack = onNavBackClick.takeIf {
            screen is AttachUserPhoneScreen.SelectionCountry
                    || screen is AttachUserPhoneScreen.VerifyOtp && screen.veryMfaFlow == null
        },
        onClose = onCloseClick,
        isNonDismissible = openSelectionCountry,
    ) {
        ShowScreen(screen = screen, scope = scope)
    }
    HandleUiActionEffect(
        uiAction = uiActionState.value,
        composeNavigator = composeNavigator,
        snackbarDependencyProvider = snackbarDependencyProvider,
    )
}

@Composable
fun HandleUiActionEffect(
    uiAction: RalvaNoViewModel.UiAction,
    composeNavigator: ComposeFeatureNavigator,
    snackbarDependencyProvider: SnackbarDependencyProvider,
) {
    // Keyed on the action, so the effect restarts only when a different action value arrives, not
    // on each recomposition.
    LaunchedEffect(uiAction) {
        when (uiAction) {
            is RalvaNoViewModel.UiAction.Close -> {
                // Sent on every Close, failed ones included, with the success flag and phone
                // number, before the navigator pops.
                composeNavigator.hostFragment.setFragmentResult(
                    "attach_phone_result_key",
                    bundleOf(
                        "attach_phone_result_value" to uiAction.success,
                        "attach_phone_result_phone_number_value" to uiAction.userPhoneNumber
                    )
                )
                composeNavigator.popBackStackOrClose()
                // The bonus-announce result and the snackbar appear only when the close reports
                // success.
                if (uiAction.success) {
                    if (uiAction.afterBonusAnnounce) {
                        composeNavigator.hostFragment.setFragmentResult(
                            ATTACH_PHONE_AFTER_BONUS_ANNOUNCE_FRAGMENT_RESULT,
                            bundleOf()
                        )
                    }
                    // As an expression with no else branch, this when must cover every
                    // AttachProcessType, so each type maps to exactly one message.
                    val resId = when (uiAction.attachProcessType) {
                        AttachProcessType.Add -> {
                            R.string.authorization_phone_is_added
                        }

                        AttachProcessType.Change -> {
                            R.string.authorization_phone_is_changed
                        }

                        AttachProcessType.Confirmation -> {
                            R.string.authorization_phone_is_confirmed
                        }
                    }
                    snackbarDependencyProvider.showMessage(resId)
                }
            }

            else -> {}
        }
    }
}

@Composable
fun ShowScreen(screen: AttachUserPhoneScreen?, scope: Scope) {
    // A null screen draws nothing.
    when (screen) {
        is AttachUserPhoneScreen.ConfirmNumber -> {
            ConfirmPhoneNumberScreen(
                scope = scope,
                source = screen.ralvaNoSource
            )
        }

        is AttachUserPhoneScreen.VerifyOtp -> {
            InputAuthCodeScreen(scope)
        }

        is AttachUserPhoneScreen.InputPhoneNumber -> {
            AddPhoneNumberScreen(
                scope = scope,
                ralvaNoSource = screen.ralvaNoSource,
                args = screen.args
            )
        }

        is AttachUserPhoneScreen.SelectionCountry -> {
            CountrySelectionScreen(scope)
        }

        null -> {}
    }
}
