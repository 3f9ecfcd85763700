/*
 * Maps offer DTOs into domain models, passing the same host down to each bought art's cover links
 * and deriving the status from the end date and the bought count.
 */
@file:JvmName("FourthBookOfferDomainKt")

package ru.calvovel.android.shared.fourthbook.domain.model

import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.webpToJpg
import ru.calvovel.android.core.utils.extensions.pathToFullLink
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo
import ru.calvovel.android.network.foundation.models.offers.FourthBookOfferDto

fun FourthBookOfferDto.toDomain(host: String?): FourthBookOfferDomain {
    // A null endDate, or a null parse result, leaves validTill at 0L.
    val validTill = endDate?.parseDateToSec() ?: 0L

    return FourthBookOfferDomain(
        validTillMillis = validTill,
        collectionId = collectionId,
        boughtArts = boughtArts.map { it.toDomain(host) },
        // An active offer with one or two bought books is in progress; three bought books unlock the gift
        status = when {
            // For example, an end date with 0 or 4 bought arts falls through to INACTIVE, as does
            // any count without an end date.
            endDate != null && boughtArts.size in 1..2 ->
                FourthBookOfferStatus.BOUGHT_BOOKS
            endDate != null && boughtArts.size == 3 ->
                FourthBookOfferStatus.GIFT_AVAILABLE
            else ->
                FourthBookOfferStatus.INACTIVE
        }
    )
}

/**
 * An ArtCover is built even when coverUrl is null, and in that case the webp link is resolved from
 * an empty path.
 */
fun ArtCoverInfo.toDomain(host: String?): FourthBookBoughtArt {
    return FourthBookBoughtArt(
        id = this.id,
        title = this.title,
        coverUrl = ArtCover(
            coverUrlWebp = this.coverUrl.orEmpty().pathToFullLink(host),
            coverUrlJpg = this.coverUrl?.webpToJpg().pathToFullLink(host)
        )
    )
}
