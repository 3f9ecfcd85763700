/*
 * Wraps StateContent as a (Composer, Int) function, so it can be re-invoked with saved arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

class StateContentLambda(private val state: State<*>, private val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, intValue: Int) {
        // The Int argument is ignored. Only the stored flags, with bit 0x1 set, pass through
        // updateChangedFlags.
        StateContent(state, composer, updateChangedFlags(changedFlags or 0x1))
    }
}
