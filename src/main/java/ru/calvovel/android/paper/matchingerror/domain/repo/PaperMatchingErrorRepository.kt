/*
 * Contract for reporting a matching error for an art and a paper book, giving NetworkFailure or
 * Unit.
 */
package ru.calvovel.android.paper.matchingerror.domain.repo

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface PaperMatchingErrorRepository {
    suspend fun reportError(
        artId: Long,
        paperBookId: Long
    ): Either<NetworkFailure, Unit>
}
