/*
 * Keeps the typed URL as observable state for the screen and passes it, parsed, to the navigator
 * when opened.
 */
package ru.calvovel.android.customdebug.urlencoder

import android.net.Uri

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class UrlDecoderViewModel(
    private val debugNavigator: UrlEncoderNavigator
) : ViewModel() {
    /**
     * Starts empty, so the field is blank until the first edit.
     */
    private val mutableUrlDecoderUiState = MutableStateFlow<UrlDecoderData>(UrlDecoderData(""))

    /**
     * Read-only view, so only this class can change the state.
     */
    val urlDecoderUiState: StateFlow<UrlDecoderData>
        get() = mutableUrlDecoderUiState.asStateFlow()

    fun openExternalLink(state: UrlDecoderData) {
        // The text is parsed as typed, with no checks here.
        val uri = Uri.parse(state.url)
        debugNavigator.openInternalDeeplink(uri)
    }

    fun updateUrlDecoderUiState(url: String) {
        mutableUrlDecoderUiState.value = UrlDecoderData(url = url)
    }
}
