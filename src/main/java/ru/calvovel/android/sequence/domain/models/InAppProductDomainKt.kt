/*
 * Maps the network in-app product and price models into domain models, copying the amount and id
 * unchanged.
 */
@file:JvmName("InAppProductDomainKt")

package ru.calvovel.android.sequence.domain.models

import ru.calvovel.android.network.foundation.models.common.InAppPrice
import ru.calvovel.android.network.foundation.models.common.InAppProduct

/**
 * Both prices are mapped without safe calls, so the source fields must be non-null types.
 */
fun InAppProduct.toDomain() = InAppProductDomain(
    fullPrice = this.fullPrice.toDomain(),
    finalPrice = this.finalPrice.toDomain()
)

fun InAppPrice.toDomain() = InAppPriceDomain(
    amount = this.amount,
    inAppProductId = this.inAppProductId
)
