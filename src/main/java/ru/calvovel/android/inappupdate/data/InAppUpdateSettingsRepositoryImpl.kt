/*
 * Stores the time of the last update prompt as a Long in preferences under one fixed key, with -1
 * meaning that no time is stored. Saving, reading and clearing all use that same key.
 */
package ru.calvovel.android.inappupdate.data

import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.inappupdate.domain.InAppUpdateSettingsRepository
import ru.calvovel.android.inappupdate.domain.InAppUpdateSettingsRepository.LastAskForUpdateTime

internal class InAppUpdateSettingsRepositoryImpl(private val preferences: BaseLTPreferences) : InAppUpdateSettingsRepository {

    companion object {
        /**
         * The key is the class's simple name followed by a fixed suffix.
         */
        private val storageKey: String = "${InAppUpdateSettingsRepositoryImpl::class.java.simpleName}LAST_ASK_FOR_UPDATE_TIME_STORAGE_KEY"
    }

    override fun saveLastAskForUpdateTime(timeMillis: Long) {
        preferences.putLong(storageKey, timeMillis)
    }

    override fun getLastAskForUpdateTime(): LastAskForUpdateTime {
        // -1 marks that no time has been stored yet
        val lastAskForUpdateTimeInMillis = preferences.getLong(storageKey, -1L)
        // A saved value of exactly -1 also reads as empty.
        val isEmpty = lastAskForUpdateTimeInMillis == -1L
        return LastAskForUpdateTime(lastAskForUpdateTimeInMillis, isEmpty)
    }


    override fun clearSettings() {
        // Writes the sentinel instead of removing the key, so the next read reports empty.
        preferences.putLong(storageKey, -1L)
    }

}
