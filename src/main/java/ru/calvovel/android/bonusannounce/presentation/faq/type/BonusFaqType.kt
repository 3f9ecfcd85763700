package ru.calvovel.android.bonusannounce.presentation.faq.type

/** A question of the bonus program's FAQ, each shown on its own page. */
enum class BonusFaqType {
    HOW_LOYALTY_PROGRAM_WORK,
    HOW_TO_GET_BONUSES,
    HOW_TO_PAY_WITH_BONUSES,
    HOW_TO_CHECK_BONUS_COUNT,
    BONUS_EXPIRE,
    WHERE_TO_FIND_PROGRAM_DETAILS
}
