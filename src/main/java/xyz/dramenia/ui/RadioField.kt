package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class RadioField(field: Question) : BaseField<Question>(field) {

    /**
     * A radio field holds at most one answer. Earlier tokens and values are cleared first, and an
     * option with empty text leaves the answer empty.
     */
    private val onItemSelected: (CheckOption) -> Unit = { item: CheckOption ->
        with(answer) {
            tokens.clear()
            values.clear()
            if (item.text.isNotEmpty()) {
                tokens.add(item.text)
                values.add(item.value)
            }
        }
        refresh(reset = false)
        listener.onFieldChanged(this@RadioField)
    }

    @Composable
    override fun OnComposeContent() {
        RadioGroup.Content(onItemSelected)
    }
}
