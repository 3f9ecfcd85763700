/*
 * Runs one of six no-argument actions chosen by kind, casting target and argument to what that
 * branch needs. The branches produce a focus-dependent signed value for a text field core, snap a
 * material AnchoredDraggableState to a value, and make four forwarding calls: to a callback, a
 * view model, a Koin parameter holder and a chapter action. Kinds 0 to 4 are matched exactly;
 * every other number runs the chapter-download branch. The private helpers at the end reach
 * members of AnchoredDraggableState and TextFieldCoreModifierNode through reflection, so their
 * names must match the library's declarations or the lookups throw.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalWindowInfo
import kotlin.jvm.internal.Ref
import org.koin.core.parameter.ParametersHolder
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterAdapterItem
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolder
import ru.calvovel.android.subscription.ui.adapters.benefit.LitresSubscriptionBenefitItemCallback
import ru.calvovel.android.subscription.ui.adapters.benefit.LitresSubscriptionBenefitItemUiState

/**
 * Shared no-argument action; [kind] selects which of the six behaviours runs.
 */
class TextFieldMiscAction(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val node = target as TextFieldCoreModifierNode
                val status = argument as Ref.IntRef
                node.textFieldStateOf().visualText
                // isAttached is checked first, so the window info is read through currentValueOf
                // only on an attached node. A detached or unfocused node gets factor 2.
                val factor = if (node.isAttached &&
                    node.currentValueOf(LocalWindowInfo).isWindowFocused
                ) 1 else 2
                val element = status.element
                // the sign flips on every call
                status.element = element * -1
                // The returned value uses the sign from before the flip. For example, element 1
                // with a focused window returns 1 and leaves -1 behind; the next call, if
                // unfocused, returns -2.
                return factor * element
            }
            1 -> {
                val state = target as AnchoredDraggableState<Any?>
                val dragScope = state.privateField("anchoredDragScope") as androidx.compose.material.AnchoredDragScope
                // positionOf gives NaN when argument is not one of the anchors. In that case no
                // drag happens, but the current value below is still set.
                val position = state.anchors.positionOf(argument)
                if (!position.isNaN()) {
                    dragScope.dragTo(position)
                    state.privateSetter("setDragTarget", null)
                }
                state.privateSetter("setCurrentValue", argument)
                return Unit
            }
            2 -> {
                val callback = target as LitresSubscriptionBenefitItemCallback
                val state = argument as LitresSubscriptionBenefitItemUiState
                callback.onDetailsClick.invoke(state.type)
                return Unit
            }
            // PlayerScreen's (private) onBookmarkClick: the dialog is shown, flagged with whether the bookmark was added.
            3 -> return (target as PlayerXControlsViewModel).onBookmarkClick { (argument as PlayerViewModel).updateShouldShowBookmarkDialog(true, it) }
            4 -> {
                val slider = target as ContentBlockSecretRoomSlider
                val holder = argument as SecretRoomViewHolder
                // Koin hands out parameters by position, so the slider must come first and the
                // home tab second.
                return ParametersHolder(mutableListOf<Any?>(slider, holder.homeTab))
            }
            else -> {
                val function = target as (Any?) -> Any?
                val item = argument as WebtoonChapterAdapterItem
                function.invoke(ActionType.OnWebtoonChapterDownloadClick(item.chapterId))
                return Unit
            }
        }
    }
}

/** The node's TransformedTextFieldState (a private field of TextFieldCoreModifierNode). */
private fun TextFieldCoreModifierNode.textFieldStateOf(): TransformedTextFieldState =
    TextFieldCoreModifierNode::class.java.getDeclaredField("textFieldState")
        .apply { isAccessible = true }
        .get(this) as TransformedTextFieldState

/** A private field of the material AnchoredDraggableState (trySnapTo's body reads them). */
private fun AnchoredDraggableState<*>.privateField(name: String): Any? =
    AnchoredDraggableState::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** Calls a private setter (setDragTarget / setCurrentValue) of the material AnchoredDraggableState. */
private fun AnchoredDraggableState<*>.privateSetter(name: String, value: Any?) {
    // The setters take the generic value, which erases to Object on the JVM, so the lookup uses
    // Any::class.java. An unknown name throws NoSuchMethodException.
    AnchoredDraggableState::class.java.getDeclaredMethod(name, Any::class.java).apply { isAccessible = true }.invoke(this, value)
}
