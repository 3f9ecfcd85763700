/*
 * Resolves OpenCondition.AgreeWithGdpr to the Boolean from
 * DialogManagerDependencyProvider.isAgreeWithGdpr, so the condition holds exactly when the
 * provider reports agreement.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.dialogmanager.di.DialogManagerDependencyProvider
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class AgreeWithGdprResolver(
    private val dialogManagerDependencyProvider: DialogManagerDependencyProvider
) : ConditionResolver<OpenCondition.AgreeWithGdpr> {

    /**
     * Builds the Class of the handled condition type from the class literal on each get.
     */
    override val type: Class<OpenCondition.AgreeWithGdpr>
        get() = OpenCondition.AgreeWithGdpr::class.java

    override suspend fun resolve(
        condition: OpenCondition.AgreeWithGdpr,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // No field of the condition is read, so the outcome depends only on what the provider
        // reports at call time.
        return DataResolveCondition(
            dialogManagerDependencyProvider.isAgreeWithGdpr()
        )
    }
}
