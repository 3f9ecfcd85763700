/*
 * Decides whether the auto sign-up condition holds by comparing how many times the app has
 * started, read from local preferences, against a cap read from remote config. Both values are
 * read fresh on every resolve call, and the result never requests a wait.
 */
package ru.calvovel.android.dialogmanager.data.conditions.custom

import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.remoteconfig.RemoteConfig

class AutoSignUserStartCapRemoteConfigConditionResolver(
    private val remoteConfig: RemoteConfig,
    private val baseLTPreferences: BaseLTPreferences
) :
    ConditionResolver<OpenCondition.CustomCondition.AutoSignUserStartCapRemoteConfig> {

    override val type: Class<OpenCondition.CustomCondition.AutoSignUserStartCapRemoteConfig> get() =
        OpenCondition.CustomCondition.AutoSignUserStartCapRemoteConfig::class.java

    override suspend fun resolve(
        condition: OpenCondition.CustomCondition.AutoSignUserStartCapRemoteConfig,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        val autoUserSignUpOnStartCap =
            remoteConfig.getLong("auto_user_sign_up_on_start_cap")
        // An absent counter reads as 0, so it then passes only when the cap is 0 or below. For
        // example, a cap of 3 passes at counter 3 but not at 2, since the comparison is inclusive.
        val appCounter = baseLTPreferences.getInt("app_start_counter", 0)

        return DataResolveCondition(
            resolveResult = appCounter >= autoUserSignUpOnStartCap,
            waitConditionResolve = false
        )
    }
}
