/*
 * Stores in preferences when the user was last asked to attach a contact and which kind, phone or
 * mail, was asked. The time is read from currentTimeProvider when it is saved. The type is kept as
 * one of two fixed strings under a single key, so saving one type overwrites the other.
 */
package ru.calvovel.android.authorization.data

import ru.calvovel.android.authorization.domain.AttachContactTypeRepository
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences

class AttachContactTypeRepositoryImpl(
    private val preferences: BaseLTPreferences,
    private val currentTimeProvider: CurrentTimeProvider
) : AttachContactTypeRepository {

    override fun getLastAskedAttachTime(): Long {
        // Returns 0 when no time has been saved yet.
        return preferences.getLong(PREF_LAST_ASKED_ATTACH_TIME, 0L)
    }

    override fun saveLastAskedAttachTime() {
        preferences.putLong(PREF_LAST_ASKED_ATTACH_TIME, currentTimeProvider.getCurrentTime())
    }

    override fun getLastAskedAttachType(): String {
        // Gives an empty string when nothing is saved, and orEmpty also covers a null from
        // preferences.
        return preferences.getString(PREF_LAST_ASKED_ATTACH_TYPE, "").orEmpty()
    }

    override fun saveAttachTypePhone() {
        preferences.putString(PREF_LAST_ASKED_ATTACH_TYPE, PREF_ATTACH_TYPE_PHONE)
    }

    override fun saveAttachTypeMail() {
        preferences.putString(PREF_LAST_ASKED_ATTACH_TYPE, PREF_ATTACH_TYPE_MAIL)
    }

    private companion object {
        const val PREF_LAST_ASKED_ATTACH_TIME = "ru.calvovel.android.PREF_LAST_ASKED_ATTACH_TIME"
        const val PREF_LAST_ASKED_ATTACH_TYPE = "ru.calvovel.android.PREF_LAST_ASKED_ATTACH_TYPE"
        const val PREF_ATTACH_TYPE_MAIL = "ru.calvovel.android.PREF_ATTACH_TYPE_MAIL"
        const val PREF_ATTACH_TYPE_PHONE = "ru.calvovel.android.PREF_ATTACH_TYPE_PHONE"
    }
}
