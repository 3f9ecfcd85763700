/*
 * Dispatches DataShow with the slider data only when the prompt flag is set and the login state is
 * not ready at the moment of the call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

internal class LoginStateEffect(
    private val showPrompt: Boolean,
    private val navigator: ELKViewModel,
    private val payload: SliderSectionData,
    private val loginState: State<ControllerState>,
) {
    suspend operator fun invoke() {
        if (showPrompt && !loginState.value.isReady) {
            navigator.dispatch(DataShow(payload))
        }
    }
}
