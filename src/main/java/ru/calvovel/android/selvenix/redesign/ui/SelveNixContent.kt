/*
 * Renders the screen's content slot as a Compose lambda that receives padding, choosing output
 * from the captured UI state. Initial emits an empty group, Loaded passes the padding to
 * loadedStateLayout, and any other state throws. The lambda also records whether the padding
 * changed, skips when the composer allows it, and wraps its work in trace events only while
 * tracing is active.
 */
package ru.calvovel.android.selvenix.redesign.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.bc_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class SelveNixContent(private val state: SelveNixUiState) :
    Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(values: PaddingValues, composer: Composer, intValue: Int) {

        var `$changed` = intValue

        // When the caller leaves the padding bits (mask 6) at zero, ask the composer and record 4
        // for changed or 2 for unchanged.
        if (intValue and 6 == 0) {
            `$changed` = `$changed` or if (composer.changed(values)) 4 else 2
        }
        // The body runs unless the flags read 18 under mask 19. For example, intValue 0 with
        // unchanged padding gives 2, and 2 and 19 is 2, so the body still runs.
        if (composer.shouldExecute(`$changed` and 19 != 18, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1031255487,
                    `$changed`,
                    -1,
                    "ru.calvovel.android.selvenix.redesign.ui.SelveNixLayout.<anonymous> (SelveNixScreen.kt:67)"
                )
            }

            when (state) {
                SelveNixUiState.Initial -> {
                    // Initial draws nothing but still opens and closes its own keyed group.
                    composer.startReplaceGroup(-231081377)
                    composer.endReplaceGroup()
                }

                is SelveNixUiState.Loaded -> {
                    composer.startReplaceGroup(1100925876)
                    // Only the padding bits (mask 14) are passed on to the loaded layout.
                    loadedStateLayout(values, state, composer, `$changed` and 14)
                    composer.endReplaceGroup()
                }

                else -> {
                    throw bc_2.c(composer, 1100922848)
                }
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }

        } else {
            // Skipping keeps this group's previous output as it is.
            composer.skipToGroupEnd()

        }
    }
}
