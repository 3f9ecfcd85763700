/*
 * Maps yearly goal progress to the GoalStatus reported in analytics: finished becomes DONE, in
 * progress becomes IN_PROGRESS, and not started becomes TO_DO. With no else branch, any new
 * subtype must be added here before this compiles.
 */
@file:JvmName("SelveNixEventsKt")

package ru.calvovel.android.selvenix.analytics

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.core.models.selvenix.GoalPerYearFinished
import ru.calvovel.android.core.models.selvenix.GoalPerYearInProgress
import ru.calvovel.android.core.models.selvenix.GoalPerYearNotStarted

fun GoalAchieveProgressPerYear.mapToGoalStatus(): GoalStatus =
    when (this) {
        is GoalPerYearFinished -> GoalStatus.DONE
        is GoalPerYearInProgress -> GoalStatus.IN_PROGRESS
        is GoalPerYearNotStarted -> GoalStatus.TO_DO
    }
