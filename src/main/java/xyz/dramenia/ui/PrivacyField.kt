/*
 * A consent field whose checked state is stored as result tokens.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class PrivacyField(field: Question) : BaseField(field) {

    /**
     * Checking leaves exactly one "true" token, unchecking leaves none; both clear the error
     * first.
     */
    private val onPrivacyChanged: (Boolean) -> Unit = { isChecked ->
        setErrorState(false)
        result.tokens.clear()

        if (isChecked) {
            result.tokens.add(isChecked.toString())
        }
        listener.setTarget(this)
    }

    @Composable
    override fun OnComposeContent() = PrivacyFieldCompose(onChange = onPrivacyChanged)

}
