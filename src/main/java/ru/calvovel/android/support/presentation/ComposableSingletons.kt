/*
 * Creates two composable lambdas once, as fields of a singleton object, and exposes each through a
 * getter typed as a function of Composer and Int, so callers share one instance per lambda.
 */
package ru.calvovel.android.support.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.DefinitionDispatcher7
import app.lambdas3.ScopeLambdaDispatcher

object `ComposableSingletons$SupportMailLayoutKt` {

    internal val `lambda$898129920`: Function2<Composer, Int, Unit>
        get() = supportMailLambda1 as Function2<Composer, Int, Unit>

    internal val `lambda$2072150566`: Function2<Composer, Int, Unit>
        get() = supportMailLambda2 as Function2<Composer, Int, Unit>

    /**
     * The first argument is the lambda's key, and false makes it untracked.
     */
    @JvmField
    val supportMailLambda1: ComposableLambda = composableLambdaInstance(
        898129920,
        false,
        ScopeLambdaDispatcher(16)
    )

    @JvmField
    val supportMailLambda2: ComposableLambda = composableLambdaInstance(
        2072150566,
        false,
        DefinitionDispatcher7(15)
    )
}
