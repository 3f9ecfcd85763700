/*
 * Holds four composable lambdas that are each created once by composableLambdaInstance, with a
 * fixed integer key, tracking set to false and a function object. Every use therefore shares the
 * same instance. The internal lambda$ properties return the same four objects again, cast to
 * Function2<Composer, Int, Unit>, the runtime shape of a composable with no parameters.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.material.r3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import sharedlambdas.SharedComposableLambda
import sharedlambdas.SharedContentLambda
import switchlambdas.SwitchComposableLambda

// Shared composable lambda instances used by the loyalty levels pager
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsLoyaltyLevelsPager {
    /**
     * Each key belongs to exactly one field and is repeated in the name of its lambda$ getter, so
     * changing a key means changing both places.
     */
    @JvmField
    val firstLambda: ComposableLambda =
        composableLambdaInstance(
            2055657905,
            false,
            SharedComposableLambda(11),
        )

    @JvmField
    val secondLambda: ComposableLambda =
        composableLambdaInstance(
            15498445,
            false,
            SwitchComposableLambda(9),
        )

    @JvmField
    val thirdLambda: ComposableLambda =
        composableLambdaInstance(
            1511459588,
            false,
            r3(9),
        )

    @JvmField
    val fourthLambda: ComposableLambda =
        composableLambdaInstance(
            2079126252,
            false,
            SharedContentLambda(6),
        )

    /**
     * Getters are ordered by key, not by field, so each getter's name, not its position, tells
     * which field it returns.
     */
    internal val `lambda$1511459588`: Function2<Composer, Int, Unit>
        get() = thirdLambda as Function2<Composer, Int, Unit>

    internal val `lambda$15498445`: Function2<Composer, Int, Unit>
        get() = secondLambda as Function2<Composer, Int, Unit>

    internal val `lambda$2055657905`: Function2<Composer, Int, Unit>
        get() = firstLambda as Function2<Composer, Int, Unit>

    internal val `lambda$2079126252`: Function2<Composer, Int, Unit>
        get() = fourthLambda as Function2<Composer, Int, Unit>
}
