/*
 * Holds two two-argument bodies that work on three captured values, picked by caseIndex. Case 0
 * feeds a nested-scroll delta through ScrollingLogic, scrolls, and adds what was consumed to a
 * shared running total. Any other index opens a books list through the captured navigator using
 * the captured URL and title.
 */
package androidx.compose.foundation.gestures

import android.content.Context

import androidx.compose.ui.input.nestedscroll.NestedScrollSource

import kotlin.jvm.internal.Ref

import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.navigator.BaseNavigation

// Runs one of several two-argument lambda bodies, chosen by caseIndex.
class NestedScrollOrBooksListFunction2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Unit>
{
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val totalDelta = first as Ref.FloatRef
                val logic = second as ScrollingLogic
                val scope = third as NestedScrollScope
                val delta = p1 as Float
                p2 as Float
                // Only the part of the delta not already consumed is scrolled. For example, a
                // delta of 30 with 10 already counted leaves 20; if the scope consumes 15, the
                // total becomes 25.
                val remaining = with(logic) { (delta - totalDelta.element).reverseIfNeeded() }
                val offset = with(logic) { remaining.toOffset() }
                val consumed = scope.scrollBy(offset, NestedScrollSource.UserInput)
                // The consumed amount is turned back into the same signed axis as the delta before
                // it is added to the total.
                val consumedDelta = with(logic) { consumed.toFloat().reverseIfNeeded() }

                totalDelta.element += consumedDelta
            }
            else -> {
                val navigator = first as AppNavigator
                val url = second as String
                val title = third as String
                p1 as BaseNavigation
                p2 as Context
                // The navigation and context arguments are only type-checked; the URL is converted
                // with toCommonArtsUrl before opening the list.
                navigator.openBooksList(url.toCommonArtsUrl(), title, null)
            }
        }
    }
}
