/*
 * Holds one shared ComposableLambda per content block of the purchase congratulation layout, all
 * built once when the object is first accessed. Each public field wraps a dispatcher object under
 * a fixed key. A matching internal getter casts that field to the function shape its callers
 * invoke: plain content, or content inside a ColumnScope or RowScope.
 */
package ru.calvovel.android.subscription.congratulation.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.BranchFunction
import app.lambdas3.DefinitionDispatcher5
import app.lambdas3.LambdaDispatcher4
import app.lambdas3.ScopeLambdaDispatcher
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSwitchDispatcher

// Shared composable lambda instances used by the purchase congratulation layout.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsPurchaseCongratulationLayout {
    /**
     * composableLambdaInstance takes a group key, a tracked flag and the block. Each field passes
     * a distinct key and false for the flag.
     */
    @JvmField
    val `purchaseCongratulationLambda-2026068951`: ComposableLambda =
        composableLambdaInstance(-2026068951, false, LambdaDispatcher4(10))

    /**
     * This block is read through the RowScope-typed getter, so it must accept a row scope.
     */
    @JvmField
    val `purchaseCongratulationLambda958706207`: ComposableLambda =
        composableLambdaInstance(958706207, false, CongratulationBlockRowContent())

    /**
     * This block is read as ColumnScope content, so it must accept a column scope.
     */
    @JvmField
    val `purchaseCongratulationLambda1963640662`: ComposableLambda =
        composableLambdaInstance(1963640662, false, ComposableSwitchDispatcher(2))

    @JvmField
    val lambda_1408066189: ComposableLambda =
        composableLambdaInstance(1408066189, false, BranchFunction(15))

    @JvmField
    val `purchaseCongratulationLambda1923283525`: ComposableLambda =
        composableLambdaInstance(1923283525, false, DefinitionDispatcher5(14))

    @JvmField
    val `purchaseCongratulationLambda1029235582`: ComposableLambda =
        composableLambdaInstance(1029235582, false, ScopeLambdaDispatcher(15))

    /**
     * The casts are unchecked, so the type arguments are never verified at runtime. If a getter's
     * declared shape does not match its block, the error shows up only when the getter's result is
     * invoked.
     */
    internal val `lambda$-2026068951`: Function2<Composer, Int, Unit>
        get() = `purchaseCongratulationLambda-2026068951` as Function2<Composer, Int, Unit>

    internal val `lambda$1029235582`: Function2<Composer, Int, Unit>
        get() = `purchaseCongratulationLambda1029235582` as Function2<Composer, Int, Unit>

    internal val `lambda$1408066189`: Function2<Composer, Int, Unit>
        get() = lambda_1408066189 as Function2<Composer, Int, Unit>

    internal val `lambda$1923283525`: Function2<Composer, Int, Unit>
        get() = `purchaseCongratulationLambda1923283525` as Function2<Composer, Int, Unit>

    /**
     * The receiver scope comes first, followed by the Composer and the Int that carries Compose's
     * changed flags.
     */
    internal val `lambda$1963640662`: Function3<ColumnScope, Composer, Int, Unit>
        get() = `purchaseCongratulationLambda1963640662` as Function3<ColumnScope, Composer, Int, Unit>

    internal val `lambda$958706207`: Function3<RowScope, Composer, Int, Unit>
        get() = `purchaseCongratulationLambda958706207` as Function3<RowScope, Composer, Int, Unit>
}
