package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class StarsField(field: Question) : BaseField(field) {
    val onStarSelected = { position: Int ->
        with(answer) {
            // Only one token is ever kept, so a new star replaces the previous one.
            tokens.clear()
            tokens.add(position.toString())
        }
        isDirty = false
        callbacks().onChanged(this)
    }

    @Composable
    override fun OnComposeContent() {
        StarsField(onStarSelected = onStarSelected)
    }
}
