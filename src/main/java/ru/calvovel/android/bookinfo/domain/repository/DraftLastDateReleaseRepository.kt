/*
 * Declares fetching a last release date by art id, where the Either holds a network failure or a
 * possibly null date.
 */
package ru.calvovel.android.bookinfo.domain.repository

import ru.calvovel.android.bookinfo.domain.model.LastReleaseDateDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public interface DraftLastDateReleaseRepository {
    public suspend fun getLastReleaseDate(artId: Long): Either<NetworkFailure, LastReleaseDateDomain?>
}
