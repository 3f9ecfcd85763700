package ru.calvovel.android.bonusannounce.presentation.score

/**
 * The loyalty program's levels, lowest first: the bonus percentage each gives and the spent range
 * (in roubles) that reaches it. A null rangeEnd means the level has no upper bound.
 */
enum class LoyaltyLevel(
    val levelValue: Int,
    val percentage: Int,
    val rangeStart: Int,
    val rangeEnd: Int?,
) {
    LEVEL_1(1, 3, 0, 6000),
    LEVEL_2(2, 6, 6001, 9000),
    LEVEL_3(3, 9, 9001, 11000),
    LEVEL_4(4, 11, 11001, 15000),
    LEVEL_5(5, 15, 15001, null);

    companion object {
        /** The level as a pager entry that is not unlocked and shows no progress. */
        fun toLockedPagerItem(level: LoyaltyLevel): LoyaltyPagerItem =
            LoyaltyPagerItem(
                level = level.levelValue,
                percentage = level.percentage,
                remainToNextLevel = null,
                isUnlocked = false,
                progressToNextLevel = 0f,
                levelRangeStart = level.rangeStart,
                levelRangeEnd = level.rangeEnd,
            )
    }
}
