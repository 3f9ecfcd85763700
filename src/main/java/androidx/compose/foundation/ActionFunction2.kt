/*
 * Implements a one-argument function object in which an integer kind picks a body that combines
 * the two values captured at construction with the value passed to invoke. The bodies draw a path
 * over content, place two lists of children, convert a DpSize to pixels into a state, check a
 * silent-auth service, or open a context menu. Others insert bookmarks or fill story elements
 * through the DAOs, or test whether a note starts inside a reader range. All casts are unchecked
 * until they run, so the captured values and the argument must match the kind.
 */
package androidx.compose.foundation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection
import com.vk.id.internal.auth.app.SilentAuthServicesProvider
import android.content.pm.ResolveInfo
import androidx.collection.LongSparseArray
import androidx.compose.foundation.contextmenu.ContextMenuState
import ru.calvovel.android.core.db.room.bookmark.audio.AudioBookmarkDao
import ru.calvovel.android.core.db.room.bookmark.audio.AudioBookmarkDao_Impl
import ru.calvovel.android.core.db.room.bookmark.pdf.PdfBookmarkDao_Impl
import ru.calvovel.android.core.models.bookmark.pdf.PdfBookmarkEntity
import ru.calvovel.android.core.db.room.stories.StoryDao_Impl
import ru.calvovel.android.core.models.room.stories.StoryElementEntity
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.reader.entities.ReaderSelectionNote

/**
 * One-argument action bound to [first] and [second]; [kind] selects which body runs.
 */
class ActionFunction2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val path = first as Path
                val brush = second as Brush
                val value = value as ContentDrawScope
                // The content is drawn first, so the path is painted on top of it; reversing the
                // two calls would draw the content over the path.
                value.drawContent()
                value.drawPath(path, brush)
                return Unit
            }
            1 -> {
                val beforeChildren = first as List<*>?
                val afterChildren = second as List<*>?
                val value = value as Placeable.PlacementScope
                // Each list holds Placeable-to-offset pairs, and a null list is skipped. The
                // before children are placed first, which by default also puts them below the
                // after children in drawing order.
                beforeChildren?.forEach {
                    val (placeable, position) = it as Pair<*, *>
                    with(value) { (placeable as Placeable).place(position as IntOffset) }
                }
                afterChildren?.forEach {
                    val (placeable, position) = it as Pair<*, *>
                    // Each after child's offset comes from a provider that runs at placement time,
                    // so it can reflect values read during layout. A null provider places the
                    // child at IntOffset.Zero.
                    val pl = position as (() -> IntOffset)?
                    with(value) { (placeable as Placeable).place(pl?.invoke() ?: IntOffset.Zero) }
                }
                return Unit
            }
            2 -> {
                val density = first as Density
                val imageSize = second as MutableState<IntSize>
                val it = value as DpSize
                // roundToPx rounds each dimension to whole pixels; for example, 100.dp × 50.dp at
                // density 2.0 becomes IntSize(200, 100).
                imageSize.value = IntSize(
                    width = with(density) { it.width.roundToPx() },
                    height = with(density) { it.height.roundToPx() }
                )
                return Unit
            }
            3 -> {
                val provider = first as SilentAuthServicesProvider
                val services = second as List<*>
                val resolveInfo = value as ResolveInfo
                return SilentAuthServicesProvider.checkService(provider, services, resolveInfo)
            }
            4 -> {
                val showBookmarks = first as () -> Unit
                val contextMenuState = second as ContextMenuState
                val offset = value as Offset
                // showBookmarks runs before the menu state changes, so its effects are in place
                // when the menu opens at the given offset.
                showBookmarks()
                contextMenuState.status = ContextMenuState.Status.Open(
                    offset = offset
                )
                return Unit
            }
            5 -> {
                val arr = first as AudioBookmarkDao_Impl
                val entities = second as List<ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity>
                val value = value as SQLiteConnection
                // The insert uses the connection passed to invoke, not one captured at
                // construction.
                arr.insertBookmarks(value, entities)
                return Unit
            }
            6 -> {
                val arr = first as PdfBookmarkDao_Impl
                val entities = second as List<PdfBookmarkEntity>
                val value = value as SQLiteConnection
                arr.insertPdfBookmarks(value, entities)
                return Unit
            }
            7 -> {
                val arr = first as StoryDao_Impl
                val _tmpConnection = second as SQLiteConnection
                val value = value as LongSparseArray<MutableList<StoryElementEntity>>
                // Unlike kinds 5 and 6, here the connection is captured as second, and the invoke
                // argument is the map, which this call fills in place.
                arr.fillStoryElements(_tmpConnection, value)
                return Unit
            }
            else -> {
                val readerPosition = first as BookPosition
                val readerEndPosition = second as BookPosition?
                val selectionNote = value as ReaderSelectionNote
                // The note's start pointer becomes a BookPosition, so it can be compared with the
                // captured range.
                val position = BookPosition(selectionNote.startPointer)
                // A result of 0 or more from greater counts as at or after the start. Together
                // with the next line, this makes the range inclusive at both ends, and a null end
                // position leaves it open on the right.
                val afterLeft = position.greater(readerPosition) >= 0
                val beforeRight = readerEndPosition == null || position.greater(readerEndPosition) <= 0
                return afterLeft && beforeRight
            }
        }
    }
}
