package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class ToggleReverseAction(
    private val onToggle: ((Boolean) -> Unit)?,
    private val loginState: MutableState<LoginStateEnum>
) : Function0<Unit> {
    override fun invoke() {
        // The state is set before the callback, so onToggle already observes REVERSE. A null
        // onToggle only updates the state.
        loginState.value = LoginStateEnum.REVERSE
        onToggle?.invoke(true)
    }
}
