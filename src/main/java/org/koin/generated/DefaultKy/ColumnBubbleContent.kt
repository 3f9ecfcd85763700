/*
 * Builds a ColumnScope content lambda instead of drawing directly, so callers can pass it as a
 * bubble slot.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Bubble body: a spacer filled with [backgroundColor] and the label [text] drawn on top of it.
 */
fun ColumnBubbleContent(
    backgroundColor: Color,
    text: String,
    textColor: Color
): @Composable ColumnScope.() -> Unit = {
    Box {
        // matchParentSize follows the Box size without setting it, so the label alone sizes the
        // bubble and the fill covers label plus padding.
        Spacer(Modifier.matchParentSize().background(backgroundColor))
        TextCollection.offerMediumAdLabelText(
            text,
            Modifier.padding(Dimens.bubblePadding),
            color = textColor
        )
    }
}
