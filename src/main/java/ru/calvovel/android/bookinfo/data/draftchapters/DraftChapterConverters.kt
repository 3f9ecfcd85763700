/*
 * Maps draft chapters between the network DTO, the Room entity and the domain model. A DTO becomes
 * either an entity tied to a parent book or a domain model directly, while entities become domain
 * models without price data.
 */
package ru.calvovel.android.bookinfo.data.draftchapters

import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.core.models.room.DraftChapterEntity
import ru.calvovel.android.network.foundation.models.books.card.ArtChapterDto

/**
 * Both price fields are null here, so domain chapters built from stored entities carry no price,
 * unlike those built from a DTO.
 */
fun DraftChapterEntity.toChapterDomain(): DraftChapterDomain =
    DraftChapterDomain(
        id = id,
        title = title,
        index = chapterIndex,
        isFree = isFree,
        publishedAt = publishedAt,
        lastUpdatedAt = lastUpdatedAt,
        reviewsCount = reviewsCount,
        xPointerStart = xPointerStart,
        xPointerEnd = xPointerEnd,
        isSoonInSales = isSoonInSales,
        isChanged = isChanged,
        priceFinal = null,
        priceCurrency = null
    )

/**
 * The DTO's prices are not passed on, its number becomes chapterIndex and its isComingSoon becomes
 * isSoonInSales, while bookId links the row to its book.
 */
fun ArtChapterDto.toChapterEntity(bookId: Long): DraftChapterEntity =
    DraftChapterEntity(
        parentBookId = bookId,
        id = id,
        title = title,
        chapterIndex = number,
        isFree = isFree,
        publishedAt = publishedAt,
        lastUpdatedAt = lastUpdatedAt,
        reviewsCount = reviewsCount,
        xPointerStart = xPointerStart,
        xPointerEnd = xPointerEnd,
        isSoonInSales = isComingSoon,
        isChanged = isChanged,
    )

fun ArtChapterDto.toChapterDomain(): DraftChapterDomain =
    DraftChapterDomain(
        id = id,
        title = title,
        index = number,
        isFree = isFree,
        publishedAt = publishedAt,
        lastUpdatedAt = lastUpdatedAt,
        reviewsCount = reviewsCount,
        xPointerStart = xPointerStart,
        xPointerEnd = xPointerEnd,
        isSoonInSales = isComingSoon,
        isChanged = isChanged,
        priceFinal = prices?.finalPrice,
        priceCurrency = prices?.currency
    )
