/*
 * Contract for loading full offer info for a book, returning either a failure or the complete
 * info, with callers naming the requesting screen through Source.
 */
package ru.calvovel.android.dravazo.domain.scenario

import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.GetDravaZoFailure
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.core.models.book.domain.BookDataOrigin
import ru.calvovel.android.core.utils.Either

interface GetDravaZoFullInfoScenario {
    /**
     * Plan availability stays off unless a caller passes it explicitly.
     */
    suspend operator fun invoke(
        dravaZoBookInfo: DravaZoBookInfo,
        source: Source,
        bookDataOrigin: BookDataOrigin?,
        planAvailability: Boolean = false
    ): Either<GetDravaZoFailure, DravaZoFullInfo>

    /** The screen that asks for the offers; an invalid answer is reported with it. */
    enum class Source { ART_OFFER_LIST, BOOK_CARD, OPEN_READER, READER_UPSALE, UPDATE_BOOK_AND_OFFER, WEBTOON_UPSALE }
}
