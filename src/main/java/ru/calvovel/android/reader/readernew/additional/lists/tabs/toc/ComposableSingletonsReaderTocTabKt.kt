/*
 * Holds twelve composable lambdas as single shared instances. Each is made once, when the object
 * first loads, by wrapping a body object in composableLambdaInstance under a fixed integer key,
 * and every one has tracking off. Eleven take a Composer and an Int. The first also takes a
 * LazyItemScope receiver, so it can be passed where a lazy list expects item content.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

import app.di.DispatchingFunction2
import app.di.DispatchingLambda
import app.di.FunctionDispatcher
import app.di.LambdaDispatcher2
import app.di.LambdaDispatcher3
import app.di.LambdaDispatcher4
import app.di.LambdaDispatcher5
import app.di.DefinitionDispatcher3
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.LambdaDispatcher

/**
 * The casts are unchecked because composableLambdaInstance returns a ComposableLambda, and generic
 * function types cannot be verified at run time.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ReaderTocTabKt` {
    internal val `lambda$1921278130`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1921278130,
        false,
        TocTabLazyItem()
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Each field name repeats its key, and a negative key is written with an underscore in place
     * of the minus sign.
     */
    internal val `lambda$_1852410828`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1852410828,
        false,
        LambdaDispatcher2(12)
    ) as Function2<Composer, Int, Unit>

    /**
     * With tracking off, the instance records no recompose scopes of its callers, which fits a
     * body that is never replaced after creation.
     */
    internal val `lambda$1471763284`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1471763284,
        false,
        DispatchingFunction2(8)
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$_1954554316`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1954554316,
        false,
        LambdaDispatcher3(14)
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$_782307157`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -782307157,
        false,
        DispatchingLambda(12)
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$236968238`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        236968238,
        false,
        FunctionDispatcher(6)
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$_733824946`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -733824946,
        false,
        LambdaDispatcher4(13)
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$1307071909`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1307071909,
        false,
        LambdaDispatcher5(8)
    ) as Function2<Composer, Int, Unit>

    /**
     * The full package is written out because app.di.DispatchingFunction2, imported above, has the
     * same simple name and would otherwise be used here.
     */
    internal val `lambda$_272676697`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -272676697,
        false,
        app.di.dispatch.DispatchingFunction2(16)
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$56489690`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        56489690,
        false,
        StatelessSwitchFunction2(13)
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$_914303494`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -914303494,
        false,
        LambdaDispatcher(10)
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$1126593361`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1126593361,
        false,
        DefinitionDispatcher3(11)
    ) as Function2<Composer, Int, Unit>
}
