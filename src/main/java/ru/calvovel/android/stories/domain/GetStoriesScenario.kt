/*
 * Chooses between the network and the cache for loading stories. A network request returns the
 * repository's result unchanged. A cache read turns an empty cache into a no-connection failure,
 * so callers handle one error path for both sources.
 */
package ru.calvovel.android.stories.domain

import java.io.IOException

import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetStoriesScenario(
    private val getStoriesFromCacheUseCase: GetStoriesFromCacheUseCase,
    private val getStoriesUseCase: GetStoriesUseCase
) {
    suspend operator fun invoke(fromCache: Boolean): Either<NetworkFailure, List<Story>> {
        if (!fromCache) return getStoriesUseCase()

        val cacheStories = getStoriesFromCacheUseCase()
        return if (cacheStories.isEmpty()) {
            Either.Left(NetworkFailure.NoConnection(IOException()))
        } else {
            Either.Right(cacheStories)
        }
    }

}
