/*
 * Renders PrivacyFieldContent inside a FeedbackFieldColumn within a ComposeContainer, passing the
 * result callback straight through.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
internal fun PrivacyFieldCompose(resultCallback: (Boolean) -> Unit) {
    ComposeContainer {
        FeedbackFieldColumn {
            PrivacyFieldContent(resultCallback)
        }
    }
}
