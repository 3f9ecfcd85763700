/*
 * Extension mappers copy network price models into domain price models field by field, keeping
 * nulls wherever the source allows them.
 */
@file:JvmName("FullSequencePriceDomainKt")

package ru.calvovel.android.sequence.domain.models

import ru.calvovel.android.network.foundation.models.common.FullSequencePrice
import ru.calvovel.android.network.foundation.models.common.SequencePrice

/**
 * A missing text or audio price maps to null rather than failing.
 */
fun FullSequencePrice.toDomain() = FullSequencePriceDomain(
    textArtsPrices = this.textArtsPrices?.toDomain(),
    audioArtsPrices = this.audioArtsPrices?.toDomain()
)

fun SequencePrice.toDomain() = SequencePriceDomain(
    artsCount = this.artsCount,
    fullPrice = this.fullPrice,
    finalPrice = this.finalPrice,
    discountPercent = this.discountPercent,
    inAppProduct = this.inAppProduct?.toDomain()
)
