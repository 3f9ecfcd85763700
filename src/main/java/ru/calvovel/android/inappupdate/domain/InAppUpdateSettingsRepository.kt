/*
 * Declares storage for when the user was last asked to update, plus a way to reset it.
 */
package ru.calvovel.android.inappupdate.domain

import ru.calvovel.android.core.annotations.AllOpen

interface InAppUpdateSettingsRepository {
    fun getLastAskForUpdateTime(): LastAskForUpdateTime

    fun saveLastAskForUpdateTime(timeMillis: Long)

    fun clearSettings()

    /**
     * When isDefault is true, the ask-for-update use case ignores the stored millis and asks.
     */
    @AllOpen
    data class LastAskForUpdateTime(
        val lastAskForUpdateTimeInMillis: Long,
        val isDefault: Boolean,
    )
}
