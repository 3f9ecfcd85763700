/*
 * Two mappers build the same ArtPaperDomain field by field, one from the stored Room entity and
 * one from the network DTO. Both take artId from the caller instead of from the source. A null
 * persons list or null prices stays null, and an empty persons list stays empty. Characteristics
 * is read without a null check in both, so every source must supply it. The DTO mapper also
 * renames the inapp-spelled price fields and turns currency into text.
 */
package ru.calvovel.android.bookinfo.foundation.data.paper

import ru.calvovel.android.core.db.room.paper.ArtPaperEntity
import ru.calvovel.android.core.models.book.domain.ArtPaperDomain
import ru.calvovel.android.core.models.book.domain.CharacteristicsPaperDomain
import ru.calvovel.android.core.models.book.domain.PersonPaperDomain
import ru.calvovel.android.core.models.book.domain.PricesPaperDomain
import ru.calvovel.android.network.foundation.models.books.card.ArtPaperDto

/**
 * Copies the entity one to one. currency is passed through as stored, with no conversion.
 */
internal fun ArtPaperEntity.toDomain(artId: Long): ArtPaperDomain = ArtPaperDomain(
    id = id,
    referralLink = referralLink,
    title = title,
    persons = persons?.map {
        // Each person keeps only id, fullName and role, in the same order as the list.
        PersonPaperDomain(
            id = it.id,
            fullName = it.fullName,
            role = it.role
        )
    },
    description = description,
    prices = prices?.let {
        // Entity and domain price fields both use the inAppPrice spelling for the
        // same value.
        PricesPaperDomain(
            finalPrice = it.finalPrice,
            inAppPrice = it.inAppPrice,
            inAppBasePrice = it.inAppBasePrice,
            fullPrice = it.fullPrice,
            litcoinCount = it.litcoinCount,
            inAppName = it.inAppName,
            currency = it.currency,
            discountPercent = it.discountPercent
        )
    },
    coverImageUrl = coverImageUrl,
    imageUrls = imageUrls,
    publisher = publisher,
    publishingYear = publishingYear,
    minAgeLimit = minAgeLimit,
    characteristics = CharacteristicsPaperDomain(
        weight = characteristics.weight,
        height = characteristics.height,
        width = characteristics.width,
        length = characteristics.length,
        pagesCount = characteristics.pagesCount,
        pagesFormat = characteristics.pagesFormat,
        printRun = characteristics.printRun,
        binding = characteristics.binding,
        isbn = characteristics.isbn
    ),
    artId = artId
)

/**
 * Used for network data. It matches the entity mapper except for the inapp field names and the
 * currency conversion.
 */
internal fun ArtPaperDto.toDomain(artId: Long): ArtPaperDomain = ArtPaperDomain(
    id = id,
    referralLink = referralLink,
    title = title,
    persons = persons?.map {
        // Builds persons the same way as the entity mapper, so domain objects from either source
        // compare the same.
        PersonPaperDomain(
            id = it.id,
            fullName = it.fullName,
            role = it.role
        )
    },
    description = description,
    prices = prices?.let {
        // currency?.toString() keeps null as null and stores any other value as its string form,
        // matching the text currency the entity mapper copies.
        PricesPaperDomain(
            finalPrice = it.finalPrice,
            inAppPrice = it.inappPrice,
            inAppBasePrice = it.inappBasePrice,
            fullPrice = it.fullPrice,
            litcoinCount = it.litcoinCount,
            inAppName = it.inappName,
            currency = it.currency?.toString(),
            discountPercent = it.discountPercent
        )
    },
    coverImageUrl = coverImageUrl,
    imageUrls = imageUrls,
    publisher = publisher,
    publishingYear = publishingYear,
    minAgeLimit = minAgeLimit,
    characteristics = CharacteristicsPaperDomain(
        weight = characteristics.weight,
        height = characteristics.height,
        width = characteristics.width,
        length = characteristics.length,
        pagesCount = characteristics.pagesCount,
        pagesFormat = characteristics.pagesFormat,
        printRun = characteristics.printRun,
        binding = characteristics.binding,
        isbn = characteristics.isbn
    ),
    artId = artId
)
