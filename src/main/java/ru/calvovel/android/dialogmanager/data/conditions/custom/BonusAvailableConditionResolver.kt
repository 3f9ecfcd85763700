/*
 * Connects the bonus available open condition to the use case that decides whether that bonus
 * should be shown, letting the dialog manager select this resolver by its condition type.
 */
package ru.calvovel.android.dialogmanager.data.conditions.custom

import ru.calvovel.android.bonusannounce.domain.IsNeedToShowBonusAvailableUseCase
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class BonusAvailableConditionResolver(
    private val isNeedToShowBonusAvailable: IsNeedToShowBonusAvailableUseCase
) : ConditionResolver<OpenCondition.CustomCondition.BonusAvailableOpenCondition> {

    override val type: Class<OpenCondition.CustomCondition.BonusAvailableOpenCondition> get() =
        OpenCondition.CustomCondition.BonusAvailableOpenCondition::class.java

    override suspend fun resolve(
        condition: OpenCondition.CustomCondition.BonusAvailableOpenCondition,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // The result is exactly the use case's answer for each call, with nothing cached here, and
        // waiting is never requested.
        return DataResolveCondition(
            isNeedToShowBonusAvailable(),
            waitConditionResolve = false
        )
    }
}
