/*
 * Resolves OpenCondition.ContainsInRemoteConfig by reading the Boolean that RemoteConfig holds
 * under the condition's key.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.remoteconfig.RemoteConfig

class RemoteConfigConditionResolver(
    private val remoteConfig: RemoteConfig
) : ConditionResolver<OpenCondition.ContainsInRemoteConfig> {



    /**
     * Exposes the Class of OpenCondition.ContainsInRemoteConfig, the only condition type resolve
     * takes.
     */
    override val type: Class<OpenCondition.ContainsInRemoteConfig>
        get() = OpenCondition.ContainsInRemoteConfig::class.java

    override suspend fun resolve(
        condition: OpenCondition.ContainsInRemoteConfig,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // The result is exactly what getBoolean returns for condition.key, since no default is
        // given here.
        return DataResolveCondition(remoteConfig.getBoolean(condition.key))
    }

}
