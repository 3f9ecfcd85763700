/*
 * Column body for a slider field. Unless composition can skip it, it emits the header, then the
 * slider wired to onValueChange, then the error text, in that order.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

class SliderFieldContent(
    private val flags: Int,
    private val onValueChange: (Int) -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            FeedbackHeaderText(composer, 0)
            // Only the bits in 0xe pass through; for example, flags 0x1F forwards 0xE.
            FeedbackSlider(
                onValueChange,
                composer,
                flags and 0xe
            )
            FeedbackErrorTextField(composer, 0)
        }
    }
}
