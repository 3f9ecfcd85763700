package ru.calvovel.android.auth.presentation.social.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel
import ru.calvovel.android.authorization.presentation.root.AuthLayout
import ru.calvovel.android.authorization.presentation.root.ClickableAuthTerms
import ru.calvovel.android.authorization.presentation.root.TermsCallbacks
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LoadingDialog
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Order in the column is title, methods, then terms; the effects add no layout of their own.
 */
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

        SocialAuthMethods(
            state = state.socNetState,
            onClick = callbacks.onClick,
        )

        LitresSpacer(24.dp)

        ClickableAuthTerms(
            termsCallbacks = callbacks.terms,
            callbacks.onTermsClick
        )

        SocialAuthEffects(state = state, callbacks = callbacks)
    }

}

@Composable
private fun SocialAuthTitle() {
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
    // onDismiss consumes the failure so the toast is shown for it only once.
    ShowToastEffect(
        state = state.failure,
        onDismiss = { state.failure?.consume() }
    )
    // Besides consuming the cancelled event, dismissing this toast also forwards the cancellation
    // through onCancel.
    ShowToastEffect(
        state = state.cancelled,
        onDismiss = {
            state.cancelled?.consume()
            callbacks.onCancel()
        }
    )

    // Hides the loading dialog while the screen is stopped (e.g. during external social auth)
    var isLoadingDialogVisible by remember { mutableStateOf(false) }
    // Keyed on authByMethod, so the effect restarts whenever a new auth method begins; a start
    // after any stop resets the flag so the dialog can show again.
    LifecycleStartEffect(state.authByMethod) {
        isLoadingDialogVisible = false

        // Runs on ON_STOP and when the key changes or the effect leaves composition, so the flag
        // stays true until the next start.
        onStopOrDispose {
            isLoadingDialogVisible = true
        }
    }
    // The dialog needs both an auth in progress and the screen started; with authByMethod null
    // nothing is shown whatever the flag holds.
    if (state.authByMethod != null && !isLoadingDialogVisible) {
        LoadingDialog(
            onCancel = callbacks.cancelAuth,
            cancellable = true,
        )
    }
}

@Preview(device = "id:pixel_7")
@Composable
fun SocialAuthLayoutPreview() {
    // Remembered so the preview keeps one set of no-op callbacks across recompositions.
    val callbacks = remember {
        SocialAuthCallbacks(
            TermsCallbacks({ }, { }),
            { },
            { },
            { },
            { }
        )
    }
    AuthLayout({ }, { }) {
        SocialAuthLayout(state = SocialAuthViewModel.UiState(), callbacks = callbacks)
    }
}

@Composable
private fun ColumnScope.SocialAuthMethods(
    state: SocialAuthViewModel.SocListState,
    onClick: (SocNet) -> Unit,
) {
    // A change of socNetState swaps the method list with an animation instead of replacing it at
    // once.
    AnimatedContent(
        targetState = state,
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
    ) { targetState ->
        SocialAuthContent(state = targetState, onClick = onClick)
    }
}
