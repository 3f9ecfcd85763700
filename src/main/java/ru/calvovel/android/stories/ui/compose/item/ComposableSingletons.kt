/*
 * Holds a single composable lambda, created once under key 1908447344 and not tracked, that
 * renders StoryInnerElement and ignores its changed flag; the getter hands that same instance out
 * cast to a plain (Composer, Int) -> Unit.
 */
package ru.calvovel.android.stories.ui.compose.item

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    object StoryItemLayoutKt {
        @JvmField
        val lambda1908447344: ComposableLambda =
            composableLambdaInstance(
                1908447344,
                false,
                { composer: Composer, changed: Int ->
                    StoryInnerElement(composer)
                },
            )

        @Suppress("UNCHECKED_CAST")
        internal val `lambda$1908447344`: Function2<Composer, Int, Unit>
            get() =
                lambda1908447344 as Function2<Composer, Int, Unit>
    }
}
