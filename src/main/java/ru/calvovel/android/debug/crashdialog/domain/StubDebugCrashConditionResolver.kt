/*
 * Resolves the DebugCrashDataAvailable open condition by reporting it as unmet whatever the
 * trigger: the result is false, carries no arguments and asks for no waiting.
 */
package ru.calvovel.android.debug.crashdialog.domain

import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.DebugCrashConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class StubDebugCrashConditionResolver : DebugCrashConditionResolver {

    /**
     * Names the condition class this resolver is declared for, so it can be matched to that
     * condition type.
     */
    override val type: Class<OpenCondition.CustomCondition.DebugCrashDataAvailable>
        get() = OpenCondition.CustomCondition.DebugCrashDataAvailable::class.java

    override suspend fun resolve(
        condition: OpenCondition.CustomCondition.DebugCrashDataAvailable,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        return DataResolveCondition(
            resolveResult = false,
            arguments = null,
            waitConditionResolve = false
        )
    }

}
