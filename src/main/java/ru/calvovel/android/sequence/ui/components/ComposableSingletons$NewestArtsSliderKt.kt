/*
 * Holds two composable lambdas as object values, so each is created once and the same instance is
 * reused wherever it is referenced.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.reader.controls.ComposableSingletonInvoker
import app.lambdas3.LambdaDispatcher14
import app.di.typed

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$NewestArtsSliderKt` {
    /**
     * This lambda takes a LazyItemScope and is turned into its function type with typed(). The
     * number is the key handed to composableLambdaInstance, and false is its tracked flag.
     */
    internal val `lambda$1119966599`: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1119966599, false, ComposableSingletonInvoker(2))
            .typed()

    internal val `lambda$_420483401`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-420483401, false, LambdaDispatcher14(23))
            as Function2<Composer, Int, Unit>
}
