/*
 * Implements a composable body that emits nothing and reads the changed flags only to decide
 * whether to skip its group.
 */
package ru.calvovel.android.auth.presentation.compose

import androidx.compose.runtime.Composer

class EmptyComposableLambda private constructor() :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing is emitted; an unchanged group is skipped
        if (changed and 0b11 != 0b10 || !composer.skipping) {
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val INSTANCE = EmptyComposableLambda()
    }
}
