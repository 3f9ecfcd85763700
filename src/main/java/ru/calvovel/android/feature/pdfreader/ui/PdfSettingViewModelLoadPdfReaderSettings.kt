/*
 * Copies the dark-mode flag from settingState into _isDarkMode and saves the current reader style
 * whenever that flag changes, but only after setting has left Initial.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal fun PdfSettingViewModel.loadPdfReaderSettings() {
    viewModelScope.launch {
        settingState
            .map { it.isDarkMode }
            .filter { setting.value != PdfSetting.Initial }
            .distinctUntilChanged()
            .collectLatest { isDarkMode ->
                _isDarkMode.value = isDarkMode
                // Checked again on collection because setting is read separately from the emitted
                // flag.
                if (setting.value != PdfSetting.Initial) {
                    saveSettings(readerPdfStyle = setting.value.toReaderPdfStyle())
                }
            }
    }
}
