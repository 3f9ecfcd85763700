/*
 * Keeps one composable lambda, built from IndexedLambda(22), in an object field so that every use
 * shares a single instance.
 */
package ru.calvovel.android.slider.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.IndexedLambda

internal object ComposableSingletonsOrderLabelKt {
    /**
     * The result is cast to a function taking a nullable Composer and an Int.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1245827777: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        1245827777,
        false,
        IndexedLambda(22)
    ) as Function2<Composer?, Int, Unit>
}
