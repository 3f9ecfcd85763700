/*
 * Resolves OpenCondition.IsDebuggable to the isDebuggable flag of the build type that
 * AppConfigurationProvider.buildType returns.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class IsDebuggableConditionResolver(
    private val appConfigurationProvider: AppConfigurationProvider
) : ConditionResolver<OpenCondition.IsDebuggable> {

    /**
     * Exposes the Class of OpenCondition.IsDebuggable, the only condition type resolve takes.
     */
    override val type: Class<OpenCondition.IsDebuggable>
        get() = OpenCondition.IsDebuggable::class.java


    override suspend fun resolve(
        condition: OpenCondition.IsDebuggable,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // buildType() is called on every resolve, and the condition object carries no data used
        // here.
        return DataResolveCondition(
            appConfigurationProvider.buildType().isDebuggable
        )
    }

}
