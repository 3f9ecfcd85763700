/*
 * Declares data-class messages that carry domain results (a validation outcome, a goal reset,
 * mini-art visibility, and loaded data for the main and achieved screens) into the SelveNix
 * message flow.
 */
package ru.calvovel.android.selvenix.core.msg

import androidx.annotation.DrawableRes

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.selvenix.domain.models.SelveNixBook

/**
 * Domain-side messages, all subtypes of SelveNixMsg, so a handler can branch exhaustively over
 * this sealed set.
 */
sealed class SelveNixDomainMsg : SelveNixMsg() {
    /**
     * The annotation limits icon to a drawable resource id, while hint is plain text rather than a
     * resource.
     */
    data class SelveNixValidationResultMsg(
        val hint: String,
        @DrawableRes val icon: Int,
        val calculatedCount: Int
    ) : SelveNixDomainMsg() {
        /**
         * Replaces the generated toString, so log output shows only the hint and leaves out icon
         * and calculatedCount.
         */
        override fun toString(): String {
            return "SelveNixDomainMsg.SelveNixValidationResult(hintRes= $hint})"
        }
    }

    data class SelveNixResetGoalMsg(
        val goalAchievePerDay: GoalAchieveProgressPerDay,
        val goalAchievePerYear: GoalAchieveProgressPerYear
    ) : SelveNixDomainMsg()

    data class SelveNixIsMiniArtBlockVisibleMsg(val isVisible: Boolean) : SelveNixDomainMsg()

    /**
     * Because bookInfo is nullable, a main-screen load may carry no book details.
     */
    data class SelveNixDataLoadedMainScreenMsg(
        val goalAchievePerYear: GoalAchieveProgressPerYear,
        val goalAchievePerDay: GoalAchieveProgressPerDay,
        val coverList: List<SelveNixBook>,
        val year: Int,
        val bookInfo: BookInfoDomain?,
    ) : SelveNixDomainMsg()


    /**
     * Carries no bookInfo, unlike the main-screen message, but adds the shouldShowAction flag.
     */
    data class SelveNixDataLoadedAchievedScreenMsg(
        val goalAchievePerYear: GoalAchieveProgressPerYear,
        val goalAchievePerDay: GoalAchieveProgressPerDay,
        val coverList: List<SelveNixBook>,
        val year: Int,
        val shouldShowAction: Boolean,
    ) : SelveNixDomainMsg()
}
