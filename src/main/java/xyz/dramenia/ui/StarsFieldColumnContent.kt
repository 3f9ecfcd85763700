/*
 * Emits the stars field's column body in order: header, stars row, error text. The rating listener
 * goes to the stars row. The flags captured from the enclosing call decide how the stars row is
 * told whether its listener changed.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Column content of the stars field capturing [ratingListener] + `$changed`:
 * header, stars row and error text.
 */
internal class StarsFieldColumnContent(
    private val changedBits: Int,
    private val ratingListener: (Int) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, localChanged: Int) {
        // The body is skipped only when the flags report no change and the composer allows
        // skipping; otherwise it is drawn inside optional trace markers.
        if ((localChanged and 0x51 != 16) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1308113689,
                    localChanged,
                    -1,
                    "feedback.shared.sdk.ui.pages.fields.stars.compose." +
                        "StarsFieldCompose.<anonymous>.<anonymous> (StarsFieldCompose.kt:12)",
                )
            }
            FeedbackHeaderText(composer, 0)
            // Masking with 0xE passes on only the listener's change bits.
            StarsRow(ratingListener, composer, changedBits and 0xE)
            FeedbackErrorTextField(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps the previous output unchanged.
            composer.skipToGroupEnd()
        }
    }
}
