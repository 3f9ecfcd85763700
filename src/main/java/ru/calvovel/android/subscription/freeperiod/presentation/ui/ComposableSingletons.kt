/*
 * Holds a single composable lambda for the free period layout and exposes it as a plain
 * two-argument function.
 */
package ru.calvovel.android.subscription.freeperiod.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.DispatchFunction

object ComposableSingletons {
    private val freePeriodLayoutLambda: ComposableLambda = composableLambdaInstance(
        key = -1828386894, tracked = false
    ) { composer: Composer, changed: Int ->
        if (changed and 0x3 != 2 || !composer.skipping) {
            DispatchFunction(9).invoke(composer, changed)
        } else {
            composer.skipToGroupEnd()
        }

        Unit
    }
    @Suppress("UNCHECKED_CAST")
    fun getFreePeriodLayoutLambda(): Function2<Composer, kotlin.Int, kotlin.Unit> {
        // The unchecked cast is suppressed because the lambda is returned as the generic Function2
        // type.
        return freePeriodLayoutLambda as Function2<Composer, kotlin.Int, kotlin.Unit>
       }
    }
