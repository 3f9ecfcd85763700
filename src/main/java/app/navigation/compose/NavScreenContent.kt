/*
 * Dispatches screen content through one callable keyed by kind. Kind 0 shows the PDF reader screen
 * with the route's args, and kind 1 shows the follow-persons screen. Both take the navigator from
 * payload and are wrapped in trace events while tracing is active. Any other kind forwards payload
 * as a PlayPauseState, p1 as the RowScope, and the Composer and changed flags to
 * playPauseButtonContent, then returns its result.
 */
package app.navigation.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderScreen
import ru.calvovel.android.follows.ui.screens.FollowPersonsScreen
import ru.calvovel.android.playerx.ui.player.compose.components.player.playPauseButtonContent
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState

class NavScreenContent (
    val payload: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
            val navigator = this.payload as ComposeFeatureNavigator
            val screen = p1 as ComposeScreen.PdfReader
            val composer = p2 as Composer
            val changed = p3 as Int
            if (isTraceInProgress()) {
                traceEventStart(
                    -1889833909,
                    changed,
                    -1,
                    "ru.calvovel.android.feature.pdfreader.navigator.pdfReaderNavGraph.<anonymous> (PdfReaderNavGraph.kt:11)"
                )
            }
            // Only args is read from the route, and the changed flags passed on are 0, so the
            // screen compares its own inputs.
            PdfReaderScreen(screen.args, navigator, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }
            1 -> {
            val navigator = this.payload as ComposeFeatureNavigator
            // The cast checks the route's type, but no field of it is used afterwards.
            val it = p1 as ComposeScreen.FollowPersons
            val composer = p2 as Composer
            val changed = p3 as Int
            if (isTraceInProgress()) {
                traceEventStart(
                    429827775,
                    changed,
                    -1,
                    "ru.calvovel.android.follows.navigator.followPersonsNavGraph.<anonymous> (FollowNavigatorNavGraph.kt:17)"
                )
            }
            // Default mask 1: the first parameter takes its default value
            FollowPersonsScreen(null, navigator, composer, 0, 1)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }
            else -> playPauseButtonContent(
            this.payload as PlayPauseState,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )
        }
    }
}
