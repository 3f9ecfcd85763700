/*
 * Resolves a dialog's open condition by checking only whether a particular flag key exists in the
 * preferences repository. The stored value is never read, so a present key yields true even if it
 * holds false. The dialog manager finds this resolver through its type property and calls resolve,
 * which never requests a wait.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.preferences.data.repository.PreferencesRepository

internal class UserHasNonReadFreeOperatorSubscriptionDialogShownResolver(
    private val preferences: PreferencesRepository
) :
    ConditionResolver<OpenCondition.UserHasNonReadFreeOperatorSubscriptionDialogShown> {

    override val type: Class<OpenCondition.UserHasNonReadFreeOperatorSubscriptionDialogShown> get() =
        OpenCondition.UserHasNonReadFreeOperatorSubscriptionDialogShown::class.java

    override suspend fun resolve(
        condition: OpenCondition.UserHasNonReadFreeOperatorSubscriptionDialogShown,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // The condition and trigger arguments are ignored, so the answer depends solely on what
        // preferences hold at call time.
        return DataResolveCondition(
            resolveResult = preferences.containsKey("ru.calvovel.android.PREF_READ_FREE_MEGAFON_READ_APP_SHOWN"),
            waitConditionResolve = false
        )
    }
}
