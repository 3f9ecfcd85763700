/*
 * Holds the decoder's URL as a state flow that starts empty and is replaced whole on every update.
 * It can also open a given state's URL as an internal deep link through the debug navigator.
 */
package ru.calvovel.android.customdebug.presentation.urldecoder

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.calvovel.android.customdebug.navigation.DebugNavigator

internal class UrlDecoderViewModel(
    private val debugNavigator: DebugNavigator
) : ViewModel() {

    /**
     * This is a getter rather than an initializer, so it works even though _uiState is declared
     * below it, and each read returns a read-only view.
     */
    val urlDecoderUiState: StateFlow<UrlDecoderData> get() = _uiState.asStateFlow()

    private val _uiState = MutableStateFlow(UrlDecoderData(""))

    fun openExternalLink(state: UrlDecoderData) {
        // Uri.parse does not validate its input, so an empty or malformed string still produces a
        // Uri that is passed on.
        val uri = Uri.parse(state.url)
        debugNavigator.openInternalDeeplink(uri)
    }

    fun updateUrlDecoderUiState(url: String) {
        _uiState.value = UrlDecoderData(url)
    }
}
