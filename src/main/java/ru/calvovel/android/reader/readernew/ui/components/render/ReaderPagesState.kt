package ru.calvovel.android.reader.readernew.ui.components.render

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.ui.ReaderScrollingView

@Composable
fun rememberReaderPagesState(bridge: ReaderBridge): ReaderPagesState {
    val listState = rememberLazyListState()
    // Keyed on bridge and list state, so a new bridge yields a new pages state while the scroll
    // position is kept.
    return remember(bridge, listState) {
        ReaderPagesState(bridge, listState)
    }
}

/**
 * The pages that the reader list shows and how it scrolls: it follows the bridge's render commands
 * and book style, and hands the list's paging and taps back to the bridge.
 */
@Stable
class ReaderPagesState(
    val source: ReaderBridge,
    val listState: LazyListState,
) {
    private val pagesValue = mutableStateOf<List<StableReaderPage>>(emptyList())

    val pages: List<StableReaderPage>
        get() = pagesValue.value

    /** Vertical scrolling (animation type 1) instead of page turning. */
    var isVertical by mutableStateOf(false)

    /** Tap-only page turning (animation type 4): the list takes no swipes. */
    var isSwipeDisabled by mutableStateOf(false)

    var isEdgePageRendered by mutableStateOf(false)

    fun setPages(newPages: List<StableReaderPage>) {
        pagesValue.value = newPages
    }

    /** Collects the render commands and the style until the caller's scope is cancelled. */
    suspend fun observe() {
        coroutineScope { ReaderPagesStateObserveClosure2(this@ReaderPagesState).invoke(this) }
    }

    suspend fun toStableReusing(
        rendered: List<ReaderScrollingView.ReaderRenderedPage>,
        existing: List<StableReaderPage>,
    ): List<StableReaderPage> =
        withContext(Dispatchers.Default, ReaderPagesStateToStableReusingClosure2(this, existing, rendered))

    /**
     * New pages that overlap the shown ones extend them: the shown pages before the first shared
     * page and after the last one stay around the new set.
     */
    suspend fun mergeSetPages(
        rendered: List<ReaderScrollingView.ReaderRenderedPage>,
        existing: List<StableReaderPage>,
    ): List<StableReaderPage> {
        val merged = toStableReusing(rendered, existing)
        val newKeys = merged.mapTo(HashSet(merged.size)) { it.key }
        val firstShared = existing.indexOfFirst { it.key in newKeys }
        val lastShared = existing.indexOfLast { it.key in newKeys }
        if (firstShared < 0) return merged
        val before = existing.subList(0, firstShared).filter { it.key !in newKeys }
        val after = existing.subList(lastShared + 1, existing.size).filter { it.key !in newKeys }
        return before + merged + after
    }

    /** A copy of the page for drawing, so the renderer may go on reusing its bitmap. */
    fun copyForDisplay(bitmap: Bitmap): ImageBitmap =
        bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false).asImageBitmap()

    fun onLoadNext(force: Boolean) = source.requestLoadNext(force)

    fun onLoadPrev(force: Boolean) = source.requestLoadPrev(force)

    /** A tap forward on the last page asks for the next pages. */
    fun onTapForward() = source.requestLoadNext(true)

    /** The user pulls past the end of the list. */
    fun onEndReached() = source.requestLoadNext(true)

    fun onVisiblePageChanged(pointer: String, isScrollInProgress: Boolean) =
        source.notifyVisiblePageChanged(pointer, isScrollInProgress)

    fun onScrollSettled(pointer: String) = source.notifyVisiblePageChanged(pointer, true)
}
