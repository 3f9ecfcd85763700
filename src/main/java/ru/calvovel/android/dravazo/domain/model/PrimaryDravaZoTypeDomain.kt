package ru.calvovel.android.dravazo.domain.model

import ru.calvovel.android.core.models.domain.RenewableOfferWithTariffId

/**
 * Returns null for any type that does not implement RenewableOfferWithTariffId.
 */
fun PrimaryDravaZoTypeDomain.getSubscriptionTariffIdFromOffer(): Int? =
    (this as? RenewableOfferWithTariffId)?.tariffId
