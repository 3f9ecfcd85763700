/*
 * Builds loyalty pager entries from the user's spend and next-level data. It first finds the level
 * whose range holds the spend, falling back to LEVEL_1, then maps every level in enum order,
 * filling in the current and higher levels and setting lower ones to null.
 */
package ru.calvovel.android.bonusannounce.presentation.creator

import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyLevel
import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyPagerItem
import kotlin.math.roundToInt

class LoyaltyLevelCreator {

    fun create(
        currentSpent: Int?,
        nextLevelThreshold: Int?,
        purchaseAmountForNextLevel: Float?
    ): List<LoyaltyPagerItem?> {
        val actualSpent = currentSpent ?: 0
        val currentLevel = LoyaltyLevel.entries.find { level ->
            val rangeFrom = level.rangeStart
            val rangeTo = level.rangeEnd ?: Int.MAX_VALUE
            // Checks spend plus one, so a spend equal to one range's end, such as 1000, is tested
            // as 1001 and can fall into the next range.
            val spent = actualSpent + 1
            spent in rangeFrom..rangeTo
        } ?: LoyaltyLevel.LEVEL_1

        return LoyaltyLevel.entries.map { level ->
            val isCurrent = level.levelValue == currentLevel.levelValue
            val isNextLevel = level.levelValue > currentLevel.levelValue

            val progress = if (currentSpent == null || nextLevelThreshold == null) {
                0f
            } else {
                val total = nextLevelThreshold - currentSpent
                when {
                    level.levelValue < currentLevel.levelValue -> 1f
                    level.levelValue > currentLevel.levelValue -> 0f
                    else -> {
                        if (purchaseAmountForNextLevel != null) {
                            // Example: a threshold of 3000, a spend of 1000 and 500 still needed
                            // give a total of 2000, spent 1500 and progress 0.75; the result is
                            // capped at 1.
                            val spent = total - purchaseAmountForNextLevel
                            (spent / total.toFloat()).coerceAtMost(1f)
                        } else {
                            0f
                        }
                    }
                }
            }

            // Lower levels become null instead of being removed, which keeps one slot per level in
            // enum order.
            if (isCurrent || isNextLevel) {
                LoyaltyPagerItem(
                    level.levelValue,
                    level.percentage,
                    purchaseAmountForNextLevel?.roundToInt(),
                    isCurrent,
                    progress,
                    level.rangeStart,
                    level.rangeEnd
                )
            } else {
                null
            }
        }
    }
}
