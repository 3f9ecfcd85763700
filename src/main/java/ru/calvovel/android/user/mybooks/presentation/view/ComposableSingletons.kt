/*
 * Holds a single composable lambda instance, created once under key -450225837 with tracking off.
 * A getter exposes it as a Function2 taking a Composer and an Int change mask.
 */
package ru.calvovel.android.user.mybooks.presentation.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2

object ComposableSingletons {

    object FollowReviewBlockKt {

        val `lambda-450225837` = composableLambdaInstance(-450225837, false) {
                composer: Composer, changed: Int ->
            if (changed and 3 != 2 || !composer.skipping) {
                return@composableLambdaInstance
            }
            composer.skipToGroupEnd()
        }

        /**
         * Returns the same stored instance on each call.
         */
        internal fun `getLambda-450225837`(): Function2<Composer?, Int?, Unit?> {
            return `lambda-450225837` as Function2<Composer?, Int?, Unit?>
        }
    }
}
