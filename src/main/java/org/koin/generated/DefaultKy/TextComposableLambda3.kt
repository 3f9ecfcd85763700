/*
 * Restart lambda that calls TextCollection.errorDescriptionText again with the captured arguments
 * when Compose recomposes that call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

class TextComposableLambda3(
    private val text: String,
    private val modifier: Modifier?,
    private val textAlign: TextAlign?,
    private val maxLines: Int,
    private val color: Color,
    private val onTextChange: ((String) -> Unit)?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags argument is ignored, and only the flags captured at construction are
     * used.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit is set on the captured changed flags before updateChangedFlags, while the
        // default flags pass through unchanged.
        TextCollection.errorDescriptionText(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            maxLines = maxLines,
            color = color,
            onTextChange = onTextChange,
            composer = composer,
            changedFlags = updateChangedFlags(changedFlags or 1),
            defaultFlags = defaultFlags
        )
    }

}
