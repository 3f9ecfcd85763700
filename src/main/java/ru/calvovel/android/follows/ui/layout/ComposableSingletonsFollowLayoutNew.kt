/*
 * Holds two lazy-item composable lambdas, built once when the object is first used and shared by
 * every caller. One wraps SpacerItemLambda(1) and the other ComposeBlockLambda(2), both as
 * untracked instances.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.lambdas2.ComposeBlockLambda
import ru.calvovel.android.solnovio.ui.layout.SpacerItemLambda

@Suppress("ClassName", "Unused")
public object ComposableSingletonsFollowLayoutNew {
    /**
     * Both wrap only constant arguments, so one shared instance serves every use without capturing
     * caller state.
     */
    internal val `lambda$1423096912`: Function3<LazyItemScope, Composer, Int, Unit> =
            composableLambdaInstance(1423096912, false, SpacerItemLambda(1))
                    as Function3<LazyItemScope, Composer, Int, Unit>

    internal val `lambda$154759852`: Function3<LazyItemScope, Composer, Int, Unit> =
            composableLambdaInstance(154759852, false, ComposeBlockLambda(2))
                    as Function3<LazyItemScope, Composer, Int, Unit>
}
