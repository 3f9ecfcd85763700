/*
 * Returns true when the primary offer has PRIMARY priority or there are fewer than two secondary
 * offers, for example zero or one.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.model.DravaZoDisplayPriorityDomain
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo

class IsNeedToIgnoreSecondaryDravaZoListUseCase {

    operator fun invoke(dravaZoFullInfo: DravaZoFullInfo): Boolean {
        return dravaZoFullInfo.primaryDravaZo.displayPriority == DravaZoDisplayPriorityDomain.PRIMARY ||
                dravaZoFullInfo.secondaryDravaZoList.size < 2
    }
}
