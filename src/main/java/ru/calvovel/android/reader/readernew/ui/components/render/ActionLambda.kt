/*
 * Turns one of two click events into a call, picked by kind. Kind 0 passes a reader page tap to
 * the gesture coordinator and the current tap callback. Any other kind passes a section click to
 * its view model. The constructor arguments and the call arguments are cast to match the kind, so
 * a mismatched pair throws ClassCastException.
 */
package ru.calvovel.android.reader.readernew.ui.components.render

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSectionsList
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.sections.SectionListItem
import ru.calvovel.android.shared.homepage.ui.holders.sections.SectionsBlockViewModel

class ActionLambda(
    val receiver: Any,
    val secondArg: Any,
    val thirdArg: Any,
    val kind: Int,
) : (Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        // For kind 0, first and second must be the tap's x and y as Float.
        0 -> {
            val receiver = this.receiver as ReaderGestureCoordinator
            val listState = this.secondArg as LazyListState
            val callbackState = this.thirdArg as State<(Float, Float, List<Pair<Int, Int>>) -> Unit>
            val x = first as Float
            val y = second as Float
            receiver.onPageTapped()
            // Reports each visible item as an (index, offset) pair, such as (3, -120) for item 3
            // scrolled 120 pixels past the top.
            callbackState.value(
                x,
                y,
                listState.layoutInfo.visibleItemsInfo.map { it.index to it.offset }
            )
        }
        else -> {
            // Every kind other than 0 lands here and expects an Int index and a SectionListItem.
            val index = first as Int
            val item = second as SectionListItem
            val receiver = this.receiver as SectionsBlockViewModel
            val container = this.secondArg as HomeTab
            val block = this.thirdArg as ContentBlockSectionsList
            receiver.onSectionClick(item, container, block, index)
            // The Any return type needs a value, so Unit is returned.
            Unit
        }
    }
}
