/*
 * Backs the reader settings screen by passing the UI the settings and font flows from the two
 * repositories and turning UI events into repository calls. Each event method launches its own
 * coroutine in viewModelScope and returns at once. Callers never wait for a write to finish and
 * see its effect only through the exposed flows.
 */
package ru.calvovel.android.reader.readernew.additional.settings.presentation

import android.graphics.Typeface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontRepository
import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontSelection
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ThemeSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.repository.SettingsRepository

class ReaderSettingsViewModel(
    private val settings: SettingsRepository,
    private val fonts: FontRepository,
    appConfigurationProvider: AppConfigurationProvider
) : ViewModel() {

    /**
     * Read once at construction and fixed for the lifetime of this ViewModel.
     */
    val isEink: Boolean = appConfigurationProvider.isEink

    /**
     * Assigned directly rather than wrapped, so the UI collects the repository's own StateFlow
     * instances.
     */
    val brightness: StateFlow<Int> = settings.brightness
    val systemBrightnessEnabled: StateFlow<Boolean> = settings.systemBrightnessEnabled
    val theme: StateFlow<ThemeSettings> = settings.theme
    val typography: StateFlow<TypographySettings> = settings.typography
    val pageTurn: StateFlow<PageTurnSettings> = settings.pageTurn
    val orientation: StateFlow<ReaderOrientationLock> = settings.orientation
    val misc: StateFlow<MiscSettings> = settings.misc

    val fontSelection: StateFlow<FontSelection> = fonts.selection
    val fontTypeface: StateFlow<Typeface?> = fonts.selectedTypeface

    fun dispatch(action: SettingsAction) {
        viewModelScope.launch { settings.update(action) }
    }

    /**
     * Both resets run in order within one coroutine, so fonts reset only after settings finish; if
     * resetToDefaults throws, the font reset is skipped.
     */
    fun onReset() {
        viewModelScope.launch {
            settings.resetToDefaults()
            fonts.resetToDefault()
        }
    }

    /**
     * The index is passed on here without any range check.
     */
    fun selectFont(index: Int) {
        viewModelScope.launch { fonts.selectFont(index) }
    }

    /**
     * The flush is tied to viewModelScope, so it is cancelled if this ViewModel is cleared before
     * the flush completes.
     */
    fun onClose() {
        viewModelScope.launch { settings.flushToServer() }
    }
}
