/*
 * Shows the configured required-field warning under a feedback field while the shared error flag
 * is set.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun FeedbackErrorTextField() {
    val hasErrorState = LocalFlagState.current
    val required = LocalFeedbackConfig.current.required()
    // The warning needs a required rule in the config, its isRequired set, and the error flag
    // true; otherwise nothing is drawn.
    if (required != null && required.isRequired && hasErrorState.value) {
        val feedbackTheme = LocalFeedbackTheme.current
        FeedbackText(
            text = required.warning,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            font = feedbackTheme.fontP2,
            color = feedbackTheme.errorColorPrimary,
            textAlignment = TextAlign.Start
        )
    }
}
