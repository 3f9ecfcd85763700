/*
 * Places slider content in the shared feedback container and column, forwarding resultCallback
 * unchanged.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
fun SliderFieldCompose(resultCallback: (Int) -> Unit) {
    ComposeContainer.Content {
        FeedbackFieldColumn(
            content = {
                SliderFieldContent(resultCallback)
            }
        )
    }

}
