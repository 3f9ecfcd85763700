package ru.calvovel.android.design.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Secondary-style LitresButton; the background and short state come from LocalButtonBackground and
 * LocalButtonShortState like every LitresButton.
 */
@Composable
fun LitresSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    LitresButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        type = ButtonType.Secondary,
        enabled = enabled,
    )
}

/**
 * Primary-style LitresButton, the counterpart of LitresSecondaryButton.
 */
@Composable
fun LitresPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    LitresButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        type = ButtonType.Primary(isAccent = false),
        enabled = enabled,
    )
}
