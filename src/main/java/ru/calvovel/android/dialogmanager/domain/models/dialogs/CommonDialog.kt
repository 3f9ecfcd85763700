/*
 * Declares general dialogs on DialogClass, each fixing its open condition, priority and activity
 * list at construction. Where a subclass omits them, the defaults are no condition, NORMAL
 * priority and MAIN only.
 */
package ru.calvovel.android.dialogmanager.domain.models.dialogs

import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.DialogOpenCondition
import ru.calvovel.android.dialogmanager.domain.models.Not
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.dialogmanager.domain.models.and
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain

sealed class CommonDialog(
    override val openConditions: DialogOpenCondition? = null,
    override val priority: DialogPriority = DialogPriority.NORMAL,
    override val shownOnActivity: List<ActivityEnum> = listOf(ActivityEnum.MAIN)
) : DialogClass(openConditions,priority,shownOnActivity) {

    /**
     * Opens under the IsEink condition at HIGH priority; its activity list repeats the MAIN-only
     * default.
     */
    @Parcelize
    data object NetworkDateFailure : CommonDialog(
        OpenCondition.IsEink,
        DialogPriority.HIGH,
        listOf(ActivityEnum.MAIN)
    )


    /**
     * The condition wraps IsEink and an AppSupport check for AppConfiguration.ReadFree each in Not
     * and joins them with and. dialogOffer is data only and does not change the condition.
     */
    @Parcelize
    data class FourBookDialog(
        val dialogOffer: FourthBookOfferDomain? = null,
    ) : CommonDialog(
        and(
            Not(OpenCondition.IsEink),
            Not(
                OpenCondition.AppSupport(
                    listOf(
                        AppConfiguration.ReadFree
                    )
                )
            )
        ),
    priority = DialogPriority.HIGH,
    shownOnActivity = listOf(ActivityEnum.MAIN)
    )
}
