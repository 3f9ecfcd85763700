/*
 * Single-choice form field that keeps at most one selected option in the shared result and reports
 * itself to the listener on each pick.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class RadioField(field: Question) : BaseField(field) {

    /**
     * Clearing both lists before adding keeps tokens and values paired with at most one entry
     * each. An option with an empty label leaves both lists empty.
     */
    private val onItemSelected: (CheckOption) -> Unit = { item: CheckOption ->
        with(result) {
            tokens.clear()
            values.clear()
            if (item.label.isNotEmpty()) {
                tokens.add(item.label)
                values.add(item.value)
            }
        }
        setErrorState(false)
        listener.setTarget(this@RadioField)
    }

    @Composable
    override fun OnComposeContent() {
        RadioGroup.Content(onItemSelected)
    }
}
