/*
 * Adapts a Compose MutableState<Boolean> into a callback that writes each value it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class BooleanStateSetter(private val stateHolder: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override operator fun invoke(param: Boolean) {
        this.stateHolder.value = param
    }
}
