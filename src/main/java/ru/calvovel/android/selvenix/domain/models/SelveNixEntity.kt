/*
 * Combines yearly and daily goal progress with a list of book covers and a year into one immutable
 * value.
 */
package ru.calvovel.android.selvenix.domain.models

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear

data class SelveNixEntity(
    val goalAchievePerYear: GoalAchieveProgressPerYear,
    val goalAchievePerDay: GoalAchieveProgressPerDay,
    val coverList: List<SelveNixBook>,
    val year: Int,
)
