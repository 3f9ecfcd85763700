/*
 * Wraps a click handler as ColumnScope content, so a ButtonCompose using that handler can be
 * passed where column content is expected. The scope itself is not used.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class ResultButtonContent(val onClick: () -> Unit) :
    @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        ButtonCompose(onClick)
    }
}
