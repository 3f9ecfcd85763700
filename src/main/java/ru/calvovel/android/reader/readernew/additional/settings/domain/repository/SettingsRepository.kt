/*
 * Defines the contract for storing reader settings. Each settings group is exposed as a StateFlow
 * that holds its current value, and every change goes through a suspend call.
 */
package ru.calvovel.android.reader.readernew.additional.settings.domain.repository

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ThemeSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings

interface SettingsRepository {
    val brightness: StateFlow<Int>
    val systemBrightnessEnabled: StateFlow<Boolean>
    val theme: StateFlow<ThemeSettings>
    val typography: StateFlow<TypographySettings>
    val pageTurn: StateFlow<PageTurnSettings>
    val orientation: StateFlow<ReaderOrientationLock>
    val misc: StateFlow<MiscSettings>

    /**
     * Changes arrive as SettingsAction values and the call returns nothing, so callers learn the
     * new state only by observing the flows above.
     */
    suspend fun update(action: SettingsAction)
    suspend fun resetToDefaults()
    suspend fun flushToServer()
}
