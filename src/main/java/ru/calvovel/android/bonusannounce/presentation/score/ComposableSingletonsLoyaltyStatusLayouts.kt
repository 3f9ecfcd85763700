/*
 * Keeps five composable lambdas for the loyalty status layouts. Each is built once by
 * composableLambdaInstance from a fixed key, with tracking set to false, and a function object, so
 * all callers share one instance per field. The internal lambda$ getters expose those same five
 * objects typed as Function2<Composer, Int, Unit>.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.material3.jj_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import selectorlambdas.SelectorComposableLambda
import selectorlambdas.SelectorContentLambda

// Shared composable lambda instances used by the loyalty status layouts
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsLoyaltyStatusLayouts {
    /**
     * Keys here may be negative. In the getter names an underscore takes the place of the minus
     * sign, so key -449427032 is read through lambda$_449427032, while positive 1491385716 is read
     * through lambda$1491385716.
     */
    @JvmField
    val firstLambda: ComposableLambda =
        composableLambdaInstance(
            -449427032,
            false,
            WindowInsetsBottomCaseFunction2(7),
        )

    @JvmField
    val secondLambda: ComposableLambda =
        composableLambdaInstance(
            -1184931404,
            false,
            jj_2(8),
        )

    @JvmField
    val thirdLambda: ComposableLambda =
        composableLambdaInstance(
            -1255353450,
            false,
            SelectorComposableLambda(8),
        )

    @JvmField
    val fourthLambda: ComposableLambda =
        composableLambdaInstance(
            1491385716,
            false,
            SelectorContentLambda(8),
        )

    /**
     * The fifth field is created like the others, and adding another one means adding a matching
     * key and getter.
     */
    @JvmField
    val fifthLambda: ComposableLambda =
        composableLambdaInstance(
            -45708940,
            false,
            StatelessSwitchFunction2(7),
        )

    /**
     * Each getter returns the field object itself, viewed through an unchecked cast that the
     * object-level suppression silences.
     */
    internal val `lambda$_1184931404`: Function2<Composer, Int, Unit>
        get() = secondLambda as Function2<Composer, Int, Unit>

    internal val `lambda$_1255353450`: Function2<Composer, Int, Unit>
        get() = thirdLambda as Function2<Composer, Int, Unit>

    internal val `lambda$_449427032`: Function2<Composer, Int, Unit>
        get() = firstLambda as Function2<Composer, Int, Unit>

    internal val `lambda$_45708940`: Function2<Composer, Int, Unit>
        get() = fifthLambda as Function2<Composer, Int, Unit>

    internal val `lambda$1491385716`: Function2<Composer, Int, Unit>
        get() = fourthLambda as Function2<Composer, Int, Unit>
}
