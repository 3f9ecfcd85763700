package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

/**
 * Отправляет во ViewModel событие показа данных, пока состояние не готово
 */
private class StateCollector(
    private val shouldCollect: Boolean,
    private val viewModel: ELKViewModel<UserInfoMiniState>,
    private val callback: ElkUserInfoMini,
    private val uiState: State<ControllerState>
) {
    /**
     * Выполнить проверку и отправить событие если условия выполнены
     */
    fun collect() {
        // Sends nothing once the state is ready or collection is off, so repeated calls stop
        // dispatching.
        if (shouldCollect && !uiState.value.ready) {
            viewModel.dispatch(DataShow(callback))
        }
    }
}
