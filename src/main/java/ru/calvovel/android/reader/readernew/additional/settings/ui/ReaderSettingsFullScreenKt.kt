/*
 * Holds five Compose lambdas that are created once, when the object is first used, and then shared
 * through getters instead of being rebuilt at each call site. Each field gives
 * composableLambdaInstance its own key, the false tracked flag and a dispatcher object as the
 * body. The getters cast a field to a (Composer, Int) function for callers.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui

import androidx.compose.material3.DefinitionOrContentLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.definitions.DiDefinitionLambda
import app.lambdas3.LambdaDispatcher9
import app.di.DefinitionDispatcher2
import lambdas.LambdaDispatcher

// Shared composable lambda instances of the full reader settings screen
object `ComposableSingletons$ReaderSettingsFullScreenKt` {
    @JvmField
    val lambdaKeyNeg599282618: ComposableLambda =
        composableLambdaInstance(-599282618, false, LambdaDispatcher9(9))

    @JvmField
    val lambdaKey1595789606: ComposableLambda =
        composableLambdaInstance(1595789606, false, DefinitionOrContentLambda(8))

    @JvmField
    val lambdaKeyNeg26327633: ComposableLambda =
        composableLambdaInstance(-26327633, false, LambdaDispatcher(4))

    @JvmField
    val lambdaKey235806446: ComposableLambda =
        composableLambdaInstance(235806446, false, DefinitionDispatcher2(6))

    @JvmField
    val lambdaKey197019753: ComposableLambda =
        composableLambdaInstance(197019753, false, DiDefinitionLambda(8))

    /**
     * The getters follow the string order of their names, not the field order. Match a getter to
     * its field by key: this one returns the -26327633 field.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_26327633$app_release`(): (Composer, Int) -> Unit =
        lambdaKeyNeg26327633 as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$_599282618$app_release`(): (Composer, Int) -> Unit =
        lambdaKeyNeg599282618 as (Composer, Int) -> Unit

    /**
     * A positive key keeps its digits unchanged in the getter name, so this returns
     * lambdaKey1595789606.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$1595789606$app_release`(): (Composer, Int) -> Unit =
        lambdaKey1595789606 as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    fun `getLambda$197019753$app_release`(): (Composer, Int) -> Unit =
        lambdaKey197019753 as (Composer, Int) -> Unit

    /**
     * The unchecked cast only retypes the field and returns the same shared instance, so every
     * call returns one object.
     */
    @Suppress("UNCHECKED_CAST")
    fun `getLambda$235806446$app_release`(): (Composer, Int) -> Unit =
        lambdaKey235806446 as (Composer, Int) -> Unit
}
