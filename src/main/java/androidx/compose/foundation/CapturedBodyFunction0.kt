/*
 * Eleven bodies are packed into one Function0, and the integer a picks which one runs when invoke
 * is called. Each body casts the captured b to the single type it expects, so a mismatched pairing
 * of a and b fails with ClassCastException. Bodies that only act on b return Unit. The others
 * return a computed value, such as a pixel size, a drag target, a page index or Koin parameters,
 * so callers must cast the Any? result themselves.
 */
package androidx.compose.foundation

import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.handwriting.b_2
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.ReadAndListenBlockViewHolder

// Shared Function0; the body that runs is chosen by [a].
class CapturedBodyFunction0(
    val b: Any?,
    val a: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (a) {
            0 -> {
                val indicationNode = b as AbstractClickableNode
                // The indication is read from the composition locals at this node, and anything
                // that is not an IndicationNodeFactory is rejected before y is touched.
                val indication = indicationNode.currentValueOf(LocalIndication)
                if (indication !is IndicationNodeFactory) {
                    throwIllegalArgumentException(unsupportedIndicationExceptionMessage(indication))
                }
                // The old factory is captured before y is overwritten, so the check below can see
                // whether the factory actually changed.
                val originalIndicationNodeFactory = indicationNode.y
                val newIndicationNodeFactory = indication as IndicationNodeFactory
                indicationNode.y = newIndicationNodeFactory

                // Nothing is torn down on the first assignment (old value null) or when the same
                // factory comes back.
                if (originalIndicationNodeFactory != null && newIndicationNodeFactory != originalIndicationNodeFactory) {
                    val previousIndicationNode = indicationNode.A

                    // The old delegate is undelegated before A is cleared and c() is called; this
                    // runs when A is set or when H is false.
                    if (previousIndicationNode != null || !indicationNode.H) {
                        if (previousIndicationNode != null) {
                            indicationNode.undelegate(previousIndicationNode)
                        }
                        indicationNode.A = null
                        indicationNode.c()
                    }
                }
                Unit
            }

            1 -> {
                // This returns a Float in pixels, for example 250f at density 2.0 (125 × 2).
                with(b as Density) { 125.dp.toPx() }
            }

            2 -> {
                val handwriting = b as b_2
                // q runs before the input method manager prepares stylus handwriting delegation,
                // and r.value is cast to ComposeInputMethodManager.
                handwriting.q.invoke()
                (handwriting.r.value as ComposeInputMethodManager).prepareStylusHandwritingDelegation()
                Unit
            }

            3 -> {
                (b as SelectionManager).onRelease()
                Unit
            }

            4 -> {
                val state = b as AnchoredDraggableState<Any?>
                // A non-null m.value wins outright and short-circuits every offset check below.
                val value = state.m.value
                if (value != null) {
                    return value
                }
                val offset = (state.offset)
                // Without a usable offset the target falls back to the current value.
                if (offset.isNaN()) {
                    return state.currentValue
                }
                val anchors = (state.anchors)
                val current = (state.currentValue)
                val currentAnchorPosition = anchors.positionOf(current)
                // Example: the current anchor sits at 0f and the offset is 30f, so 0 < 30 and the
                // closest anchor upward from 30 is chosen. If no such anchor exists, current is
                // kept.
                if (currentAnchorPosition == offset || currentAnchorPosition.isNaN()) {
                    return current
                } else if (currentAnchorPosition < offset) {
                    return anchors.closestAnchor(offset, true) ?: current
                } else {
                    return anchors.closestAnchor(offset, false) ?: current
                }
            }

            5 -> {
                (b as ReadAndListenBlockViewHolder).appConfigurationProvider.appConfiguration.isListen
            }

            6 -> {
                val presenter = (b as NewAdsReaderViewActivity).presenter
                // When there is no presenter, the result is 0.
                presenter?.topOffsetForPageOutput() ?: 0
            }

            7 -> {
                (b as PagerState).currentPage
            }

            8 -> {
                (b as ReaderGestureCoordinator).onBrightnessDragStarted()
                Unit
            }

            9 -> {
                (b as MutableState<Boolean>).value = true
                Unit
            }

            else -> {
                // The book is wrapped as Koin injection parameters.
                parametersOf(b as ReaderBook)
            }
        }
    }
}
