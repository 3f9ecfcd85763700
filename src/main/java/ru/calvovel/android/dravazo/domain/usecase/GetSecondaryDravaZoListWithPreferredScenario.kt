/*
 * Picks one secondary offer type and marks the list entries of that type as preferred. With a
 * PRIMARY primary offer, the pick is the first secondary whose type matches the primary type
 * through isEqualsToSecondaryType; otherwise it is the cheapest from
 * FindMinimalDravaZoPriceUseCase. Failing both, the first entry is used, and a null or empty input
 * returns an empty list.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.model.DravaZoDisplayPriorityDomain
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain

class GetSecondaryDravaZoListWithPreferredScenario(private val findMinimalDravaZoPriceUseCase: FindMinimalDravaZoPriceUseCase) {

    operator fun invoke(dravaZoFullInfo: DravaZoFullInfo?): List<SecondaryDravaZoDomain> {
        val list = dravaZoFullInfo?.secondaryDravaZoList ?: emptyList()
        val primaryScenario = dravaZoFullInfo?.primaryDravaZo
        val newPreferredScenario = if (primaryScenario != null &&
            primaryScenario.displayPriority == DravaZoDisplayPriorityDomain.PRIMARY
        ) {
            list.firstOrNull { primaryScenario.type.isEqualsToSecondaryType(it.type) }
        } else {
            findMinimalDravaZoPriceUseCase(list)
        } ?: list.firstOrNull() ?: return emptyList()
        return list.map { dravaZoScenario ->
            if (dravaZoScenario.type == newPreferredScenario.type) {
                dravaZoScenario.copy(isPreferred = true)
            } else {
                dravaZoScenario
            }
        }
    }
}
