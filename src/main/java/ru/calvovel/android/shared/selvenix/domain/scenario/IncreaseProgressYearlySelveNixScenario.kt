/*
 * Adjusts the yearly read-books goal when a book's read state changes, so each book counts at most
 * once. It stops unless tracking is set up and a yearly goal exists. A persisted set of counted
 * book IDs then decides the case: a positive change for a new ID adds it, and a negative change
 * for a known ID removes it. Any other case, including zero progress, returns without touching the
 * goal.
 */
package ru.calvovel.android.shared.selvenix.domain.scenario

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.shared.selvenix.domain.usecases.GetYearlySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IncreaseProgressYearlySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IsSelveNixSetupUseCase

class IncreaseProgressYearlySelveNixScenario(private val getYearlySelveNixUseCase: GetYearlySelveNixUseCase,
                                             private val increaseProgressYearlySelveNixUseCase: IncreaseProgressYearlySelveNixUseCase,
                                             private val prefs: LTPreferences,
                                             private val isSelveNixSetupUseCase: IsSelveNixSetupUseCase) {
    suspend operator fun invoke(progress: Int, bookId: Long) {
        if (!isSelveNixSetupUseCase()) {
            return
        }
        val goal = getYearlySelveNixUseCase(false) ?: return
        val readBookIds: LinkedHashSet<Long> = prefs.getLongLinkedHashSet("ru.calvovel.android.selvenix.READ_BOOKS_IDS_FOR_READ_GOAL")
        val books = ArrayList<Long>()
        // Each book counts towards the yearly goal only once
        if (progress > 0 && !readBookIds.contains(bookId)) {
            books.add(bookId)
            // The new ID goes in first, so it leads the insertion order of the saved set.
            val result = LinkedHashSet<Long>()
            result.addAll(books)
            result.addAll(readBookIds)
            prefs.putLongLinkedHashSet("ru.calvovel.android.selvenix.READ_BOOKS_IDS_FOR_READ_GOAL", result)
        } else if(progress < 0 && readBookIds.contains(bookId)) {
            readBookIds.remove(bookId)
            prefs.putLongLinkedHashSet("ru.calvovel.android.selvenix.READ_BOOKS_IDS_FOR_READ_GOAL", readBookIds)
        } else return
        // Example: with read at 5, a progress of 1 gives 6 and a progress of -1 gives 4.
        val newProgress = goal.read + progress
        increaseProgressYearlySelveNixUseCase(newProgress)
    }
}
