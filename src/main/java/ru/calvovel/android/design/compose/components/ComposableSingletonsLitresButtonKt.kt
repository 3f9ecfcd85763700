/*
 * Holds two shared, untracked Compose lambdas, created once when the object is first used and cast
 * to their Composer-and-bitmask form.
 */
package ru.calvovel.android.design.compose.components

import app.di.LambdaDispatcher
import app.di.definitions.DiDefinitionLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsLitresButtonKt {
    val `lambda$1283384621$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        1283384621, false, LambdaDispatcher(7)
    ) as (Composer, Int) -> Unit
    /**
     * This body comes from DiDefinitionLambda in app.di.definitions, unlike the first lambda's.
     */
    val `lambda$306285143$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        306285143, false, DiDefinitionLambda(12)
    ) as (Composer, Int) -> Unit
}
