package screenlambdas

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.di.callComposable
import ru.calvovel.android.feature.pdfreader.R

/**
 * Constant top-app-bar bodies of the pdf reader's screens, chosen by kind.
 * 11: the title of the bookmarks screen (ComposableSingletonsBookmarksScreen.topAppBarLambda).
 */
class TopAppBarLambdaGroup(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            11 -> callComposable(composer, changed) {
                Text(text = stringResource(R.string.bookmark_dialog_title))
            }
            else -> error("TopAppBarLambdaGroup: no body for kind $kind")
        }
    }
}
