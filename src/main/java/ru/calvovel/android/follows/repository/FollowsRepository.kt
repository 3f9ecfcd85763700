package ru.calvovel.android.follows.repository

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.follows.model.FollowedArtsWithPagination
import ru.calvovel.android.follows.model.FollowedPersonsWithPagination
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/** The user's follows: followed books and persons, page by page, and their updates. */
interface FollowsRepository {
    val totalPersonsCount: StateFlow<Int>

    suspend fun followToSequence(sequenceId: Long): Either<NetworkFailure, Unit>

    suspend fun getFollowedArts(limit: Int, after: String?, sort: String, type: List<String>?): FollowedArtsWithPagination

    suspend fun getFollowedPersons(limit: Int, after: String?, sort: String, roles: List<String>?): FollowedPersonsWithPagination

    suspend fun markArtUpdateAsViewed(artIds: List<Long>)

    suspend fun markPersonUpdateAsViewed(personIds: List<Long>)

    suspend fun markSeriesUpdateAsViewed(seriesIds: List<Long>)

    suspend fun unfollowArtUpdate(artId: Long): Either<NetworkFailure, Unit>

    suspend fun unfollowFromSequence(sequenceId: Long): Either<NetworkFailure, Unit>

    suspend fun unfollowPersonUpdate(personId: Long): Either<NetworkFailure, Unit>
}
