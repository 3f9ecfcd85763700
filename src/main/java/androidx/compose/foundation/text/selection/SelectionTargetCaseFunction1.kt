package androidx.compose.foundation.text.selection

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.adaptive.layout.internal.RefHolder
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.navigation3.runtime.EntryProviderScope
import ru.calvovel.android.dravazo.presentation.navigator.shortennedFlowOfferListNavGraph
import ru.calvovel.android.auth.presentation.phone.input.ui.InputPhoneCallbacks
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionCallbacks
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.delegate.PurchaseObserverEvent

class SelectionTargetCaseFunction1(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val target = this.target
        // kind selects the target type and the meaning of p1; casts fail if they do not agree.
        return when (kind) {
            0 -> {
                val observer = target as TextDragObserver
                val change = p1 as PointerInputChange
                // The pointer delta since the previous event is forwarded, then the change is
                // consumed so other detectors ignore it.
                observer.onDrag(change.positionChange())
                change.consume()
                Unit
            }
            1 -> {
                val state = target as BottomAppBarState
                val scope = p1 as AnimationScope<*, *>
                // Animated value drives the bar's height offset on every frame.
                state.heightOffset = (scope.value as Number).toFloat()
                Unit
            }
            2 -> {
                val holder = target as RefHolder<*>
                val value = p1 as Float
                ((holder.value as (Float) -> Float).invoke(value) as Number).toFloat()
            }
            3 -> {
                val navigator = target as ComposeFeatureNavigator
                val scope = p1 as EntryProviderScope<androidx.navigation3.runtime.NavKey>
                scope.shortennedFlowOfferListNavGraph(navigator)
                Unit
            }
            4 -> {
                val callbacks = target as InputPhoneCallbacks
                callbacks.onRegByMailClick.invoke()
                Unit
            }
            5 -> {
                val event = target as GlobalEvent
                val id = p1 as Long?
                val itemId = (event as PurchaseObserverEvent.OnPurchaseComplete).itemId
                // True only when a purchase completed for the item with this id; a null id never
                // matches. A GlobalEvent other than OnPurchaseComplete throws on the cast.
                id != null && id == itemId
            }
            else -> {
                val callbacks = target as UnfreezeSubscriptionCallbacks
                callbacks.onCloseClick.invoke()
                Unit
            }
        }
    }
}
