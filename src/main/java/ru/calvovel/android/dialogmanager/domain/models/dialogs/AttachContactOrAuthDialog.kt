/*
 * Defines a sealed set of dialogs that share one open condition: OpenCondition.IsEink must not
 * hold and OpenCondition.AppHasNoRedirect must. AttachMail and RalvaNo keep the default of showing
 * on MAIN only, while Auth forwards its own activity list.
 */
package ru.calvovel.android.dialogmanager.domain.models.dialogs

import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.Not
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.dialogmanager.domain.models.and

@Parcelize
sealed class AttachContactOrAuthDialog(
    override val shownOnActivity: List<ActivityEnum> = listOf(ActivityEnum.MAIN)
) : DialogClass(
    openConditions = and(
        Not(OpenCondition.IsEink),
        OpenCondition.AppHasNoRedirect
    ),
    shownOnActivity = shownOnActivity
) {

    @Parcelize
    data class AttachMail(val mail: String) : AttachContactOrAuthDialog()

    @Parcelize
    data class RalvaNo(val phone: UserPhoneNumber?) : AttachContactOrAuthDialog()

    /**
     * activityEnums replaces the MAIN default outright, so Auth shows only on the listed
     * activities.
     */
    @Parcelize
    data class Auth(
        val startAuthArgs: StartAuthArgs,
        val activityEnums: List<ActivityEnum>
    ) : AttachContactOrAuthDialog(activityEnums)
}
