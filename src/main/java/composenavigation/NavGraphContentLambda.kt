/*
 * Supplies the composable content for two navigation-graph destinations. kind chooses between
 * them, and the ComposeFeatureNavigator field is handed to whichever screen is drawn. Kind 0 casts
 * the destination to the player chapters-and-bookmark screen and draws the tab screen from its
 * args. Any other kind draws the write-reply-for-comment screen. Each branch wraps its call in a
 * trace section when tracing is active, runs no skip check of its own and returns Unit.
 */
package composenavigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.chapterlist.ui.compose.BookmarkAndChapterTabScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentScreen

/**
 * Screen content of the navigation graphs; [kind] selects which graph's screen is drawn.
 */
class NavGraphContentLambda(
    @JvmField val argument: ComposeFeatureNavigator,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(screenArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val bookmark = screenArg as ComposeScreen.PlayerChaptersAndBookmark
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        1936846156, changed, -1,
                        "ru.calvovel.android.chapterlist.navigator.playerChaptersAndBookmarksNavGraph.<anonymous> (PlayerChaptersAndBookmarksNavGraph.kt:11)"
                    )
                }
                // Passes 0 as the change flags whatever changed holds, with two nulls between the
                // args and the navigator.
                BookmarkAndChapterTabScreen(bookmark.args, null, null, argument, composer, 0, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            else -> {
                // With kind not 0, a destination of any other type throws ClassCastException here
                // instead of falling back.
                val screen = screenArg as ComposeScreen.WriteReplyForCommentScreen
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        580326369, changed, -1,
                        "ru.calvovel.android.reviews.ui.compose.reviewNavGraph.<anonymous> (ReviewBelveToGraph.kt:18)"
                    )
                }
                // Only the screen argument's change bits are passed on.
                val screenFlags = changed and 0xe
                // For example, changed 0x36 gives 6 here; unlike kind 0, the whole screen object
                // is passed, not just its args.
                WriteReplyForCommentScreen(screen, argument, null, composer, screenFlags, 4)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
