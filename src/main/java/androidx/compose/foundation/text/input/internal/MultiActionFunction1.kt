/*
 * Uses the same action-code dispatch as the zero-argument variant, except that each branch also
 * receives p1 and casts it to what it needs. The branches place a cursor from a tap, end a slider
 * gesture, forward a terms click, request drag-and-drop permission, test for a missing saved-state
 * key, report a webtoon page change and copy serializer annotations. The private extensions at the
 * end give node fields short names and read ContextualSerializer's private fallbackSerializer
 * field by reflection.
 */
package androidx.compose.foundation.text.input.internal

import android.os.Bundle
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.foundation.text.Handle
import androidx.compose.material3.SliderState
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.savedstate.SavedStateReader
import kotlin.jvm.internal.Ref
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import ru.calvovel.android.auth.presentation.login.profile.ui.AuthCreateProfileCallbacks
import ru.calvovel.android.webtoon.core.WebtoonMsg
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel

internal class MultiActionFunction1(
    val target: Any,
    val action: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (action) {
            0 -> {
                val state: TextFieldDecoratorModifierNode = target as TextFieldDecoratorModifierNode
                val down: Offset = p1 as Offset
                // The tap arrives in window coordinates and must be mapped into the decoration box
                // before the layout can turn it into a character offset.
                val clicked: Offset = state.r.fromWindowToDecoration(down)
                val clickedOffset = state.r.getOffsetForPosition(clicked)
                // A negative offset means no position was found, so the selection stays as it was;
                // otherwise the selection collapses to a cursor, so 7 gives TextRange(7, 7). In
                // both cases the cursor handle's dragging is updated at the mapped point.
                if (clickedOffset >= 0) state.q.selectCharsIn(TextRange(clickedOffset))
                state.s.updateHandleDragging(
                    Handle.Cursor,
                    clicked
                )
            }
            1 -> {
                val state = target as SliderState

                state.dispatchRawDelta(0f)
                state.gestureEndAction()
            }
            2 -> {
                (target as AuthCreateProfileCallbacks).onTermsClick()
            }
            3 -> {
                (target as ReceiveContentNode).dragAndDropRequestPermission(p1 as DragAndDropEvent)
            }
            4 -> {
                val key = p1 as String
                val bundle = (target as Ref.ObjectRef<Bundle?>).element
                // Returns true when the key is missing, either because no bundle has been stored
                // yet or because the bundle lacks the key; only a bundle that contains the key
                // gives false.
                when {
                    bundle == null -> true
                    !SavedStateReader(bundle).contains(key) -> true
                    else -> false
                }
            }
            5 -> {
                (target as WebtoonViewModel).apply {
                    // The same page number feeds both the accumulated page count and a debounced
                    // CurrentPageChanged message.
                    increaseAccumulatedPages(p1 as Int)
                    sendMsgDebounced(WebtoonMsg.CurrentPageChanged(p1 as Int))
                }
                Unit
            }
            else -> {
                // Any code other than 0 to 5 lands here. The builder gets the annotations of the
                // fallback serializer's descriptor, or an empty list when no fallback is set.
                val element = (target as ContextualSerializer<*>)
                (p1 as ClassSerialDescriptorBuilder).annotations = element.b?.descriptor?.annotations ?: emptyList()
                Unit
            }
        }
    }
}

/** The node's text layout state. */
private val TextFieldDecoratorModifierNode.r: TextLayoutState
    get() = textLayoutState

/** The node's transformed text field state. */
private val TextFieldDecoratorModifierNode.q: TransformedTextFieldState
    get() = textFieldState

/** The node's selection state. */
private val TextFieldDecoratorModifierNode.s: androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
    get() = textFieldSelectionState

/** ContextualSerializer's private fallback serializer, by reflection. */
private val ContextualSerializer<*>.b: kotlinx.serialization.KSerializer<*>?
    get() = ContextualSerializer::class.java.getDeclaredField("fallbackSerializer").apply { isAccessible = true }
        .get(this) as kotlinx.serialization.KSerializer<*>?
