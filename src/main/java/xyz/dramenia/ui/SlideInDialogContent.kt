/*
 * Renders the slide-in dialog's content by wrapping SlideInContent in a composable lambda and
 * passing it to slideInDialogCompose, with optional trace events around the call.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class SlideInDialogContent(private val dialog: SlideInDialog) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer, changed: Int
    ) {
        // The body runs unless both the changed flags and the composer allow skipping. In that
        // case the whole group is skipped.
        if (changed and 0x0b != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1589971684,
                    changed,
                    -1,
                    "feedback.shared.sdk.ui.dialogs.slidein.SlideInDialog.show.<anonymous>.<anonymous> (SlideInDialog.kt:56)"
                )
            }
            slideInDialogCompose(
                composableLambda(
                    composer,
                    1789237091,
                    true,
                    SlideInContent(dialog)
                ),
                composer,
                0x6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously composed content in place.
            composer.skipToGroupEnd()
        }
    }
}
