/*
 * The three states the proxy dialog can be in, as produced by the view model.
 */
package ru.calvovel.android.vpn.presentation

import kotlinx.collections.immutable.ImmutableList

sealed class ProxyUiState {

    data object Loading : ProxyUiState()

    data object Hide : ProxyUiState()

    /**
     * Carries the active-proxy fields copied one to one from the domain state.
     */
    data class Loaded(
        val title: String,
        val description: String,
        val trace: String,
        val buttonText: String,
        val time: String,
        val tips: ImmutableList<String>,

    ) : ProxyUiState()
}
