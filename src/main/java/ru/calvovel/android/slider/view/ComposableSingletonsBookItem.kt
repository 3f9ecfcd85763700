/*
 * Keeps one composable lambda, built from SwitchLambda2(15), in an object field so that every use
 * shares a single instance.
 */
package ru.calvovel.android.slider.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.SwitchLambda2

internal object ComposableSingletonsBookItemKt {
    /**
     * The result is cast to a function taking a nullable Composer and an Int.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1937805739: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        1937805739,
        false,
        SwitchLambda2(15)
    ) as Function2<Composer?, Int, Unit>
}
