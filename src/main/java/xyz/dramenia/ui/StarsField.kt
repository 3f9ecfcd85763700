/*
 * A star-rating field. Choosing a star replaces the answer tokens with that position as text,
 * clears the error state and sets this field as the listener's target.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class StarsField(field: Question) : BaseField(field) {
    val onStarSelected = { position: Int ->
        with(result) {
            tokens.clear()
            tokens.add(position.toString())
        }
        setErrorState(false)
        listener.setTarget(this)
    }

    @Composable
    override fun OnComposeContent() {
        StarsField(onStarSelected = onStarSelected)
    }
}
