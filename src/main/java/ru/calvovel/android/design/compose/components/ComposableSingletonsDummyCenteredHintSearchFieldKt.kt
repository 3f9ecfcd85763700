/*
 * Keeps one shared, untracked Compose lambda whose body is DefinitionDispatcher(7), typed as
 * taking a Composer and a changed bitmask.
 */
package ru.calvovel.android.design.compose.components

import app.di.DefinitionDispatcher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsDummyCenteredHintSearchFieldKt {
    val `lambda$743074504$shared_design_release`: (Composer, Int) -> Unit = composableLambdaInstance(
        743074504, false, DefinitionDispatcher(7)
    ) as (Composer, Int) -> Unit
}
