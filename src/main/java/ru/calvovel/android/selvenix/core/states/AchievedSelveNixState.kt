/*
 * Defines the achieved screen's states: a loading marker, then loaded yearly and daily progress,
 * book covers, a year and an action flag.
 */
package ru.calvovel.android.selvenix.core.states

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.selvenix.domain.models.SelveNixBook

/**
 * Achieved screen states; these count as Progress, so the generic SelveNixState handling covers
 * them.
 */
sealed class AchievedSelveNixState : SelveNixState.Progress {
    data object Loading : AchievedSelveNixState()
    /**
     * Only this variant reacts to ResetKonfetti, which sets shouldShowAction to false.
     */
    data class LoadedAchievedSelveNixState(
        val goalAchievePerYear: GoalAchieveProgressPerYear,
        val goalAchieveProgressPerDay: GoalAchieveProgressPerDay,
        val coverList: List<SelveNixBook>,
        val year: Int,
        val shouldShowAction: Boolean
    ) : AchievedSelveNixState()
}
