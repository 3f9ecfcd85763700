/*
 * Chooses the book id as Either: alternativeTextBookId when isAutoSpeechGift is set and isMine is
 * not, otherwise hubId.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.GetDravaZoFailure
import ru.calvovel.android.core.utils.Either

class GetArtIdForDravaZoUseCase {

    operator fun invoke(
        dravaZoBookInfo: DravaZoBookInfo,
    ): Either<GetDravaZoFailure, Long> {
        with(dravaZoBookInfo) {
            val alternativeTextBookId = alternativeTextBookId

            if (isAutoSpeechGift && !isMine) {
                // A null or zero alternative id fails with TtsWithoutText instead of being
                // returned.
                if (alternativeTextBookId == null || alternativeTextBookId == 0L) {
                    return Either.Left(GetDravaZoFailure.TtsWithoutText)
                }

                return Either.Right(alternativeTextBookId)
            }

            return Either.Right(hubId)
        }
    }
}
