/*
 * Builds the social sign-in screen from a SocialAuthViewModel.UiState and routes user actions back
 * through SocialAuthCallbacks. SocialAuthLayout stacks a title, the list of social methods, the
 * terms text and the side effects in one column. SocialAuthMethods animates between a spinner and
 * the method rows that SocialAuthContent lays out. SocialAuthEffects turns the failure,
 * cancellation and running-method parts of the state into toasts and a loading dialog. The dialog
 * is suppressed while the screen's lifecycle is stopped. A preview renders the layout inside
 * AuthLayout with no-op callbacks.
 */
package ru.calvovel.android.auth.presentation.social.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.presentation.general.CancelledAuthToastEffect
import ru.calvovel.android.auth.presentation.general.OtherMethodAuthoriseItem
import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.authorization.presentation.root.ClickableAuthTerms
import ru.calvovel.android.authorization.presentation.root.TermsCallbacks
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.CircularProgressIndicator
import ru.calvovel.android.design.compose.components.LoadingDialog
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
internal fun SocialAuthLayout(
    state: SocialAuthViewModel.UiState,
    callbacks: SocialAuthCallbacks,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SocialAuthTitle()

        LitresSpacer(24.dp)

        // Only the list part of the state goes to the methods block, so changes to failure or
        // loading state do not restart its animation.
        SocialAuthMethods(
            state = state.socNetState,
            onClick = callbacks.onClick,
        )

        LitresSpacer(24.dp)

        ClickableAuthTerms(
            callbacks = callbacks.terms,
            onTermsClick = callbacks.onTermsClick
        )

        // The effects take the whole state, because failure, cancellation and the running method
        // live at its top level rather than in the list state.
        SocialAuthEffects(state = state, callbacks = callbacks)
    }

}

@Composable
internal fun SocialAuthTitle() {
    Text(
        text = stringResource(R.string.authorization_social_auth_title),
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.contentPrimary,
        textAlign = TextAlign.Center,
        style = LitresTextStyles.title1
    )
}

@Composable
private fun SocialAuthEffects(
    state: SocialAuthViewModel.UiState,
    callbacks: SocialAuthCallbacks
) {
    // The toast is keyed on the failure, so each failure is shown once.
    ShowToastEffect(showToast = state.failure) {
        // The message comes from the failure's own string resource and is null when there is no
        // failure.
        state.failure?.let { stringResource(it.socNetStringRes) }
    }
    // Once shown, the cancelled event is consumed so it is not reported twice.
    CancelledAuthToastEffect(
        visible = state.cancelled,
        onConsumed = callbacks.cancelNotifyConsumed
    )

    // Hides the loading dialog while the screen is stopped (e.g. during external social auth)
    var isLoadingDialogVisible by remember { mutableStateOf(false) }
    // Keyed on the running method, so a new method restarts the effect. For example, tapping a
    // network sets the method, the effect restarts and the flag becomes false, so the dialog
    // shows. Opening an external app stops the screen and sets the flag true, which hides the
    // dialog. Returning starts the screen again and clears the flag.
    LifecycleStartEffect(state.authByMethod) {
        isLoadingDialogVisible = false

        onStopOrDispose {
            isLoadingDialogVisible = true
        }
    }
    // The flag is true only between a stop and the next start. The dialog therefore needs a
    // running method and a started screen.
    if (state.authByMethod != null && !isLoadingDialogVisible) {
        // Dismissing the dialog, including with Back, cancels the running authorisation rather
        // than only closing the dialog.
        LoadingDialog(
            onDismissRequest = callbacks.cancelAuth,
            dismissOnBackPress = true,
        )
    }
}

@Preview(device = "id:pixel_7")
@Composable
fun SocialAuthLayoutPreview() {
    // Remembered so the preview passes the same callbacks instance on every recomposition.
    val callbacks = remember {
        SocialAuthCallbacks(
            TermsCallbacks({ "" }, { "" }),
            { },
            { },
            { },
            { }
        )
    }
    AuthLayout({ }, { }) {
        SocialAuthLayout(state = SocialAuthViewModel.UiState.createPreviewState(), callbacks = callbacks)
    }
}

@Composable
internal fun ColumnScope.SocialAuthMethods(
    state: SocialAuthViewModel.SocListState,
    onClick: (SocNet) -> Unit,
) {
    // A new transition runs whenever the list state is not equal to the previous one, for example
    // from InProgress to Complete.
    AnimatedContent(
        targetState = state,
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
    ) { targetState ->
        SocialAuthContent(state = targetState, onClick = onClick)
    }
}

/**
 * The loaded methods flow in centred rows with 8 dp gaps; while the list loads a spinner is shown.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SocialAuthContent(
    state: SocialAuthViewModel.SocListState,
    onClick: (SocNet) -> Unit,
) {
    when (state) {
        is SocialAuthViewModel.SocListState.Complete -> FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        ) {
            state.socNetList.forEach { item ->
                // Keyed by the item so its remembered state follows it when the list reorders.
                key(item) {
                    OtherMethodAuthoriseItem(
                        item = item,
                        onSocNetClick = onClick,
                        onOtherMethodClick = remember { {} },
                    )
                }
            }
        }
        // The spinner is centred horizontally by the align modifier on the surrounding
        // AnimatedContent.
        SocialAuthViewModel.SocListState.InProgress -> CircularProgressIndicator()
    }
}
