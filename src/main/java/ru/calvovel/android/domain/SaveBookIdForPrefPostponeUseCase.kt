/*
 * Appends a book id to the stored postpone list. It reads the list, copies it into a mutable list
 * and writes the whole list back, without filtering duplicates.
 */
package ru.calvovel.android.domain

import ru.calvovel.android.ralvifen.domain.PostponeBookPreferencesRepository

class SaveBookIdForPrefPostponeUseCase(private val postponeBookPrefsRepository: PostponeBookPreferencesRepository) {
    operator fun invoke(bookId: Long) {
        val idsForPostpone = postponeBookPrefsRepository.idsForPostponeFromPreferences.toMutableList()
        idsForPostpone.add(bookId)
        postponeBookPrefsRepository.saveIdsForPostponeToPreferences(idsForPostpone)
    }
}
