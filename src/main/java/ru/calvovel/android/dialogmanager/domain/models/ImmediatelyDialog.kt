/*
 * Ad-hoc dialogs with no opening conditions, defaulting to IMMEDIATELY priority on any activity.
 */
package ru.calvovel.android.dialogmanager.domain.models

import kotlinx.parcelize.Parcelize

sealed class ImmediatelyDialog(
    override val priority: DialogPriority = DialogPriority.IMMEDIATELY,
    override val shownOnActivity: ActivityEnum = ActivityEnum.ANY
) : DialogClass(openConditions = null, priority, shownOnActivity) {

    /**
     * Both text fields are nullable, and message defaults to null.
     */
    @Parcelize
    data class SimpleDialog(val title: String?, val message: String? = null) : ImmediatelyDialog()

    /**
     * Carries the support titles to choose from.
     */
    @Parcelize
    data class ChooseTitleForSupport(val titles: List<String>) : ImmediatelyDialog()
}
