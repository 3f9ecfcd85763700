/*
 * Bundles several unrelated callbacks into one function object. kind picks the branch, and
 * payload, extra and the call argument are cast to the types that branch needs. Kind 0 opens the
 * URL annotated at a tapped text offset. Kind 3 registers a BookmarkSyncObserver on a lifecycle.
 * Kind 1 stores a key in preferences and prunes them. Kind 2 inserts a tag list on a database
 * connection. Any other kind passes density, state and size to updateSpeedRowWidth.
 */
package app.authlayout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.Lifecycle
import androidx.sqlite.SQLiteConnection

import preferences.DatedSetPruner
import ru.calvovel.android.core.db.room.genre.TagDao_Impl
import ru.calvovel.android.feature.pdfreader.ui.BookmarkSyncObserver
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderScreenLifecycleEffectLambdaInlinedOnDisposeClosure0x0x1
import ru.calvovel.android.feature.pdfreader.ui.PdfRenderViewModel
import ru.calvovel.android.playerx.ui.player.compose.components.updateSpeedRowWidth

class ActionLambda(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    /**
     * The casts are not tied to kind. An instance built with a kind that does not match its
     * payload and extra types is accepted when constructed and throws ClassCastException only when
     * invoked.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> with(payload as AnnotatedString) {
            val onUrlClick = extra as (String) -> Unit
            val index = p1 as Int
            // Start and end are both the tapped offset, so only URL annotations covering that one
            // character match. For offset 5 the queried range is 5..5, and if no annotation covers
            // it the callback is not called.
            getUrlAnnotations(index, index).firstOrNull()?.item?.url?.let {
                onUrlClick.invoke(it)
            }
            Unit
        }
        3 -> {
            val lifecycle = payload as Lifecycle
            val observer = BookmarkSyncObserver(extra as PdfRenderViewModel)
            lifecycle.addObserver(observer)
            PdfReaderScreenLifecycleEffectLambdaInlinedOnDisposeClosure0x0x1(lifecycle, observer)
        }
        1 -> {
            val pruner = payload as DatedSetPruner
            val prefKey = extra as String
            val prefs = p1 as MutablePreferences
            val pruneKey = DatedSetPruner.KEY
            prefs[pruneKey] = prefKey
            pruner.prune(prefs, prefKey)
            null
        }
        2 -> with(payload as TagDao_Impl) {
            val tags = extra as List<Nothing>
            insertAdapter.insert(p1 as SQLiteConnection, tags)
            Unit
        }
        else -> {
            val density = payload as Density
            val offsetY = extra as MutableState<Any?>
            val containerSize = p1 as IntSize
            updateSpeedRowWidth(density, offsetY, containerSize)
        }
    }
}
