/*
 * Defines the main goal screen's states: Loading, then loaded progress, covers, year, an optional
 * book and mini art block visibility.
 */
package ru.calvovel.android.selvenix.core.states

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.selvenix.domain.models.SelveNixBook

sealed class SelveNixMainScreenState : SelveNixState.Progress {
    /**
     * Only this variant accepts ResetSelveNix or a fresh load request.
     */
    data class LoadedSelveNixMainScreenState(
        val goalAchievePerYear: GoalAchieveProgressPerYear,
        val goalAchievePerDay: GoalAchieveProgressPerDay,
        val coverList: List<SelveNixBook>,
        val year: Int,
        val bookInfo: BookInfoDomain?,
        val isMiniArtBlockVisible: Boolean
    ) : SelveNixMainScreenState()

    /**
     * A repeated start-loading request here is ignored by the reducer.
     */
    data object Loading : SelveNixMainScreenState()
}
