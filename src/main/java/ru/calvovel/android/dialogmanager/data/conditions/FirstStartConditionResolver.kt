/*
 * Resolves OpenCondition.FirstStart to SessionDataHolder.firstStart, so the result follows
 * whatever that holder reports at call time.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.dialogmanager.data.datasource.SessionDataHolder
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class FirstStartConditionResolver(
    private val sessionDataHolder: SessionDataHolder
) : ConditionResolver<OpenCondition.FirstStart> {

    /**
     * Exposes the Class of OpenCondition.FirstStart, the only condition type resolve takes.
     */
    override val type: Class<OpenCondition.FirstStart>
        get() = OpenCondition.FirstStart::class.java

    override suspend fun resolve(
        condition: OpenCondition.FirstStart,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // The condition object carries no data used here, and the holder's flag passes through
        // unchanged.
        return DataResolveCondition(
            sessionDataHolder.firstStart
        )
    }
}
