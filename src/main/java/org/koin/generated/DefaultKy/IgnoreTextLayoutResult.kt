/*
 * Composable that passes each of its arguments to NormalView unchanged and in the same order, and
 * adds no state or layout of its own.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

@Composable
internal fun IgnoreTextLayoutResult(
    buttonText: String,
    onClick: ClickAction2,
    backgroundColor: Long,
    textColor: Long,
    enabled: Boolean,
    expanded: Boolean,
    onTextOverflow: (Boolean) -> Unit
) {
    NormalView(buttonText, onClick, backgroundColor, textColor, enabled, expanded, onTextOverflow)
}
