/*
 * Composes the body of the screen for a state captured at construction. invoke checks whether the
 * padding changed, then either skips the group or composes the layout for Initial or Loaded inside
 * its own replace group, with tracing around it while a trace is active. The padding and the
 * masked change bits are forwarded to the chosen layout.
 */
package app.compose.selvenix

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.zd
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.selvenix.redesign.ui.EmptyInitialSelveNixScreen
import ru.calvovel.android.selvenix.redesign.ui.LoadedStateLayout
import ru.calvovel.android.selvenix.redesign.ui.SelveNixUiState

// Scaffold content of the read goal screen: shows the empty or the loaded layout for the state.
class SelveNixLayoutContent(
    val uiState: SelveNixUiState
) : Function3<PaddingValues, Composer, Int, Unit> {
    override operator fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        var resultBits = p3
        // The composer is asked only when the caller gave no change bits for the padding: 4 if p1
        // changed, 2 if not. uiState is never checked, so it takes no part in skipping.
        if ((p3 and 6) == 0) {
            resultBits = resultBits or (if (p2.changed(p1)) 4 else 2)
        }
        if (p2.shouldExecute((resultBits and 19) != 18, resultBits and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1031255487,
                    resultBits,
                    -1,
                    "ru.calvovel.android.selvenix.redesign.ui.SelveNixLayout.<anonymous> (SelveNixScreen.kt:68)"
                )
            }
            // Any state other than these two reaches the throw in the else branch.
            when (uiState) {
                SelveNixUiState.Initial -> {
                    // Each branch has its own replace group key, so moving from Initial to Loaded
                    // replaces the old content instead of reusing its slots.
                    p2.startReplaceGroup(1100925052)
                    EmptyInitialSelveNixScreen(p1, p2, resultBits and 14)
                    p2.endReplaceGroup()
                }
                is SelveNixUiState.Loaded -> {
                    p2.startReplaceGroup(1100928288)
                    // Only the padding bits survive the mask: resultBits 5 gives (5 and 14) = 4,
                    // which drops bit 1.
                    LoadedStateLayout(p1, uiState, p2, resultBits and 14)
                    p2.endReplaceGroup()
                }
                else -> throw zd.f(p2, 1100923493)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
