/*
 * Restart lambda for TextCollection.infoCardLongDescriptionText: each call renders the description
 * again with the captured text, modifier, alignment, color and layout callback, so that composable
 * can recompose on its own.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

internal class StyledTextComposable2(
    private val text: String,
    private val modifier: Modifier,
    private val textAlign: TextAlign,
    private val color: Long,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        TextCollection.infoCardLongDescriptionText(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            color = color,
            onTextLayout = onTextLayout,
            composer = composer,
            changed = updateChangedFlags(this.changed or 1),
            defaultFlags = defaultFlags,
        )
    }
}
