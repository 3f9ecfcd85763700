/*
 * Answers an OpenCondition.AbTestFlag by asking AbTestEnabledUseCase whether the condition's test
 * is enabled, and wraps that Boolean in a DataResolveCondition.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class ABTestFlagConditionResolver(
    private val abTestEnabledUseCase: AbTestEnabledUseCase
) : ConditionResolver<OpenCondition.AbTestFlag> {

    /**
     * Returns the Class object of OpenCondition.AbTestFlag, which is the one condition type that
     * resolve accepts.
     */
    override val type: Class<OpenCondition.AbTestFlag>
        get() = OpenCondition.AbTestFlag::class.java

    override suspend fun resolve(
        condition: OpenCondition.AbTestFlag,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // The use case is invoked as a function with condition.test, and its result passes through
        // unchanged.
        return DataResolveCondition(
            abTestEnabledUseCase(condition.test)
        )
    }
}
