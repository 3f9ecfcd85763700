/*
 * Acts as a one-argument function whose work is chosen by switchFix, with f0 and f00 cast to the
 * types each branch needs. Branches 0 and 1 register f00 with f0 inside a DisposableEffect and
 * return an object built from the same pair. Branch 2 inserts one entity through a DAO's insert
 * adapter on the given connection. Any other switchFix stores a measured height, converted to Dp,
 * into a MutableState. A mismatched argument type throws ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity.compose

import androidx.activity.compose.internal.BackHandlerDispatcherCompat
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionAnimateValueLambdaInlinedOnDisposeClosure2x0x1
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection

import ru.calvovel.android.core.db.room.downloadedbook.DownloadedBookDao_Impl
import ru.calvovel.android.core.models.downloadedbook.data.DownloadedBookEntity

class ComposeEffectLambda(private val switchFix:Int,  private val f0:Any, private val f00:Any) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(switchFix) {
            0-> {
                f0 as BackHandlerDispatcherCompat
                f00 as ComposeBackHandlerCompat
                p1 as DisposableEffectScope
                // The handler is added when the effect runs, and the returned object receives this
                // same dispatcher and handler.
                f0.addHandler(f00)
                return BackHandlerBackHandlerLambdaInlinedOnDisposeClosure4x0x1(f0,f00)
            }
            1-> {
                f0 as InfiniteTransition
                f00 as InfiniteTransition.TransitionAnimationState<*, *>
                p1 as DisposableEffectScope
                // The animation is added to the transition, and the same transition and animation
                // go into the returned object.
                f0.addAnimation(f00)

                return InfiniteTransitionAnimateValueLambdaInlinedOnDisposeClosure2x0x1(f0,f00)
            }
            2-> {
                f0 as DownloadedBookDao_Impl
                f00 as DownloadedBookEntity
                p1 as SQLiteConnection
                f0.__insertAdapterOfDownloadedBookEntity.insert(p1, f00)
                // Returns Unit because the insert produces no value here.
                return Unit
            }
            else ->{
                f0 as Density
                f00 as MutableState<Dp>
                p1 as IntSize
                // The pixel height is converted with f0's density, so 300 px at density 2.0 stores
                // 150.dp.
                f00.value = with(f0) { p1.height.toDp() }
                return Unit
            }
        }
    }

}
