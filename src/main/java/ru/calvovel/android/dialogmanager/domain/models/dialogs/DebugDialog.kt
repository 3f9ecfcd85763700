/*
 * Declares debug dialogs whose default priority is IMMEDIATELY rather than NORMAL, still shown on
 * MAIN only.
 */
package ru.calvovel.android.dialogmanager.domain.models.dialogs

import kotlinx.parcelize.Parcelize
import ru.calvovel.android.dialogmanager.domain.models.Lazy
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.dialogmanager.domain.models.and
import ru.calvovel.android.dialogmanager.domain.models.DialogOpenCondition
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum

@Parcelize
sealed class DebugDialog(
    override val openConditions: DialogOpenCondition? = null,
    override val priority: DialogPriority = DialogPriority.IMMEDIATELY,
    override val shownOnActivity: List<ActivityEnum> = listOf(ActivityEnum.MAIN)
) : DialogClass(openConditions,priority,shownOnActivity) {

    /**
     * Joins IsDebuggable with the crash-data custom condition, the latter wrapped in Lazy. Only
     * the condition is passed, so priority and activities take the class defaults.
     */
    data object CrashDialog : DebugDialog(
        and(
            OpenCondition.IsDebuggable,
            Lazy(OpenCondition.CustomCondition.DebugCrashDataAvailable)
        )
    )
}
