/*
 * Declares storage access for one boolean flag: whether the announce dialog has been shown.
 */
package ru.calvovel.android.bonusannounce.domain

interface BonusAnnounceRepository {
    fun saveAnnounceDialogShown(newValue: Boolean)
    fun isAnnounceDialogShown(): Boolean
}
