/*
 * Interface for storing which contact type, phone or mail, was last offered for attaching, and the
 * time it was offered.
 */
package ru.calvovel.android.authorization.domain

interface AttachContactTypeRepository {

    fun getLastAskedAttachTime(): Long

    fun getLastAskedAttachType(): String

    fun saveAttachTypeMail()

    fun saveAttachTypePhone()

    fun saveLastAskedAttachTime()

    companion object {
        const val ATTACH_TYPE_PHONE = "ru.calvovel.android.PREF_ATTACH_TYPE_PHONE"
        const val ATTACH_TYPE_MAIL = "ru.calvovel.android.PREF_ATTACH_TYPE_MAIL"
    }
}
