/*
 * Remembers in preferences when the user was last asked to attach a contact and which kind was
 * asked, mail or phone. Reads fall back to 0 and to an empty string when nothing has been stored.
 * The type and the time are saved by separate calls, so a caller must make both to record one
 * complete prompt.
 */
package ru.calvovel.android.auth.data

import ru.calvovel.android.auth.domain.AttachContactTypeRepository
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences

class AttachContactTypeRepositoryImpl(
    private val preferences: BaseLTPreferences,
    private val currentTimeProvider: CurrentTimeProvider,
) : AttachContactTypeRepository {

    /**
     * Returns 0 until saveLastAskedAttachTime has run at least once.
     */
    override fun getLastAskedAttachTime(): Long =
        preferences.getLong(PREF_LAST_ASKED_ATTACH_TIME, 0)

    override fun getLastAskedAttachType(): String =
        preferences.getString(PREF_LAST_ASKED_ATTACH_TYPE, "") ?: ""

    override fun saveAttachTypeMail() {
        preferences.putString(PREF_LAST_ASKED_ATTACH_TYPE, PREF_ATTACH_TYPE_MAIL)
    }

    override fun saveAttachTypePhone() {
        preferences.putString(PREF_LAST_ASKED_ATTACH_TYPE, PREF_ATTACH_TYPE_PHONE)
    }

    override fun saveLastAskedAttachTime() {
        val currentTime = currentTimeProvider.getCurrentTime()
        preferences.putLong(PREF_LAST_ASKED_ATTACH_TIME, currentTime)
    }

    companion object {
        const val PREF_LAST_ASKED_ATTACH_TIME = "ru.calvovel.android.PREF_LAST_ASKED_ATTACH_TIME"
        const val PREF_LAST_ASKED_ATTACH_TYPE = "ru.calvovel.android.PREF_LAST_ASKED_ATTACH_TYPE"

        /**
         * These are stored values, not keys: getLastAskedAttachType returns one of them, or the
         * empty fallback if neither was ever saved.
         */
        const val PREF_ATTACH_TYPE_MAIL = "ru.calvovel.android.PREF_ATTACH_TYPE_MAIL"
        const val PREF_ATTACH_TYPE_PHONE = "ru.calvovel.android.PREF_ATTACH_TYPE_PHONE"
    }
}
