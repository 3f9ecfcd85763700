/*
 * View model that holds token state, starting at WebViewSsoState.EMPTY, and starts collecting
 * error updates as soon as it is constructed.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TokenViewModel(
    val ramStorage: MarkerI,
    val uiRamStorage: UiRamStorage,
    val appTokenInteractor: AppTokenChecker,
) : ViewModel() {
    /**
     * Mutable backing flow; tokenFlow exposes the same instance read-only.
     */
    val _tokenFlow = MutableStateFlow<WebViewSsoState?>(value = WebViewSsoState.EMPTY)

    val tokenFlow: StateFlow<WebViewSsoState?> = _tokenFlow

    init {
        // Launched in viewModelScope, so collection is cancelled when the view model is cleared.
        viewModelScope.launch(
            block = TokenFlowCollector(this@TokenViewModel),
        )
    }
}
