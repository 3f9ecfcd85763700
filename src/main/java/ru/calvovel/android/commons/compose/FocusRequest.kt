/*
 * Compose helpers that request focus once a bottom sheet, read from a composition local, is
 * expanded or absent. The second helper also checks a saved flag that starts from
 * localNeedToRequestFocus and is set to true when its effect is disposed.
 */
package ru.calvovel.android.commons.compose

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusRequester

/**
 * Defaults to false, so the saved flag in RequestFocusIfNeededAndExpanded starts off unless a
 * provider higher in the tree overrides it.
 */
val localNeedToRequestFocus =
    staticCompositionLocalOf<Boolean> { false }

val localBottomSheetState =
    staticCompositionLocalOf<SheetValue?> { null }


@Composable
fun RequestFocusIfExpanded(
    focusRequester: FocusRequester,
) {
    val bottomSheetState = localBottomSheetState.current

    LaunchedEffect(bottomSheetState) {
        // Null is the local's default when nothing provides it, which counts as having no sheet
        // and still requests focus.
        if (bottomSheetState == SheetValue.Expanded || bottomSheetState == null) {
            focusRequester.requestFocus()
        }
    }
}

@Composable
fun RequestFocusIfNeededAndExpanded(
    focusRequester: FocusRequester,
) {
    val needToRequestFocus = localNeedToRequestFocus.current
    val bottomSheetState = localBottomSheetState.current

    val callFocusState = rememberSaveable {
        mutableStateOf(needToRequestFocus)
    }
    LaunchedEffect(bottomSheetState) {
        if ((bottomSheetState == SheetValue.Expanded || bottomSheetState == null) && callFocusState.value) {
            focusRequester.requestFocus()
        }
    }

    DisposableEffect(Unit) {
        FocusRequestRequestFocusIfNeededAndExpandedLambdaInlinedOnDisposeClosure4x0x1(callFocusState)
    }
}
