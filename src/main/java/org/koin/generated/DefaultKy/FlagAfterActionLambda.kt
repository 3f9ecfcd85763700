package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

// Выполняет действие, после чего устанавливает флаг в true

class FlagAfterActionLambda(
    private val action: () -> Unit,
    private val flag: MutableState<Boolean>
) : () -> Unit {
    /**
     * The flag is set only after the action returns; if the action throws, the flag stays
     * unchanged.
     */
    override fun invoke() {
action.invoke()
flag.value = true
    }
}
