/*
 * Opens the auto user start-cap condition once the stored app start count reaches a cap read from
 * remote config, and returns the comparison as the result with no extra data.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.remoteconfig.RemoteConfig

class AutoSignUserStartCapRemoteConfigConditionResolver(
    private val remoteConfig: RemoteConfig,
    private val preferences: BaseLTPreferences
) : ConditionResolver<OpenCondition.AutoSignUserStartCapRemoteConfig> {

    override val type: Class<OpenCondition.AutoSignUserStartCapRemoteConfig> =
        OpenCondition.AutoSignUserStartCapRemoteConfig::class.java

    override suspend fun resolve(
        condition: OpenCondition.AutoSignUserStartCapRemoteConfig,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        val cap = remoteConfig.getLong("auto_user_sign_up_on_start_cap")
        val currentAppStartsCount = preferences.getInt("app_start_counter", 0)
        // The check is inclusive, and an unset counter reads as 0: with a cap of 3, counts 0 to 2
        // give false and 3 or more give true, while a cap of 0 passes on every start.
        return DataResolveCondition((currentAppStartsCount >= cap), null, false)
    }
}
