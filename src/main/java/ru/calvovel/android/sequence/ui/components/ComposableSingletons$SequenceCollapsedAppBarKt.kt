/*
 * Keeps two composable lambdas as single shared object values, each built once by
 * composableLambdaInstance.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.LambdaDispatcher16

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SequenceCollapsedAppBarKt` {
    internal val `lambda$_144296011`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-144296011, false, LambdaDispatcher16(22))
            as Function2<Composer, Int, Unit>

    /**
     * The lambda takes an AnimatedContentScope and a String, the shape of per-state content for
     * AnimatedContent, and uses AnimatedTextContent as its body.
     */
    internal val `lambda$1122075700`: Function4<AnimatedContentScope, String, Composer, Int, Unit> =
        composableLambdaInstance(1122075700, false, AnimatedTextContent())
            as Function4<AnimatedContentScope, String, Composer, Int, Unit>
}
