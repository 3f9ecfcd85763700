/*
 * Declares analytics events for the reading goal feature: opening goal screens and settings,
 * installing a goal, finishing a daily goal, and clicks on read or listen, share, choose books and
 * the entry point.
 */
package ru.calvovel.android.selvenix.analytics

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal

interface SelveNixAnalytics {
    fun changeDailyGoalSettingsOpen()
    fun changeYearlyGoalSettingsOpen()
    /**
     * Both counts are nullable; the implementation picks which parameters to send from which are
     * present.
     */
    fun goalInstalled(booksCount: Int?, minutesCount: Int?, isFirstGoal: Int)
    fun goalOpen()
    fun goalSettingsOpen()
    fun onChooseBooksFromSelveNixClick()
    fun onDailyGoalFinish()
    fun onGoalReadListenClick(bookId: Long, artType: AnalyticArtType)
    fun onGoalShareClick(goalStatus: GoalStatus, sourceInternal: SourceInternal)
    fun onSelveNixClick(sourceInternal: SourceInternal)
}
