/*
 * Check-option form field: each selection change rewrites the result's tokens with option labels
 * and its values with option values, clears the error and passes itself to the listener.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

class CheckField(field: Question) : BaseField(field) {

    val itemsListener: (List<CheckOption>) -> Unit = { items ->
        result.tokens.clear()
        result.values.clear()
        items.forEach {
            result.tokens.add(it.label)
        }
        items.forEach {
            result.values.add(it.value)
        }
        setErrorState(false)
        listener.setTarget(this)
    }

    @Composable
    override fun OnComposeContent() {
        CheckFieldCompose(itemsListener)
    }

}
