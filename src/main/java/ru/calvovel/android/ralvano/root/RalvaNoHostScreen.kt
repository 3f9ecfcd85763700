/*
 * Runs the phone-attach flow in Compose. The view model's UI action flow is collected into state,
 * and a screen is picked from it and drawn inside AuthLayout. A Close action posts fragment
 * results, leaves through the navigator, and on success shows a snackbar. Every child screen gets
 * the same Koin scope, taken from the holder. Back navigation, both from the layout's back arrow
 * and from the system back handler, calls the view model's openPrevScreen.
 */
package ru.calvovel.android.ralvano.root

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvano.R
import ru.calvovel.android.ralvano.presentation.add.AddPhoneNumberScreen
import ru.calvovel.android.ralvano.presentation.confirm.ConfirmPhoneNumberScreen
import ru.calvovel.android.ralvano.root.AttachUserPhoneScreen.ConfirmNumber
import ru.calvovel.android.ralvano.root.AttachUserPhoneScreen.InputPhoneNumber
import ru.calvovel.android.ralvano.root.AttachUserPhoneScreen.SelectionCountry
import ru.calvovel.android.ralvano.root.AttachUserPhoneScreen.VerifyOtp
import ru.calvovel.android.authorization.presentation.CountrySelectionScreen
import ru.calvovel.android.authorization.presentation.code.ui.InputAuthCodeScreen
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.AttachProcessType

/**
 * Posted with an empty bundle only after a successful close whose action has afterBonusAnnounce
 * set.
 */
const val ATTACH_PHONE_AFTER_BONUS_ANNOUNCE_FRAGMENT_RESULT =
    "ATTACH_PHONE_AFTER_BONUS_ANNOUNCE_FRAGMENT_RESULT"

@Composable
fun RalvaNoHostScreen(
    ralvaNoArgs: RalvaNoArgs,
    composeNavigator: ComposeFeatureNavigator,
    model: RalvaNoViewModel = koinViewModel { parametersOf(ralvaNoArgs) },
    holder: RalvaNoScopeHolder = koinInject(),
    provider: SnackbarDependencyProvider = koinInject()
) {
    // remember keeps the first Scope for all recompositions, so the child screens resolve their
    // dependencies from one scope.
    val scope = remember { holder.scope }
    val action = model.uiActionFlow.collectAsState()
    val value = action.value
    // None and Close both give null, which draws no screen and turns on the back handler below.
    val screen = when (value) {
        is RalvaNoViewModel.UiAction.None -> null
        is RalvaNoViewModel.UiAction.OpenScreen -> value.screen
        is RalvaNoViewModel.UiAction.Close -> null
    }
    val onCloseClick = remember { model::closeAttachFlow }
    val onNavBackClick = remember { model::openPrevScreen }
    // System back is caught here only while no screen is shown.
    BackHandler(enabled = screen == null, onBack = onNavBackClick)

    AuthLayout(
        if (screen is VerifyOtp && screen.veryMfaFlow == null || screen is SelectionCountry) {
            onNavBackClick
        } else {
            null
        },
        onCloseClick,
        screen == SelectionCountry
    ) {
        ShowScreen(screen = screen, scope = scope)
    }
    HandleUiActionEffect(
        uiAction = action.value,
        composeNavigator = composeNavigator,
        snackbarDependencyProvider = provider
    )
}

@Composable
fun HandleUiActionEffect(
    uiAction: RalvaNoViewModel.UiAction?,
    composeNavigator: ComposeFeatureNavigator,
    snackbarDependencyProvider: SnackbarDependencyProvider
) {
    // The effect restarts each time the action value changes. An action equal to the last one does
    // not run it again.
    LaunchedEffect(uiAction) {
        when (uiAction) {
            is RalvaNoViewModel.UiAction.Close -> {
                // The success flag is posted before the back stack is popped, so the listener also
                // gets a false result.
                composeNavigator.hostFragment.setFragmentResult(
                    "attach_phone_result_key",
                    bundleOf("attach_phone_result_value" to uiAction.success)
                )
                composeNavigator.popBackStackOrClose()
                // The extra result and the snackbar happen only on success. The message follows
                // attachProcessType, for example Change shows authorization_phone_is_changed.
                if (uiAction.success) {
                    if (uiAction.afterBonusAnnounce) {
                        composeNavigator.hostFragment.setFragmentResult(
                            ATTACH_PHONE_AFTER_BONUS_ANNOUNCE_FRAGMENT_RESULT,
                            bundleOf()
                        )
                    }
                    snackbarDependencyProvider.showMessage(
                        when (uiAction.attachProcessType) {
                            AttachProcessType.Add ->
                                R.string.authorization_phone_is_added
                            AttachProcessType.Change ->
                                R.string.authorization_phone_is_changed
                            AttachProcessType.Confirmation ->
                                R.string.authorization_phone_is_confirmed
                        }
                    )
                }
            }
            is RalvaNoViewModel.UiAction.OpenScreen,
            RalvaNoViewModel.UiAction.None,
            null -> Unit
        }
    }
}

@Composable
fun ShowScreen(screen: AttachUserPhoneScreen?, scope: Scope) {
    when (screen) {
        is InputPhoneNumber ->
            AddPhoneNumberScreen(
                scope = scope,
                ralvaNoArgs = screen.args,
                ralvaNoSource = screen.ralvaNoSource
            )
        is ConfirmNumber -> ConfirmPhoneNumberScreen(
            scope,
            ralvaNoSource = screen.ralvaNoSource
        )
        is VerifyOtp -> InputAuthCodeScreen(
            scope = scope
        )
        is SelectionCountry -> CountrySelectionScreen(
            scope = scope
        )
        // A null screen draws nothing, which leaves the layout's content empty.
        null -> {
            /* do nothing */
        }
    }
}
