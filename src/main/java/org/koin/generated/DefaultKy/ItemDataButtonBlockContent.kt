/*
 * Holds a button's text, modifier and color and, when invoked in composition, renders them through
 * itemDataButtonBlockText.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ItemDataButtonBlockContent(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
) {
    @Composable
    operator fun invoke() {
        itemDataButtonBlockText(text, modifier, color)
    }
}
