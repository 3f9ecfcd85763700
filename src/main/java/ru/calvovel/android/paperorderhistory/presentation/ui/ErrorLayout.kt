/*
 * Lays out the shared error state inside a caller's column between weighted spacers, and passes
 * the error type and retry click straight through.
 */
package ru.calvovel.android.paperorderhistory.presentation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.commons.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer

/**
 * Declared on ColumnScope, so it can only be called inside a Column.
 */
@Composable
@Suppress("MagicNumber")
fun ColumnScope.ErrorLayout(
    type: CommonErrorStateType,
    onRetryClick: () -> Unit
) {
    LitresWeightSpacer(weight = 1f, height = 24.dp)
    CommonErrorState(errorType = type, onRetryClick = onRetryClick, modifier = Modifier.fillMaxWidth())
    LitresWeightSpacer(weight = 3f, height = 24.dp)
}
