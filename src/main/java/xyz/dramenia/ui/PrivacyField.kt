package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class PrivacyField(field: Question) : BaseField<Question>(field) {

    private val onPrivacyChanged: (Boolean) -> Unit = { isChecked ->
        showError(false)
        result.tokens.clear()

        if (isChecked) {
            result.tokens.add(isChecked.toString())
        }
        listener().onFieldChanged(this)
    }

    @Composable
    override fun OnComposeContent() = PrivacyFieldCompose(onChange = onPrivacyChanged)

}
