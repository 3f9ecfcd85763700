package ru.calvovel.android.dialogmanager.domain.models.dialogs

import kotlinx.parcelize.Parcelize
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.DialogOpenCondition
import ru.calvovel.android.dialogmanager.domain.models.Not
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.dialogmanager.domain.models.and

/**
 * Autouser dialogs for signup
 */
@Parcelize
sealed class AutoUserSignUpFlow(
    override val openConditions: DialogOpenCondition? = null,
    override val priority: DialogPriority = DialogPriority.NORMAL,
    override val shownOnActivity: List<ActivityEnum> = listOf(ActivityEnum.MAIN)
) : DialogClass(openConditions, priority, shownOnActivity) {

    /**
     * Sign-up dialog shown to an auto user on app start
     */
    @Parcelize
    object AutoUserSignUpOnStartDialog : AutoUserSignUpFlow(
        openConditions = and(
            and(
                and(
                    and(
                        and(
                            and(
                                Not(OpenCondition.IsEink),
                                Not(OpenCondition.FirstStart)
                            ),
                            OpenCondition.IfDialogsNotShowed(listOf(FreeReadsDialog.MegafonReadsFree))
                        ),
                        OpenCondition.AppHasNoRedirect
                    ),
                    OpenCondition.IsAutoUser
                ),
                OpenCondition.CustomCondition.AutoSignUserStartCapRemoteConfig
            ),
            OpenCondition.AbTestFlag(ABTest.ShowSignUpDialog)
        )
    )
}
