/*
 * Root of the sealed dialog hierarchy: each dialog is Parcelable and holds an optional open
 * condition, a priority defaulting to NORMAL and its allowed activities.
 */
package ru.calvovel.android.dialogmanager.domain.models.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.DialogOpenCondition

@Parcelize
sealed class DialogClass(
    open val openConditions: DialogOpenCondition?,
    open val priority: DialogPriority = DialogPriority.NORMAL,
    open val shownOnActivity: List<ActivityEnum>,
): Parcelable
