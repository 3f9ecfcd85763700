/*
 * Turns each SSO model from storage into screen state. Every model that storage emits is logged,
 * mapped to a destination and has its web link opened through storage. The current state then
 * derives the next state from that destination.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SsoViewModel(val ramStorage: RamStorage) : ViewModel() {

    val state: MutableStateFlow<GraphState> = MutableStateFlow(GraphState.Initial)

    /**
     * Same object as state, not a read-only copy.
     */
    val stateFlow = state

    init {
        Logger2.log("LOADING_SSO_VM", "init")
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch {
            ramStorage.ssoModelDataFlow().collect { model ->
                handleModel(model)
            }
        }
    }

    fun handleModel(model: SsoModel) {
        Logger2.log("LOADING_SSO_VM", "handle model - $model")
        val openLink: SsoDestination = AuthResultMapper.mapToResult(model)
        val destinationLink = model.partnerColorInt
        (ramStorage as RamStorageImpl).openLink(model.webLink, destinationLink)
        Logger2.log("LOADING_SSO_VM", "handle destination - $openLink")
        // The new state is derived from the current value and then set, and the same model is
        // handled again if it is emitted twice.
        val newState = state.value.fromDestination(destinationLink, openLink)
        state.update { newState }
    }
}
