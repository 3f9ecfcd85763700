/*
 * Shows ImagePreviewDialog, using the title and dismiss callback from a ScreenState, inside a
 * Compose restart group with a fixed key. Each invoke opens the group, emits trace events only
 * while tracing is active, draws the dialog and closes the group. It then registers a new instance
 * of itself, carrying the updated flags, as the scope Compose re-runs on recomposition.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ImagePreviewContentLambda(private val dialog:ScreenState, private val changedFlags: Int):Lambda<Unit>(2), (Composer, Int) -> Unit {

    // The restart flags come from the constructor; the passed value is not used.
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Bit 1 is ORed in before updateChangedFlags, and the result is used both for the trace
        // event and for the restarted copy.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        val restartComposer = composer.startRestartGroup(151089196)
        if (isTraceInProgress()) {
            traceEventStart(
                151089196,
                updatedFlags,
                -1,
                "feedback.shared.sdk.ui.pages.fields.base.compose.components.preview.ImagePreviewDialog.OnComposeContent (ImagePreviewDialog.kt:46)",
            )
        }

        ImagePreviewDialog(
            dialog.title,
            dialog.onDismiss,
            restartComposer,
            0,
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // The safe call skips registration when endRestartGroup returns no scope.
        restartComposer.endRestartGroup()?.updateScope(ImagePreviewContentLambda(dialog, updatedFlags))
    }
}
