/*
 * Exposes the dark theme manager's darkModeCurrent flow of phone theme settings as a use case,
 * passing it through unchanged.
 */
package ru.calvovel.android.darkmode.domain

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.darkmode.LTDarkThemeManager
import ru.calvovel.android.darkmode.PhoneThemeSettings

class GetDarkSettingsModeUseCase(
    private val darkThemeManager: LTDarkThemeManager
) {
    operator fun invoke(): Flow<PhoneThemeSettings> = darkThemeManager.darkModeCurrent
}
