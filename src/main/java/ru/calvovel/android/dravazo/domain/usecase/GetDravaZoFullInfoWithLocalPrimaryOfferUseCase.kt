/*
 * Builds a DravaZoFullInfo that holds only a primary offer of the given type, with PRIMARY display
 * priority and no plan IDs; both lists passed around it are empty and the other two arguments are
 * null.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.model.DravaZoDisplayPriorityDomain
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoDomain
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain

class GetDravaZoFullInfoWithLocalPrimaryOfferUseCase {

    operator fun invoke(type: PrimaryDravaZoTypeDomain): DravaZoFullInfo = DravaZoFullInfo(
        emptyList(),
        PrimaryDravaZoDomain(
            type = type,
            fullPriceInfoDomain = DravaZoFullPriceInfoDomain(
                primaryPrice = null,
                discountPrice = null,
                discountPercent = null
            ),
            displayPriority = DravaZoDisplayPriorityDomain.PRIMARY,
            planIds = emptyList()
        ),
        null,
        null,
        emptyList()
    )
}
