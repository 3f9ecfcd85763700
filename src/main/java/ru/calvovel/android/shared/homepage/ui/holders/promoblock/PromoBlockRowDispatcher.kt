/*
 * Runs one of two unrelated actions, chosen by an integer id. It takes four untyped arguments by
 * position and casts each one to the type the chosen branch expects. Branch 0 treats the receiver
 * as a LazyListScope and adds one lazy item per list entry. It builds the key, content-type and
 * content lambdas from the captured list and callbacks. Any other id treats the receiver as a
 * string and may start an Observable whose results go to the captured emitter.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import androidx.compose.foundation.lazy.LazyListScope
import androidx.media3.session.AvatarReloadAction
import androidx.media3.session.ErrorHandlingAction
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.profile.presentation.UserPicEmitterAction
import ru.calvovel.android.manager.LTUserPicManager
import rx.Emitter
import rx.Observable
import rx.functions.Action1
import app.di.typed

// Shared lambda: id 0 fills the promo book row, any other id reloads the user picture when the value differs.
class PromoBlockRowDispatcher(
    private val dispatchId: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?
) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        when (dispatchId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg0 as ImmutableList<Any>
                // A caller that passes arguments in the wrong positions gets a ClassCastException
                // at these casts rather than a compile error.
                val function = arg1 as Function1<*, *>
                val function1 = arg2 as Function2<*, *, *>
                val function2 = arg3 as Function3<*, *, *, *>
                val scope = receiver as LazyListScope
                // Each tile's hubId serves as its lazy-list key, so hubIds must be distinct within
                // one list, because LazyList rejects duplicate keys.
                val keyLambda: (Int, Any) -> Any = { _, item -> (item as ArtSliderTileItem).hubId }
                scope.items(
                    list.size,
                    PromoBlockBookListPromoBlockBookListLambdaInlinedItemsIndexedDefaultClosure0x0x0x1(keyLambda, list),
                    PromoBlockBookListPromoBlockBookListLambdaInlinedItemsIndexedDefaultClosure0x0x0x2(list),
                    PromoBlockBookListPromoBlockBookListLambdaInlinedItemsIndexedDefaultClosure0x0x0x3(
                        list,
                        function.typed(),
                        function1.typed(),
                        function2.typed()
                    ).typed()
                )
            }
            else -> {
                val manager = arg0 as LTUserPicManager
                val ignoredValue = arg1 as String?
                val source = arg2 as String?
                val emitter = arg3 as Emitter<*>
                val value = receiver as String?
                val avatarPath = LTUserPicManager.AVATAR_PATH
                // Equal values, including both being null, skip the reload completely, and nothing
                // at all is sent to the emitter.
                if (value != ignoredValue) {
                    @Suppress("UNCHECKED_CAST")
                    val observable = Observable.create<Any?>(
                        UserPicEmitterAction(1, manager, source) as Action1<Emitter<Any?>>,
                        Emitter.BackpressureMode.LATEST
                    )
                    // Success, error and completion of the inner stream are all routed to the
                    // outer emitter, so the outer emitter completes when the inner stream does.
                    @Suppress("UNCHECKED_CAST")
                    observable.subscribe(AvatarReloadAction(value, emitter), ErrorHandlingAction(emitter, 3) as Action1<Throwable>) { emitter.onCompleted() }
                }
            }
        }
    }
}
