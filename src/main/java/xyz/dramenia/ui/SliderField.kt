/*
 * Each slider change replaces the result tokens with the number as text, clears the error flag and
 * reports this field as target.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class SliderField(
    field: Question,
) : BaseField(field) {

    val onValueChange: (Int) -> Unit = {
        result.tokens.clear()
        result.tokens.add(it.toString())
        setErrorState(false)
        listener.setTarget(this)
    }

    @Composable
    override fun OnComposeContent() {
        SliderFieldCompose(onValueChange)
    }
}
