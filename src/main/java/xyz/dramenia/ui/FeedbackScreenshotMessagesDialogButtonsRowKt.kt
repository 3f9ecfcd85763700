/*
 * Lays out dialog action buttons in a full-width row, packed toward the end edge and top-aligned.
 * The larger top padding separates the buttons from the content above them.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackScreenshotMessagesDialogButtonsRow(content: @Composable RowScope.() -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(
            start = 8.dp,
            top = 32.dp,
            end = 8.dp,
            bottom = 8.dp
        ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        content = content
    )
}
