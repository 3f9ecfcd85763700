/*
 * Resolves OpenCondition.AppSupport by checking whether the current app configuration is one of
 * those listed in the condition.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class AppSupportConditionResolver(
    private val appConfigurationProvider: AppConfigurationProvider
) : ConditionResolver<OpenCondition.AppSupport> {

    /**
     * Exposes the Class of OpenCondition.AppSupport, the condition type this resolver handles.
     */
    override val type: Class<OpenCondition.AppSupport>
        get() = OpenCondition.AppSupport::class.java

    override suspend fun resolve(
        condition: OpenCondition.AppSupport,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // Membership uses contains, so it relies on equality of the configuration values, and an
        // empty list always yields false. For example, list [A, B] with current configuration B
        // gives true.
        return DataResolveCondition(
            condition.list.contains(appConfigurationProvider.appConfiguration)
        )
    }
}
