/*
 * Holds five reusable composable lambdas, each created once with a fixed key, whose bodies draw
 * nothing. Each one can skip its work: when the changed flags allow it and the composer is
 * skipping, it jumps to the end of its group; otherwise it runs its empty body. Four take a
 * Composer and the changed mask, and one also receives a LazyItemScope for use as a lazy list
 * item.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletons {
    /**
     * Skipping happens only when changed masked with 0b1011 equals 0b0010. For example, 0b0010
     * passes that test and, if composer.skipping is true, skipToGroupEnd runs. With 0b0011 the
     * masked value is 0b0011, so the empty body runs instead.
     */
    val lambda1459975824: Function2<Composer, Int, Unit> = composableLambdaInstance(-1459975824, false) { composer: Composer, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * The LazyItemScope receiver is never read; the skip test matches the other lambdas.
     */
    val lambda1608372842: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1608372842, false) { itemScope: LazyItemScope, composer: Composer, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    val lambda49949104: Function2<Composer, Int, Unit> = composableLambdaInstance(-49949104, false) { composer: Composer, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    val lambda751216025: Function2<Composer, Int, Unit> = composableLambdaInstance(751216025, false) { composer: Composer, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    val lambda576289258: Function2<Composer, Int, Unit> = composableLambdaInstance(-576289258, false) { composer: Composer, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
