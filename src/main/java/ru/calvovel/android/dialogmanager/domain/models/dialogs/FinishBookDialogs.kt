/*
 * Passes NORMAL priority up as a fixed value rather than a constructor parameter, so subclasses
 * choose only their activities and open condition.
 */
package ru.calvovel.android.dialogmanager.domain.models.dialogs

import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.DialogOpenCondition
import ru.calvovel.android.dialogmanager.domain.models.Not
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

@Parcelize
sealed class FinishBookDialogs(
    override val shownOnActivity: List<ActivityEnum> = listOf(ActivityEnum.MAIN),
    override val openConditions: DialogOpenCondition? = null
): DialogClass(openConditions, DialogPriority.NORMAL, shownOnActivity) {
    /**
     * Unlike the MAIN-only default it may also show on READER, and it is guarded by
     * Not(IsAutoUser). sourceInternal falls back to Unknown when not given.
     */
    data class RateBook(
        val bookId: Long,
        val title: String,
        val sourceInternal: SourceInternal = SourceInternal.Unknown
    ) : FinishBookDialogs(
        listOf(ActivityEnum.MAIN, ActivityEnum.READER),
        openConditions = Not(OpenCondition.IsAutoUser)
    )
}
