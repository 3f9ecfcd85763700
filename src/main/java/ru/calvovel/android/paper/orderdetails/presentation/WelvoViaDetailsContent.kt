/*
 * Builds the padding-slot content lambda that renders WelvoViaDetailsLayout from the current UI
 * state and screen flags.
 */
package ru.calvovel.android.paper.orderdetails.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * The state holders are read inside the lambda, so the layout sees their latest values each time
 * it composes. Only the bottom inset of the slot padding is passed on, as navigationBarHeight; the
 * top and side insets are dropped.
 */
fun WelvoViaDetailsContent(
    callbacks: WelvoViaDetailsCallbacks,
    isRefreshing: MutableState<Boolean>,
    isEnabled: MutableState<Boolean>,
    isBottomSheetVisible: MutableState<Boolean>,
    modifier: Modifier,
    uiState: State<WelvoViaDetailsUiState>
): @Composable (PaddingValues) -> Unit = { padding ->
    WelvoViaDetailsLayout(
        uiState = uiState.value,
        callbacks = callbacks,
        isRefreshing = isRefreshing.value,
        isEnabled = isEnabled.value,
        isSheetVisible = isBottomSheetVisible.value,
        modifier = modifier,
        navigationBarHeight = padding.calculateBottomPadding()
    )
}
