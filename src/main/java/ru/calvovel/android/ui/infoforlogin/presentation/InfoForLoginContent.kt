/*
 * Picks one of three layouts by matching the view model state, passing innerPadding only to the
 * data layout and the state's isLoading flag to both non-initial layouts.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import ru.calvovel.android.design.compose.components.LoadingDialog

/**
 * Screen content: a loading dialog, the empty state or the login data, depending on [uiState].
 */
class InfoForLoginContent(
    private val uiState: InfoForLoginViewModel.UiState,
    private val callbacks: InfoForLoginCallbacks
) {
    /**
     * As an invoke operator, an instance is called like a composable function, for example
     * content(innerPadding).
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        when (uiState) {
            is InfoForLoginViewModel.UiState.Init -> {
                // Init shows only the dialog, with a no-op lambda as its first argument.
                LoadingDialog({}, false)
            }

            is InfoForLoginViewModel.UiState.EmptyState -> {
                // Because uiState is a private val, it is smart-cast here, so isLoading is read
                // without an explicit cast.
                EmptyStateLoginLayout(
                    callbacks.onAuthClicked,
                    uiState.isLoading
                )
            }

            is InfoForLoginViewModel.UiState.Data -> {
                showDataLayout(
                    uiState, callbacks, innerPadding,
                    uiState.isLoading
                )
            }
        }
    }
}
