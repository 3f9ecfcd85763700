/*
 * Implements the goal analytics by mapping each call to a fixed event name and a parameter map,
 * then handing both to AnalyticManager.trackEvent. Events without arguments send an empty map, and
 * art type, source and goal status arguments are sent through their nameParam values rather than
 * as objects.
 */
package ru.calvovel.android.selvenix.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal

class SelveNixAnalyticsImpl(private val analyticManager: AnalyticManager) : SelveNixAnalytics {
    override fun changeDailyGoalSettingsOpen() {
        val params = emptyMap<String, Any>()
        analyticManager.trackEvent("change_daily_goal_setting_open", params)
    }

    /**
     * The event name says annual, not yearly.
     */
    override fun changeYearlyGoalSettingsOpen() {
        val params = emptyMap<String, Any>()
        analyticManager.trackEvent("change_annual_goal_setting_open", params)
    }

    override fun goalInstalled(booksCount: Int?, minutesCount: Int?, isFirstGoal: Int) {
        // Branches on which counts are present: both sends books and time, only books sends books,
        // and anything else sends time.
        val params = when {
            minutesCount != null && booksCount != null -> mapOf(
                "is_first_goal" to isFirstGoal,
                "books" to booksCount,
                "time" to minutesCount
            )
            // For example, books 5 with minutes null sends is_first_goal and books 5, while both
            // null falls to the else branch and sends time 0 with no books key.
            minutesCount == null && booksCount != null -> mapOf(
                "is_first_goal" to isFirstGoal,
                "books" to booksCount
            )
            else -> mapOf(
                "is_first_goal" to isFirstGoal,
                "time" to (minutesCount ?: 0)
            )
        }
        analyticManager.trackEvent("goal_installed", params)
    }

    override fun goalOpen() {
        val params = emptyMap<String, Any>()
        analyticManager.trackEvent("goal_open", params)
    }

    override fun goalSettingsOpen() {
        val params = emptyMap<String, Any>()
        analyticManager.trackEvent("goal_setting_open", params)
    }

    override fun onChooseBooksFromSelveNixClick() {
        val params = emptyMap<String, Any>()
        analyticManager.trackEvent("goal_choose_book_click", params)
    }

    override fun onDailyGoalFinish() {
        val params = emptyMap<String, Any>()
        analyticManager.trackEvent("daily_goal_finish", params)
    }

    override fun onGoalReadListenClick(bookId: Long, artType: AnalyticArtType) {
        // The book id stays a Long in the map, and the art type goes in as its nameParam.
        val params = mapOf(
            "book_id" to bookId,
            "art_type" to artType.nameParam
        )
        analyticManager.trackEvent("goal_read_listen_click", params)
    }

    override fun onGoalShareClick(goalStatus: GoalStatus, sourceInternal: SourceInternal) {
        val params = mapOf(
            "source_internal" to sourceInternal.nameParam,
            "goal_status" to goalStatus.nameParam
        )
        analyticManager.trackEvent("goal_share_click", params)
    }

    override fun onSelveNixClick(sourceInternal: SourceInternal) {
        val params = mapOf(
            "source_internal" to sourceInternal.nameParam
        )
        // The entry point click is tracked under goal_click, carrying only the source.
        analyticManager.trackEvent("goal_click", params)
    }
}
