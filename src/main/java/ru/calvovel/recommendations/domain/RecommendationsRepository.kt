/*
 * Declares the data source for recommendations: one call lists the blocks, and four calls load
 * content at a given path, each typed for one kind of content. Every call suspends and reports
 * failure as a NetworkFailure on the Left.
 */
package ru.calvovel.recommendations.domain

import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.person.PersonListInfo
import ru.calvovel.android.core.models.sequence.SequenceListInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.domain.models.GenreListInfo
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.recommendations.domain.models.RecommendationItem

interface RecommendationsRepository {

    /**
     * The prepared-data scenario treats a Left here as having no recommendations at all.
     */
    suspend fun getRecommendationBlocks(): Either<NetworkFailure, List<RecommendationItem>>

    suspend fun getRecommendationArts(path: String): Either<NetworkFailure, List<MiniBookDomain>>

    suspend fun getRecommendationGenresAndTags(path: String): Either<NetworkFailure, List<GenreListInfo>>

    suspend fun getRecommendationPersons(path: String): Either<NetworkFailure, List<PersonListInfo>>

    suspend fun getRecommendationSequences(path: String): Either<NetworkFailure, List<SequenceListInfo>>
}
