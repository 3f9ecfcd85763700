/*
 * Form field for a Question whose composed content is TextFieldCompose.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class TextField(field: Question) : BaseField(field) {

    @Composable
    override fun OnComposeContent() {
        TextFieldCompose()
    }
}
