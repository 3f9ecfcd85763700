/*
 * Bundles unrelated one-argument callbacks into one Function1, chosen by caseIndex. Each case
 * casts the captured value, and the argument, to the types that case expects. Several cases act as
 * DisposableEffect bodies and return the dispose handler. Others map an offset, react to a drag
 * exit, store a width or test collection membership. If the index, captured value and argument
 * type do not match, the call ends in ClassCastException.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.fragment.app.FragmentActivity
import ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.NexBookInSeriesNextBookInSeriesBlockLambdaInlinedOnDisposeClosure9x0x1
import ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.NextBookInSeriesBlockViewModel
import ru.calvovel.android.webtoon.presentation.ui.WebtoonHostFragmentOnCreateViewLambdaInlinedOnDisposeClosure0x0x3x0x1

// Shared one-argument lambda; caseIndex selects which captured behaviour runs.
class SwitchFunction12(val capturedValue: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val transition = capturedValue as Transition<*>
                it as DisposableEffectScope
                // Registers a dispose handler so the transition is told when the effect leaves
                // composition.
                return it.onDispose { transition.onDisposed() }
            }
            1 -> {
                val state = capturedValue as State<*>
                it as Offset
                // The state holds an Offset mapping function; reading value on each call applies
                // whichever function is current.
                return (state.value as (Offset) -> Offset).invoke(it)
            }
            2 -> {
                val textFieldDecoratorModifierNode = capturedValue as TextFieldDecoratorModifierNode
                it as DragAndDropEvent
                // Emits the drag exit event through a private method and clears handle dragging,
                // then notifies the receive content listener only if both the configuration and
                // its listener exist.
                TextFieldDecoratorModifierNode::class.java.getDeclaredMethod("emitDragExitEvent").apply { isAccessible = true }.invoke(textFieldDecoratorModifierNode)
                textFieldDecoratorModifierNode.textFieldSelectionState.clearHandleDragging()
                val receiveContentConfiguration: ReceiveContentConfiguration? = textFieldDecoratorModifierNode.getReceiveContentConfiguration()
                if (receiveContentConfiguration != null) {
                    val receiveContentListener: ReceiveContentListener? = receiveContentConfiguration.receiveContentListener
                    if (receiveContentListener != null) {
                        receiveContentListener.onDragExit()
                    }
                }
                return Unit
            }
            3 -> {
                val mutableIntState = capturedValue as MutableIntState
                it as IntSize
                // IntSize packs the width into the high 32 bits, so shifting right by 32 gives the
                // width; a size of 300 by 200 stores 300.
                mutableIntState.intValue = (it.packedValue shr 32).toInt()
                return Unit
            }
            4 -> {
                val nextBookInSeriesBlockViewModel = capturedValue as NextBookInSeriesBlockViewModel
                it as DisposableEffectScope
                // Returns a dispose closure that holds the view model; nothing else happens on
                // entry.
                return NexBookInSeriesNextBookInSeriesBlockLambdaInlinedOnDisposeClosure9x0x1(nextBookInSeriesBlockViewModel)
            }
            5 -> {
                val activity = capturedValue as FragmentActivity
                it as DisposableEffectScope
                // Adds window flag 128 on entry and returns a closure holding the same window, for
                // use on dispose.
                activity.window.addFlags(128)
                return WebtoonHostFragmentOnCreateViewLambdaInlinedOnDisposeClosure0x0x3x0x1(activity.window)
            }
            else -> {
                val collection = capturedValue as Collection<Any?>
                // Returns true when the argument is not in the collection, so collection [a, b]
                // with argument c gives true.
                return !collection.contains(it)
            }
        }
    }
}
