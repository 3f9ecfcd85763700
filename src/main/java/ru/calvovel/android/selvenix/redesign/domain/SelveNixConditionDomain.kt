package ru.calvovel.android.selvenix.redesign.domain

/** The reading-goal screen variant that the remote config chooses. */
enum class SelveNixConditionDomain {
    CONTROL,
    WITH_BONUS,
    WITHOUT_BONUS,
}
