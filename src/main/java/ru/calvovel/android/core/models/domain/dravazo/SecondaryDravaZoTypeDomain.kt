package ru.calvovel.android.core.models.domain.dravazo

import ru.calvovel.android.core.models.domain.RenewableOfferWithTariffId

/**
 * Returns null unless this type also implements RenewableOfferWithTariffId.
 */
fun SecondaryDravaZoTypeDomain.getSubscriptionTariffIdFromOffer(): Int? = (this as? RenewableOfferWithTariffId)?.tariffId
