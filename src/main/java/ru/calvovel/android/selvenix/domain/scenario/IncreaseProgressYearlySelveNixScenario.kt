/*
 * Updates the yearly goal count when a book first gains progress or loses it. A set of counted
 * book ids kept in preferences makes each book count at most once. Nothing happens if the goal
 * feature is not set up or no goal info is returned without a refresh.
 */
package ru.calvovel.android.selvenix.domain.scenario

import java.util.LinkedHashSet
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.selvenix.domain.usecase.GetYearlySelveNixUseCase
import ru.calvovel.android.selvenix.domain.usecase.IncreaseProgressYearlySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IsSelveNixSetupUseCase

class IncreaseProgressYearlySelveNixScenario(
    private val getYearlySelveNixUseCase: GetYearlySelveNixUseCase,
    private val increaseProgressYearlySelveNixUseCase: IncreaseProgressYearlySelveNixUseCase,
    private val preferences: LTPreferences,
    private val isSelveNixSetupUseCase: IsSelveNixSetupUseCase,
) {

    suspend operator fun invoke(progress: Int, bookId: Long) {
        if (isSelveNixSetupUseCase()) {
            val goalInfo = getYearlySelveNixUseCase(refresh = false)
            if (goalInfo != null) {

                val readIds = preferences.getLongLinkedHashSet(
                    "ru.calvovel.android.selvenix.READ_BOOKS_IDS_FOR_READ_GOAL"
                )

                // The set and the total stay unchanged for zero progress, for positive progress on
                // a book already in the set and for negative progress on a book not in it.
                val changed = (progress > 0 && !readIds.contains(bookId)) ||
                    (progress < 0 && readIds.contains(bookId))
                val newBookId: MutableList<Long> = mutableListOf()
                if (progress > 0 && !readIds.contains(bookId)){
                    newBookId.add(bookId)
                    // The rebuilt set puts the new id first, ahead of the earlier ids, and keeps
                    // insertion order.
                    val newIds = LinkedHashSet<Long>()
                    newIds.addAll(newBookId)
                    newIds.addAll(readIds)
                    preferences.putLongLinkedHashSet("ru.calvovel.android.selvenix.READ_BOOKS_IDS_FOR_READ_GOAL", newIds)
                }
                else if (progress < 0 && readIds.contains(bookId)) {
                    // The loaded set is changed in place and then written back.
                    readIds.remove(bookId)
                    preferences.putLongLinkedHashSet("ru.calvovel.android.selvenix.READ_BOOKS_IDS_FOR_READ_GOAL", readIds)
                }

                // The total changes by the given progress only when the stored set changed,
                // for example 3 plus 1 gives 4.
                if (changed) {
                    val calculatedProgress = goalInfo.read + progress
                    increaseProgressYearlySelveNixUseCase(calculatedProgress)
                }
            }
        }
    }

}
