/*
 * Wraps a Question as a free-text field whose Compose content reports every text change through
 * onTextChanged.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class CommentField(field: Question) : BaseField(field) {

    /**
     * Replaces the result's tokens with the latest text and leaves them empty for empty input. It
     * then clears the error state and makes this field the listener's target.
     */
    val onTextChanged: (String) -> Unit = {
        with(result) {
            tokens.clear()
            if (it.isNotEmpty()) {
                tokens.add(it)
            }
        }
        setErrorState(false)
        listener.setTarget(this@CommentField)
    }

    @Composable
    override fun OnComposeContent() {
        CommentFieldCompose(onTextChanged)
    }
}
