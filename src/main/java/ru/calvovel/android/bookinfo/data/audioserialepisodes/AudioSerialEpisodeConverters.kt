/*
 * Converts audio serial episodes between the network chapter DTO, the Room entity and the domain
 * model. The repository uses these to cache network results and to return domain objects from
 * either source.
 */
package ru.calvovel.android.bookinfo.data.audioserialepisodes

import ru.calvovel.android.bookinfo.domain.model.AudioSerialEpisodeDomain
import ru.calvovel.android.core.models.room.AudioSerialEpisodeEntity
import ru.calvovel.android.network.foundation.models.books.card.ArtChapterDto

/**
 * Arguments are positional, so their order must match the parameter order of the domain
 * constructor.
 */
fun AudioSerialEpisodeEntity.toEpisodeDomain(): AudioSerialEpisodeDomain {
    return AudioSerialEpisodeDomain(
        id,
        title,
        number,
        publishedAt,
        reviewsCount,
        durationInSeconds,
        price,
        currency,
        isFree,
        isOwned,
        isComingSoon
    )
}

/**
 * The bookId argument supplies the owning book and is passed first. currentPagesOrSeconds fills
 * the duration slot, and price and currency become null when prices is null. Only a
 * myChapterStatus of exactly 1 marks the episode owned.
 */
fun ArtChapterDto.toEpisodeEntity(bookId: Long): AudioSerialEpisodeEntity {
    return AudioSerialEpisodeEntity(
        bookId,
        id,
        title,
        number,
        publishedAt,
        reviewsCount,
        currentPagesOrSeconds,
        prices?.finalPrice,
        prices?.currency,
        isFree,
        myChapterStatus == 1,
        isComingSoon
    )
}

/**
 * Uses the same field mapping as toEpisodeEntity, minus the book id.
 */
fun ArtChapterDto.toEpisodeDomain(): AudioSerialEpisodeDomain {
    return AudioSerialEpisodeDomain(
        id,
        title,
        number,
        publishedAt,
        reviewsCount,
        currentPagesOrSeconds,
        prices?.finalPrice,
        prices?.currency,
        isFree,
        myChapterStatus == 1,
        isComingSoon
    )
}
