/*
 * Replays book ids saved in preferences. Each positive id is looked up as a book and postponed
 * with source Unknown, and then the stored list is cleared.
 */
package ru.calvovel.android.ralvifen.domain.usecases

import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.ralvifen.domain.PostponeBookPreferencesRepository
import ru.calvovel.android.core.models.analytic.SourceInternal

class PostponeBooksFromPrefScenario(
    private val postponeBookPrefsRepository: PostponeBookPreferencesRepository,
    private val getListBookItemUseCase: GetListBookItemUseCase,
    private val postponeBookScenario: PostponeBookScenario
) {

    suspend operator fun invoke() {
        val idsForPostponeFromPreferences = postponeBookPrefsRepository.idsForPostponeFromPreferences
        idsForPostponeFromPreferences.forEach { bookId ->
            if (bookId > 0) {
                getListBookItemUseCase.invoke(bookId)?.let {
                    postponeBookScenario(it, SourceInternal.Unknown)
                }
            }
        }
        // Clearing runs after the loop, so skipped ids are dropped too. An exception in the loop
        // leaves the list stored.
        postponeBookPrefsRepository.saveIdsForPostponeToPreferences(emptyList())
    }

}
