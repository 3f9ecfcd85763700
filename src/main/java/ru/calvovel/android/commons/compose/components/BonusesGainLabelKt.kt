/*
 * Holds two Compose lambda instances, each made with a fixed key, tracked set to false, and a
 * block that ignores its Composer and Int arguments and does nothing.
 */
package ru.calvovel.android.commons.compose.components

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object BonusesGainLabelKt {

    internal val bonusesGainLabelLambda1: ComposableLambda = composableLambdaInstance(
        key = -1634915895,
        tracked = false,
        block = { _: androidx.compose.runtime.Composer?, _: Int? -> }
    )

    /**
     * Built exactly like the first lambda; only the key differs.
     */
    internal val bonusesGainLabelLambda2: ComposableLambda = composableLambdaInstance(
        key = -943057546,
        tracked = false,
        block = { _: androidx.compose.runtime.Composer?, _: Int? -> }
    )
}
