/*
 * Starts one repository request per recommendation block on a shared scope, waits for all of them,
 * then pairs each block with its result. Network failures come back as values inside Either rather
 * than as exceptions.
 */
package ru.calvovel.recommendations.domain.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.recommendations.domain.RecommendationsRepository
import ru.calvovel.recommendations.domain.models.RecommendationItem
import ru.calvovel.recommendations.domain.models.RecommendationType

@AllOpen
class GetRecommendationRawDataUseCase(
    private val repository: RecommendationsRepository,
    coroutineDispatcher: CoroutineDispatcher,
) {

    /**
     * The scope is built once per instance, so requests run on the injected dispatcher rather than
     * the caller's context. The SupervisorJob keeps one failed child from cancelling its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)

    /**
     * Loads the raw data of every known block in parallel and returns it in the order of [blocks],
     * skipping blocks of unknown type.
     */
    suspend operator fun invoke(blocks: List<RecommendationItem>): List<Pair<RecommendationItem, Either<NetworkFailure, List<SearchItem>>>> {
        val dataDeferred = blocks.mapNotNull {
            when (it.type) {
                RecommendationType.UNKNOWN -> null
                RecommendationType.GENRE -> scope.async { it to repository.getRecommendationGenresAndTags(it.url) }
                RecommendationType.SEQUENCE -> scope.async { it to repository.getRecommendationSequences(it.url) }
                RecommendationType.ART -> scope.async { it to repository.getRecommendationArts(it.url) }
                RecommendationType.PERSON -> scope.async { it to repository.getRecommendationPersons(it.url) }
            }
        }

        // Results are keyed by the block itself. If two equal blocks appear, both are requested,
        // but the map keeps only the later result.
        val data = dataDeferred.awaitAll().toMap()

        // Walking the input again restores the original order. UNKNOWN blocks have no map entry,
        // so they are dropped here.
        return blocks.mapNotNull {
            val raw = data[it]
            if (raw != null) it to raw
            else null
        }
    }

}
