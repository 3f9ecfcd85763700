/*
 * Carries one loyalty level's data for a pager page; remainToNextLevel and levelRangeEnd may be
 * null.
 */
package ru.calvovel.android.bonusannounce.presentation.score

data class LoyaltyPagerItem(
    val level: Int,
    val percentage: Int,
    val remainToNextLevel: Int?,
    val isUnlocked: Boolean,
    val progressToNextLevel: Float,
    val levelRangeStart: Int,
    val levelRangeEnd: Int?
)
