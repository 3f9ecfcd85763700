/*
 * Wraps the image field's content in the shared field container.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
internal fun ImageFieldCompose() {
    FieldContainer {
        ImageFieldContent()
    }
}
