/*
 * Wraps a Question as a field whose content is ImageFieldCompose.content shown inside
 * ComposeContainer.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class ImageField(field: Question) : BaseField(field) {
    @Composable
    override fun OnComposeContent() {
        ComposeContainer(ImageFieldCompose.content)
    }
}
