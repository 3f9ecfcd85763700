/*
 * Maps the bonus announce open condition onto the use case that decides whether the announce
 * should be shown, so the dialog manager can query it through the shared resolver interface keyed
 * by type.
 */
package ru.calvovel.android.dialogmanager.data.conditions.custom

import ru.calvovel.android.bonusannounce.domain.IsNeedToShowBonusAnnounceUseCase
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class BonusAnnounceConditionResolver(
    private val isNeedToShowBonusAnnounce: IsNeedToShowBonusAnnounceUseCase
) : ConditionResolver<OpenCondition.CustomCondition.BonusAnnounceOpenCondition> {

    override val type: Class<OpenCondition.CustomCondition.BonusAnnounceOpenCondition> get() =
        OpenCondition.CustomCondition.BonusAnnounceOpenCondition::class.java

    override suspend fun resolve(
        condition: OpenCondition.CustomCondition.BonusAnnounceOpenCondition,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // The use case result passes through unchanged as the resolve result, while the condition
        // and trigger are ignored and no wait is requested.
        return DataResolveCondition(
            isNeedToShowBonusAnnounce(),
            waitConditionResolve = false
        )
    }
}
