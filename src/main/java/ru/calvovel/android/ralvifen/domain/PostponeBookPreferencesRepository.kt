/*
 * Stores and reads back a list of book ids waiting to be postponed.
 */
package ru.calvovel.android.ralvifen.domain

interface PostponeBookPreferencesRepository {
    fun saveIdsForPostponeToPreferences(ids: List<Long>)

    val idsForPostponeFromPreferences: List<Long>
}
