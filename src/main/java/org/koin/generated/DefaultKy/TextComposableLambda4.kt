/*
 * Wraps a call to offerMediumDescriptionText with its captured text, modifier, alignment, font
 * size, enabled flag and layout callback, so it can be run again given only a composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

internal class TextComposableLambda4(
    private val text: String,
    private val modifier: Modifier,
    private val textAlign: TextAlign?,
    private val fontSize: Long,
    private val enabled: Boolean,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val flags: Int,
    private val extraFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The incoming changed value is unused: the captured flags get bit 0 set and go through
        // updateChangedFlags, while extraFlags pass unchanged.
        offerMediumDescriptionText(
            text,
            modifier,
            textAlign,
            fontSize,
            enabled,
            onTextLayout,
            composer,
            updateChangedFlags(flags or 0x00000001),
            extraFlags
        )
    }
}
