/*
 * Holds two shared Compose lambdas, built once with the object; their bodies come from two
 * different classes, each constructed with a single integer.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.material3.DefinitionOrContentLambda
import app.di.definitions2.LastLoginLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsDiscountLabelKt {
    val `lambda$1303672577$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        1303672577, false, DefinitionOrContentLambda(14)
    ) as (Composer, Int) -> Unit
    /**
     * The numbers 128279931 and 10 play different roles: the first is the composer's group key,
     * the second is LastLoginLambda's constructor argument.
     */
    val `lambda$128279931$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        128279931, false, LastLoginLambda(10)
    ) as (Composer, Int) -> Unit
}
