/*
 * Loads the reading goals from the repository and sorts them by type into one entity with a
 * per-year goal, a per-day goal and a no-goal value, each slot holding at most one goal.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.core.models.selvenix.GoalNone
import ru.calvovel.android.user.mybooks.domain.entity.SelveNixEntity
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository

class GetSelveNixEntityUseCase (private val myBooksRepository: MyBooksRepository){
    suspend operator fun invoke(refresh: Boolean): SelveNixEntity {
        val readGoals = myBooksRepository.getSelveNix(refresh)
        var selveNix : GoalNone? = null
        var goalPerYear: GoalAchieveProgressPerYear? = null
        var goalPerDay: GoalAchieveProgressPerDay? = null
        // Goals are visited in list order, so if two goals share a type the later one overwrites
        // the earlier, and a type missing from the list leaves its slot null.
        readGoals.map { goal ->
            when(goal){
                is GoalAchieveProgressPerYear -> goalPerYear = goal
                is GoalAchieveProgressPerDay -> goalPerDay = goal
                is GoalNone-> selveNix = goal
            }
        }
        return SelveNixEntity(goalPerYear, goalPerDay, selveNix)
    }
}
