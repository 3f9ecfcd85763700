/*
 * Lays out caller content in a full-width column on the theme's light surface color, with 16dp
 * inner padding. After each layout it writes the column's position within its parent into the
 * shared LocalOffset state, so any composable reading that state sees where the column sits.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp

@Composable
fun privacyColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val offsetState = LocalOffset.current

    val theme = LocalFeedbackConfig.current

    Column(
        modifier = modifier
        .background(theme.surfaceLightColor.toColor())
        .fillMaxWidth()
        .onGloballyPositioned {
            // The callback sits before the padding in the chain, so the position it reports
            // belongs to the column's outer bounds.
            offsetState.value = it.positionInParent()
        }
            .padding(16.dp),
    ) {
        content()
    }
}
