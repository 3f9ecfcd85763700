/*
 * Domain contract for reporting book-card events per art id: how long the card was viewed, and a
 * trial opening.
 */
package ru.calvovel.android.bookcard.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookCardViewingDurationEnum
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public interface UserInterestedArtViewRepository {
    /**
     * The result carries NetworkFailure as Left on failure and Unit as Right on success.
     */
    public suspend fun trackBookCardViewingDuration(
        artId: Long,
        viewingDurationActionEnum: BookCardViewingDurationEnum
    ): Either<NetworkFailure, Unit>

    public suspend fun trackBookCardTrialOpen(artId: Long): Either<NetworkFailure, Unit>
}
