@file:JvmName("CloseIconKt")

package ru.calvovel.android.year.review.ui.views

import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

/**
 * Composable close icon button.
 *
 * @param modifier Modifier that'll be applied to close icon.
 * @param enabled Whether the minimum interactive component size is enforced for the icon.
 * @param onClick A callback to be invoked when the CloseIcon is clicked.
 */
@Composable
fun CloseIcon(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The enforcement flag is scoped to this subtree only, so passing false lets the icon render
    // smaller than the minimum touch target without affecting siblings.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides enabled,
    ) {
        // Modifier goes to the content, not the provider, so sizing and padding apply to the icon
        // itself.
        CloseIconContent(onClick = onClick, modifier = modifier)
    }
}
