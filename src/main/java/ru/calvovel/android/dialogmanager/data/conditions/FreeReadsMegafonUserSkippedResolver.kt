/*
 * Resolves OpenCondition.FreeReadsMegafonUserSkipped by checking whether PreferencesRepository
 * holds a fixed key.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.preferences.data.repository.PreferencesRepository

class FreeReadsMegafonUserSkippedResolver(
    private val preferences: PreferencesRepository
) : ConditionResolver<OpenCondition.FreeReadsMegafonUserSkipped> {

    /**
     * Exposes the Class of the condition type this resolver handles.
     */
    override val type: Class<OpenCondition.FreeReadsMegafonUserSkipped>
        get() = OpenCondition.FreeReadsMegafonUserSkipped::class.java

    override suspend fun resolve(
        condition: OpenCondition.FreeReadsMegafonUserSkipped,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // The result is whether the key is present, as containsKey reports, not the value stored
        // under it. Any change to this literal makes the check look up a different key.
        return DataResolveCondition(
            preferences.containsKey("ru.calvovel.android.PREF_READ_FREE_ADS_MEGAFON_USER_SKIPPED")
        )
    }
}
