/*
 * Handles a tap on a reader page. It tells the gesture coordinator, then passes the tap and the
 * visible item indices to the current callback. A tap on the right portion when the list cannot
 * scroll further asks the pages state for the next pages.
 */
package ru.calvovel.android.reader.readernew.ui.components.render

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import ru.calvovel.android.reader.gesture.reader.ScreenPortion
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator

class PageTapHandler(
    val gestureCoordinator: ReaderGestureCoordinator,
    val listState: LazyListState,
    val pagesState: ReaderPagesState,
    val callbackState: State<(ScreenPortion, Float, Float, List<Pair<Int, Int>>) -> Unit>
) : (ScreenPortion, Float, Float) -> Unit {
    override fun invoke(
        portion: ScreenPortion,
        x: Float,
        y: Float
    ) {
        gestureCoordinator.onPageTapped()
        // Each visible item's offset is sent as 0 here, so only its index carries information.
        callbackState.value(
            portion,
            x,
            y,
            listState.layoutInfo.visibleItemsInfo.map { it.index to 0 }
        )
        // While the list can still scroll, a right tap loads nothing more.
        if (portion == ScreenPortion.RIGHT && !listState.canScrollForward) {
            pagesState.onTapForward()
        }
    }
}
