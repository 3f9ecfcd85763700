/*
 * Runs content only while the current LocalBooleanState value is true; otherwise nothing is
 * composed.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
public fun VisibleContent(content: @Composable () -> Unit) {
    if (LocalBooleanState.current.value) content()
}
