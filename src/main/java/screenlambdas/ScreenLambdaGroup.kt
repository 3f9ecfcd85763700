package screenlambdas

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.di.callComposable

/**
 * Constant content bodies of the pdf reader's screens, chosen by kind.
 * 10: the options icon of a bookmark row (ComposableSingletonsBookmarksScreen.bookmarkListLambda,
 * the IconButton content of BookmarkItem in BookmarksScreen.kt).
 */
class ScreenLambdaGroup(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            10 -> callComposable(composer, changed) {
                Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
            }
            else -> error("ScreenLambdaGroup: no body for kind $kind")
        }
    }
}
