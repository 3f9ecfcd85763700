/*
 * Reads the stored user-banned preference flag, treating a never-written flag as not banned.
 */
package ru.calvovel.android.support.domain.usecase

import ru.calvovel.android.core.preferences.BaseLTPreferences

class HasBanOnCatalitUseCase(
    private val preferences: BaseLTPreferences,
) {
    operator fun invoke(): Boolean {
        return preferences.getBoolean("USER_WAS_BANNED", false)
    }

}
