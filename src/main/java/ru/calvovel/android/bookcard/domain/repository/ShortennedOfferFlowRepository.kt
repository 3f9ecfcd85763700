/*
 * Domain contract that returns the shortened-offer flow data for a given art id through a
 * suspending call.
 */
package ru.calvovel.android.bookcard.domain.repository

import ru.calvovel.android.bookcard.domain.model.ShortennedOfferFlowDataDomain

public interface ShortennedOfferFlowRepository {
    public suspend fun getCanShowShortennedOfferPath(artId: Long): ShortennedOfferFlowDataDomain
}
