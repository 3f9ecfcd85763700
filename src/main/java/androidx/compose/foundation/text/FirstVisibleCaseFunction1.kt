package androidx.compose.foundation.text

import androidx.compose.foundation.Magnifier_androidKt
import androidx.compose.foundation.PlatformMagnifierFactory
import androidx.compose.foundation.lazy.staggeredgrid.g_2
import androidx.compose.foundation.text.selection.r1
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ContentAlphaFromColorLambda
import androidx.compose.material.FloatingActionButtonRestartLambda
import androidx.compose.material.j6
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density

import app.callbacks.BookActionDispatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

import java.util.concurrent.CompletableFuture

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.follows.ui.viewmodel.FollowPersonsViewModel
import ru.calvovel.android.tiles.viewholder.CollectionViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.CollectionContent

// Several small callbacks share this class; [a] selects the one that runs.
class FirstVisibleCaseFunction1(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Function1<Any?, Any?> {
    /**
     * Selects case 4, with the flag in [b] and the callback in [c], which is the reverse of the
     * parameter order.
     */
    constructor(onFirstVisible: Function1<Any?, Any?>, isFirstVisible: MutableState<*>) : this(4, isFirstVisible, onFirstVisible)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (a) {
            0 -> {
                val scope = b as TextLinkScope
                val block = c as Function1<Any?, Unit>
                value as DisposableEffectScope
                // The block is added to the scope's list before the dispose handle is built, and
                // that handle gets the same scope and block.
                scope.d.add(block)
                `TextLinkScope$StyleAnnotation$lambda$24$lambda$23$$inlined$onDispose$1`(scope, block)
            }

            1 -> {
                val density = b as Density
                val state = c as MutableState<*>
                val centerProvider = value as Function0<*>
                Magnifier_androidKt.`magnifier_jPUL71Q$default`(Modifier.Companion_2,
                    g_2(centerProvider, 1), null,
                    r1(0, density, state), 0.0f, true, 0L, 0.0f,
                    0.0f, false, PlatformMagnifierFactory.Companion_2.getForCurrentPlatform(), 490, null)
            }

            2 -> {
                val sheetState = b as ModalBottomSheetState
                val scope = c as CoroutineScope
                val receiver = value as SemanticsPropertyReceiver
                // Semantics actions are added only while the sheet is visible, so a hidden sheet
                // exposes none.
                if (sheetState.isVisible) {
                    SemanticsPropertiesKt.`dismiss$default`(receiver, null, j6(sheetState, scope), 1, null)
                    // A half-expanded sheet offers expand. Otherwise collapse is offered only if a
                    // half-expanded state exists, so a sheet without one gets dismiss alone.
                    if (sheetState.`getAnchoredDraggableState$material`().currentValue == ModalBottomSheetValue.HalfExpanded) {
                        SemanticsPropertiesKt.`expand$default`(receiver, null, ContentAlphaFromColorLambda(sheetState, scope), 1, null)
                    } else if (sheetState.`getHasHalfExpandedState$material`()) {
                        SemanticsPropertiesKt.`collapse$default`(receiver, null, FloatingActionButtonRestartLambda(sheetState, scope), 1, null)
                    }
                }
                Unit
            }

            3 -> {
                val model = b as FollowPersonsViewModel
                val navigator = c as ComposeFeatureNavigator
                val personId = value as Long
                // The model is told about the click before navigation opens the person.
                model.`onPersonClicked$features_follows_release`(personId)
                navigator.showExternal(BookActionDispatcher(personId, 0))
                Unit
            }

            4 -> {
                val onFirstVisible = c as Function1<Float, Any?>
                val isFirstVisible = b as MutableState<Boolean>
                val result = value as TextLayoutResult
                // This runs once and reports the height of line 0. The flag is set after the
                // callback, so if the callback throws, the next layout tries again.
                if (!isFirstVisible.value) {
                    onFirstVisible.invoke(result.multiParagraph.getLineHeight(0))
                    isFirstVisible.value = true
                }
                Unit
            }

            5 -> {
                val future = b as CompletableFuture<Any?>
                val deferred = c as Deferred<Any?>
                // The cause is ignored, and the outcome is read from the deferred itself.
                value as Throwable?
                try {
                    // getCompleted rethrows the deferred's failure, and the catch turns it into an
                    // exceptional completion of the future.
                    future.complete(deferred.getCompleted())
                } catch (e: Throwable) {
                    future.completeExceptionally(e)
                }
                Unit
            }

            else -> {
                val content = b as CollectionContent
                val holder = c as CollectionViewHolder
                value as CollectionContent
                // The position comes from the holder. A missing list name is sent as an empty
                // string.
                UserEvent.CollectionEvent.OnClick(content, holder.absoluteAdapterPosition, holder.listName ?: "")
            }
        }
    }
}
