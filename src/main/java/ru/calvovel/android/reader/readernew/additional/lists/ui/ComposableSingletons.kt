/*
 * Creates five composable lambdas once, when the object initialises, so every caller shares the
 * same ComposableLambda instance; getters return them as plain Compose function types.
 */
package ru.calvovel.android.reader.readernew.additional.lists.ui

import app.lambdas3.LambdaDispatcher12
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.ModuleLambdaDispatcher3
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of the reader lists screen, kept as shared singleton instances.
object `ComposableSingletons$ReaderListsScreenKt` {
    /**
     * The first argument is the group key, which differs for each field here; false creates the
     * lambda untracked.
     */
    @JvmField
    val lambda_815536508: ComposableLambda =
        composableLambdaInstance(-815536508, false, LambdaDispatcher12(14))

    @JvmField
    val lambda_2137651754: ComposableLambda =
        composableLambdaInstance(-2137651754, false, LambdaDispatcher14(20))

    @JvmField
    val lambda_922041674: ComposableLambda =
        composableLambdaInstance(-922041674, false, ModuleLambdaDispatcher3(15))

    /**
     * Wraps a ListsTopBarContent instance, unlike the dispatcher-backed fields.
     */
    @JvmField
    val lambda_1315514823: ComposableLambda =
        composableLambdaInstance(1315514823, false, ListsTopBarContent())

    @JvmField
    val lambda_1914740351: ComposableLambda =
        composableLambdaInstance(1914740351, false, LambdaDispatcher16(20))

    /**
     * The cast is unchecked because generic types are erased at runtime; it holds since
     * ComposableLambda implements Function2 and Function3.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_2137651754$app_release`(): Function2<Composer, Int, Unit> =
        lambda_2137651754 as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_815536508$app_release`(): Function2<Composer, Int, Unit> =
        lambda_815536508 as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_922041674$app_release`(): Function2<Composer, Int, Unit> =
        lambda_922041674 as Function2<Composer, Int, Unit>

    /**
     * Three-argument form with RowScope first, for slots that take a RowScope receiver.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$1315514823$app_release`(): Function3<RowScope, Composer, Int, Unit> =
        lambda_1315514823 as Function3<RowScope, Composer, Int, Unit>

    /**
     * Getter names with an underscore pair with negative keys; this positive key has none.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$1914740351$app_release`(): Function2<Composer, Int, Unit> =
        lambda_1914740351 as Function2<Composer, Int, Unit>
}
