/*
 * Resolves OpenCondition.IsEink to the isEink flag of AppConfigurationProvider, without reading
 * anything from the condition itself.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class EinkConditionResolver(
    private val appConfigurationProvider: AppConfigurationProvider
) : ConditionResolver<OpenCondition.IsEink> {

    /**
     * Exposes the Class of OpenCondition.IsEink, the condition type this resolver answers.
     */
    override val type: Class<OpenCondition.IsEink>
        get() = OpenCondition.IsEink::class.java

    override suspend fun resolve(
        condition: OpenCondition.IsEink,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // isEink is read on each call, so the result reflects the provider's value at that moment.
        return DataResolveCondition(
            appConfigurationProvider.isEink
        )
    }
}
