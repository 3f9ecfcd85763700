@file:JvmName("FourthBookOfferDomainKt")

package ru.calvovel.android.shared.fourthbook.domain.model

import ru.calvovel.android.core.utils.extensions.pathToFullLink
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo
import ru.calvovel.android.network.foundation.models.offers.FourthBookOfferDto

/**
 * Maps API DTO to domain model.
 *
 * [host] — optional base host passed to `pathToFullLink` to turn cover paths into full links.
 *
 * Status resolution rules:
 *  - endDate != null && boughtArts.size in 1..2 → [FourthBookOfferStatus.BOUGHT_BOOKS]
 *  - endDate != null && boughtArts.size == 3 → [FourthBookOfferStatus.GIFT_AVAILABLE]
 *  - otherwise → [FourthBookOfferStatus.INACTIVE]
 */
fun FourthBookOfferDto.toDomain(host: String?): FourthBookOfferDomain {
    // A null endDate gives 0, which the status below always turns into INACTIVE. The value comes
    // from parseDateToSec, so the field name's millis may not match its unit.
    val validTill = endDate?.parseDateToSec() ?: 0L
    val mappedBoughtArts = boughtArts.map { it.toDomain(host) }

    val status = when {
        // Both branches need an end date; with no end date, any number of bought arts maps to
        // INACTIVE.
        endDate != null && boughtArts.size in 1..2 -> FourthBookOfferStatus.BOUGHT_BOOKS
        // Exactly three arts means the gift is available; zero or four and more fall through to
        // INACTIVE.
        endDate != null && boughtArts.size == 3 -> FourthBookOfferStatus.GIFT_AVAILABLE
        else -> FourthBookOfferStatus.INACTIVE
    }

    return FourthBookOfferDomain(
        validTillMillis = validTill,
        collectionId = collectionId,
        boughtArts = mappedBoughtArts,
        status = status
    )
}

/**
 * A null coverUrl stays null; otherwise the path is joined to host, which may itself be null.
 */
fun ArtCoverInfo.toDomain(host: String?): FourthBookBoughtArt =
    FourthBookBoughtArt(
        id = id,
        title = title,
        coverUrl = coverUrl?.pathToFullLink(host),
    )
