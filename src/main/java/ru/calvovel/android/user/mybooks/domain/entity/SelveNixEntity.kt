/*
 * Holds three independently nullable goal values. Nothing here limits how many are set, so all
 * null is possible.
 */
package ru.calvovel.android.user.mybooks.domain.entity

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.core.models.selvenix.GoalNone

data class SelveNixEntity(
    val goalAchievePerYear: GoalAchieveProgressPerYear?,
    val goalAchievePerDay: GoalAchieveProgressPerDay?,
    val goalNone: GoalNone?
)
