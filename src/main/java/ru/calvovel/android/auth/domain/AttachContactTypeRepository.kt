/*
 * Stores which contact type, phone or mail, was last offered for attaching, and when.
 */
package ru.calvovel.android.auth.domain

interface AttachContactTypeRepository {

    fun saveAttachTypePhone()

    fun saveAttachTypeMail()

    fun saveLastAskedAttachTime()

    fun getLastAskedAttachType(): String

    fun getLastAskedAttachTime(): Long

}
