/*
 * Maps an ArtPaperDomain to Room entities. toEntity builds the full ArtPaperEntity, with nested
 * person, price and characteristics entities. toRefEntity builds only the link row that pairs the
 * paper id with its art id.
 */
package ru.calvovel.android.bookinfo.foundation.data.paper

import ru.calvovel.android.core.db.room.paper.ArtPaperEntity
import ru.calvovel.android.core.db.room.paper.CharacteristicsPaperEntity
import ru.calvovel.android.core.db.room.paper.PaperToArtEntity
import ru.calvovel.android.core.db.room.paper.PersonPaperEntity
import ru.calvovel.android.core.db.room.paper.PricesPaperEntity
import ru.calvovel.android.core.models.book.domain.ArtPaperDomain

internal fun ArtPaperDomain.toEntity(): ArtPaperEntity {
    // Null persons or prices stay null in the entity, while characteristics is always converted
    // because its fields are read without a null check.
    return ArtPaperEntity(
        id = id,
        referralLink = referralLink,
        title = title,
        persons = persons?.map { PersonPaperEntity(it.id, it.fullName, it.role) },
        description = description,
        prices = prices?.let {
            // The arguments are positional, so their order must match the PricesPaperEntity
            // constructor.
            PricesPaperEntity(
                it.finalPrice, it.inAppPrice, it.inAppBasePrice, it.fullPrice, it.litcoinCount, it.inAppName, it.currency, it.discountPercent
            )
        },
        coverImageUrl = coverImageUrl,
        imageUrls = imageUrls,
        publisher = publisher,
        publishingYear = publishingYear,
        minAgeLimit = minAgeLimit,
        characteristics = characteristics.let { CharacteristicsPaperEntity(it.weight, it.height, it.width, it.length, it.pagesCount, it.pagesFormat, it.printRun, it.binding, it.isbn) }
    )
}

internal fun ArtPaperDomain.toRefEntity(): PaperToArtEntity {
    // Only the two ids are stored, with the paper id first and the art id second.
    return PaperToArtEntity(id, artId)
}
