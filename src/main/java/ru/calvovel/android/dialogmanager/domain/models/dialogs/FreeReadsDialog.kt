/*
 * Declares two high-priority dialogs that offer free reads, each gated by a nested `and` chain of
 * open conditions. Both chains share the same base: the ReadFree app configuration, agreement with
 * GDPR, and no earlier showing of the operator-subscription dialog. Each dialog adds its own
 * checks and names the other in `IfDialogsNotShowed`, so each object's conditions refer to its
 * sibling.
 */
package ru.calvovel.android.dialogmanager.domain.models.dialogs

import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.DialogOpenCondition
import ru.calvovel.android.dialogmanager.domain.models.Not
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.dialogmanager.domain.models.and

/**
 * Subtypes default to no open conditions, NORMAL priority and the MAIN activity only. Neither
 * object here passes `shownOnActivity`, so both appear only on MAIN.
 */
sealed class FreeReadsDialog(
    override val openConditions: DialogOpenCondition? = null,
    override val priority: DialogPriority = DialogPriority.NORMAL,
    override val shownOnActivity: List<ActivityEnum> = listOf(ActivityEnum.MAIN)
) : DialogClass(openConditions, priority, shownOnActivity) {

    /**
     * Opens only when all of these hold: ReadFree is supported, GDPR is agreed, the
     * operator-subscription dialog was not shown, the user has a non-read-free subscription, and
     * MegafonReadsFree was not shown.
     */
    @Parcelize
    data object HasUserNonReadFreeSubscriptionDialog : FreeReadsDialog(priority = DialogPriority.HIGH) {
        // Built when read, not at construction: MegafonReadsFree lists this object in turn, and
        // whichever object were constructed second would capture the other as null.
        override val openConditions: DialogOpenCondition?
            get() = and(
            and(
                and(
                    and(
                        OpenCondition.AppSupport(listOf(AppConfiguration.ReadFree)),
                        OpenCondition.AgreeWithGdpr
                    ),
                    Not(OpenCondition.UserHasNonReadFreeOperatorSubscriptionDialogShown)
                ),
                OpenCondition.HasUserNonReadFreeSubscription
            ),
            OpenCondition.IfDialogsNotShowed(listOf(MegafonReadsFree))
        )
    }

    /**
     * Its conditions are built eagerly in the constructor argument. Beyond the shared base, it
     * requires that the user has not skipped the Megafon offer and is a Megafon user, and that the
     * subscription dialog was not shown.
     */
    @Parcelize
    data object MegafonReadsFree : FreeReadsDialog(
        openConditions = and(
            and(
                and(
                    and(
                        and(
                            OpenCondition.AppSupport(listOf(AppConfiguration.ReadFree)),
                            OpenCondition.AgreeWithGdpr
                        ),
                        Not(OpenCondition.UserHasNonReadFreeOperatorSubscriptionDialogShown)
                    ),
                    Not(OpenCondition.FreeReadsMegafonUserSkipped)
                ),
                OpenCondition.IsUserMegafon
            ),
            OpenCondition.IfDialogsNotShowed(listOf(HasUserNonReadFreeSubscriptionDialog))
        ),
        priority = DialogPriority.HIGH
    )

}
