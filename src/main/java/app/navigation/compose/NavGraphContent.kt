/*
 * Dispatches three composable content lambdas through one callable keyed by kind. Each receives an
 * argument, a Composer and a changed-flags Int. Kinds 0 and 1 render the PDF bookmarks screen and
 * the follows screen with the navigator held in payload, wrapped in trace events while tracing is
 * active. Any other kind treats payload as a five-parameter content function and p1 as a Triple,
 * then unpacks it or skips when nothing changed.
 */
package app.navigation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.BookmarksScreen
import ru.calvovel.android.follows.ui.screens.FollowsScreen

class NavGraphContent (
    val payload: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
            val navigator = this.payload as ComposeFeatureNavigator
            val screen = p1 as ComposeScreen.PdfBookmarkList
            val composer = p2 as Composer
            val changed = p3 as Int
            if (isTraceInProgress()) {
                traceEventStart(
                    151617203,
                    changed,
                    -1,
                    "ru.calvovel.android.feature.pdfreader.navigator.pdfReaderNavGraph.<anonymous> (PdfReaderNavGraph.kt:17)"
                )
            }
            // Passing 0 as changed flags leaves the callee to compare its own inputs.
            BookmarksScreen(screen.bookId, navigator, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }
            1 -> {
            val navigator = this.payload as ComposeFeatureNavigator
            val it = p1 as ComposeScreen.Follows
            val composer = p2 as Composer
            val changed = p3 as Int
            if (isTraceInProgress()) {
                traceEventStart(
                    1259510768,
                    changed,
                    -1,
                    "ru.calvovel.android.follows.navigator.followNavGraph.<anonymous> (FollowNavigatorNavGraph.kt:11)"
                )
            }
            FollowsScreen(navigator, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }
            else -> {
            @Suppress("UNCHECKED_CAST")
            val content = this.payload as (Any?, Any?, Any?, Composer, Int) -> Any?
            val triple = p1 as Triple<*, *, *>
            val composer = p2 as Composer
            var changed = p3 as Int
            // When bits 2 and 4 are both clear, the triple's change state is unknown, so it is
            // compared here. Bit 8 selects changedInstance over changed, and the result sets 4 for
            // different or 2 for same. For example, changed 0 with an equal triple becomes 2.
            if ((changed and 6) == 0) {
                val tripleChanged = if ((changed and 8) == 0) composer.changed(triple) else composer.changedInstance(triple)
                changed = changed or (if (tripleChanged) 4 else 2)
            }
            // The first argument is false only when changed masked with 0x13 equals 18, meaning
            // bits 16 and 2 are set and bit 1 is clear. For example, changed 18 gives 18 and
            // allows a skip, while 20 gives 16 and forces execution. On a skip, skipToGroupEnd
            // keeps the previous output.
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -963896566,
                        changed,
                        -1,
                        "androidx.compose.runtime.movableContentWithReceiverOf.<anonymous> (MovableContent.kt:221)"
                    )
                }
                // The three components are passed separately with flags 0, so the content judges
                // each one's changes itself.
                content(triple.first, triple.second, triple.third, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        }
    }
}
