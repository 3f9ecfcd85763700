/*
 * Lists the dialogs that can be offered around app start as subtypes of `DialogClass`. Each one
 * fixes a priority, the activities it may appear on and an optional open condition. SoftUpdate,
 * HardUpdate and UpdateApp carry no condition here. ChooseLanguage is the only one that holds data
 * and the only one shown on SPLASH.
 */
package ru.calvovel.android.dialogmanager.domain.models.dialogs

import kotlinx.parcelize.Parcelize
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.DialogOpenCondition
import ru.calvovel.android.dialogmanager.domain.models.Lazy
import ru.calvovel.android.dialogmanager.domain.models.Not
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.dialogmanager.domain.models.and
import ru.calvovel.android.network.models.LanguageConfig

/**
 * Subtypes default to no open conditions, NORMAL priority and MAIN only.
 */
@Parcelize
sealed class StartupDialog(
    override val openConditions: DialogOpenCondition? = null,
    override val priority: DialogPriority = DialogPriority.NORMAL,
    override val shownOnActivity: List<ActivityEnum> = listOf(ActivityEnum.MAIN)
) : DialogClass(openConditions, priority, shownOnActivity) {

    data object SoftUpdate : StartupDialog(
        priority = DialogPriority.HIGH,
        shownOnActivity = listOf(ActivityEnum.MAIN)
    )

    /**
     * Unlike SoftUpdate, it may also appear in READER.
     */
    data object HardUpdate : StartupDialog(
        priority = DialogPriority.HIGH,
        shownOnActivity = listOf(ActivityEnum.MAIN, ActivityEnum.READER)
    )

    /**
     * Opens only on the first start. The `languages` list is part of the parcelable state, so it
     * travels with the dialog.
     */
    @Parcelize
    data class ChooseLanguage(val languages: List<LanguageConfig>) : StartupDialog(
        openConditions = OpenCondition.FirstStart,
        shownOnActivity = listOf(ActivityEnum.SPLASH)
    )

    /**
     * Unlike the two update dialogs above, it keeps NORMAL priority.
     */
    data object UpdateApp : StartupDialog(
        shownOnActivity = listOf(ActivityEnum.MAIN)
    )

    /**
     * Hidden on e-ink devices. The remote rate-app condition is wrapped in `Lazy`, while the bonus
     * conditions below are not.
     */
    data object RateApp : StartupDialog(
        openConditions = and(
            Not(OpenCondition.IsEink),
            Lazy(OpenCondition.CustomCondition.RemoteRateAppCondition)
        ),
        shownOnActivity = listOf(ActivityEnum.MAIN)
    )

    /**
     * Same shape as the next dialog: not on e-ink devices, plus its own custom bonus condition.
     */
    data object BonusAvailableDialog : StartupDialog(
        openConditions = and(
            Not(OpenCondition.IsEink),
            OpenCondition.CustomCondition.BonusAvailableOpenCondition
        ),
        shownOnActivity = listOf(ActivityEnum.MAIN)
    )

    data object BonusAnnounceDialog : StartupDialog(
        openConditions = and(
            Not(OpenCondition.IsEink),
            OpenCondition.CustomCondition.BonusAnnounceOpenCondition
        ),
        shownOnActivity = listOf(ActivityEnum.MAIN)
    )

    /**
     * The only condition-gated dialog here that is not excluded on e-ink devices; it has HIGH
     * priority.
     */
    data object YearReview : StartupDialog(
        openConditions = OpenCondition.CustomCondition.YearReview,
        priority = DialogPriority.HIGH,
        shownOnActivity = listOf(ActivityEnum.MAIN)
    )

}
