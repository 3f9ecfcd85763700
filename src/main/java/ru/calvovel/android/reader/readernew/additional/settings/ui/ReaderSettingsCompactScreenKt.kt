/*
 * Holds four Compose lambdas that are created once, when the object is first used, and then
 * returned by getters, so every caller shares the same instance. Each field pairs its own integer
 * key with a dispatcher object that serves as the lambda body. The getters only retype a field as
 * a (Composer, Int) function.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.LambdaDispatcher13
import app.lambdas3.LambdaDispatcher3
import app.lambdas3.KoinLambdaDispatcher
import app.lambdas3.LambdaDispatcher2

// Shared composable lambda instances of the compact reader settings screen
object `ComposableSingletons$ReaderSettingsCompactScreenKt` {
    @JvmField
    val lambdaKeyNeg1322962128: ComposableLambda =
        composableLambdaInstance(-1322962128, false, LambdaDispatcher13(4))

    @JvmField
    val lambdaKey1196581456: ComposableLambda =
        composableLambdaInstance(1196581456, false, KoinLambdaDispatcher(10))

    @JvmField
    val lambdaKeyNeg621038297: ComposableLambda =
        composableLambdaInstance(-621038297, false, LambdaDispatcher2(12))

    @JvmField
    val lambdaKeyNeg912931275: ComposableLambda =
        composableLambdaInstance(-912931275, false, LambdaDispatcher3(10))

    /**
     * A getter name writes a negative key's minus sign as an underscore, so this returns the
     * -1322962128 field. The unchecked cast changes only the static type, so the stored instance
     * is the one returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_1322962128$app_release`(): (Composer, Int) -> Unit =
        lambdaKeyNeg1322962128 as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_621038297$app_release`(): (Composer, Int) -> Unit =
        lambdaKeyNeg621038297 as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_912931275$app_release`(): (Composer, Int) -> Unit =
        lambdaKeyNeg912931275 as (Composer, Int) -> Unit

    /**
     * A positive key has no underscore in its getter name, so this returns lambdaKey1196581456.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$1196581456$app_release`(): (Composer, Int) -> Unit =
        lambdaKey1196581456 as (Composer, Int) -> Unit
}
