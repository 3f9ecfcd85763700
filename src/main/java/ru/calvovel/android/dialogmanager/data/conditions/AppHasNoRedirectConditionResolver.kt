/*
 * Resolves OpenCondition.AppHasNoRedirect by inverting
 * DialogManagerDependencyProvider.hasRedirect, so the condition holds when the provider reports no
 * redirect.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.dialogmanager.di.DialogManagerDependencyProvider
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class AppHasNoRedirectConditionResolver(
    private val dialogManagerDependencyProvider: DialogManagerDependencyProvider
) : ConditionResolver<OpenCondition.AppHasNoRedirect> {

    /**
     * Exposes the Class of OpenCondition.AppHasNoRedirect, the only condition type resolve takes.
     */
    override val type: Class<OpenCondition.AppHasNoRedirect>
        get() = OpenCondition.AppHasNoRedirect::class.java

    override suspend fun resolve(
        condition: OpenCondition.AppHasNoRedirect,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // The negation is the whole rule: hasRedirect true gives false and hasRedirect false gives
        // true, so dropping the ! would flip every outcome.
        return DataResolveCondition(
           !dialogManagerDependencyProvider.hasRedirect()
        )
    }
}
