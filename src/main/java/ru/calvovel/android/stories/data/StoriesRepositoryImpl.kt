/*
 * Serves the story list from a local Room cache while a timestamp kept in preferences is younger
 * than cacheTime, and otherwise fetches it from StoryApi. Fresh data goes through
 * mergeAndUpdateStories, which carries locally reviewed state into the new elements, rebuilds both
 * tables and stamps the time; images are then preloaded. Click and view events write the element
 * row first and then notify the server. Every list handed out by getStories is ordered so that
 * stories with unseen elements come first.
 */
package ru.calvovel.android.stories.data

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.db.room.stories.StoryDao
import ru.calvovel.android.core.db.room.stories.StoryElementsDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.models.StoryElement
import ru.calvovel.android.core.models.room.stories.StoryElementEntity
import ru.calvovel.android.core.models.room.stories.StoryEntity
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.foundation.api.StoryApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.handleNetworkExceptions
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.stories.domain.StoriesRepository
import ru.calvovel.android.stories.domain.StoryPreloadUtil
import ru.calvovel.android.stories.domain.storyElementListToEntity
import ru.calvovel.android.stories.domain.storyElementToEntity
import ru.calvovel.android.stories.domain.storyListToEntity
import ru.calvovel.android.stories.domain.storyResponseListToDomain
import ru.calvovel.android.stories.domain.toDomain

/**
 * cacheTime is the maximum cache age, in the same units as timeUtils.getCurrentTime().
 */
class StoriesRepositoryImpl(
    private val storyDao: StoryDao,
    private val storyElementsDao: StoryElementsDao,
    private val timeUtils: TimeUtils,
    private val preferences: BaseLTPreferences,
    private val cacheTime: Long,
    private val preloadUtil: StoryPreloadUtil,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val storyApi: StoryApi
) : StoriesRepository {
    override suspend fun clearStories() {
        withContext(coroutineDispatcherProvider.io()) {
            storyDao.clear()
        }
    }

    override suspend fun getStories(): Either<NetworkFailure, List<Story>> {
        return withContext(coroutineDispatcherProvider.io()) {
            // A missing key yields 0, so the age equals the current time. Example: now 10000,
            // stored 4000, cacheTime 5000 gives an age of 6000, which is not below 5000, so the
            // network is used.
            val cacheTime = preferences.getLong("ru.calvovel.android.network.catalit.LTStoriesManager.STORIES_CACHE_TIME", 0L)
            val cacheData = storyDao.getStoriesWithElements().toDomain()

            // An empty cache always goes to the network, whatever its age.
            if (cacheData.isNotEmpty() && (timeUtils.getCurrentTime() - cacheTime) < this@StoriesRepositoryImpl.cacheTime) {
                return@withContext Either.Right(
                    sortStoriesByReviewStatus(cacheData)
                )
            }

            handleNetworkExceptions {
                storyApi.getStories()
            }.map {
                // A null payload or an empty list falls back to the cached data, which is then
                // merged, rewritten and stamped with a new time.
                it?.payload?.data?.storyResponseListToDomain().orEmpty().ifEmpty { cacheData }
            }
                .fold(
                    ifLeft = {
                        return@withContext Either.Left(
                            it
                        )
                    },
                    ifRight = {
                        val fullData = mergeAndUpdateStories(it)
                        preloadUtil.preloadImages(fullData)
                        return@withContext Either.Right(
                            sortStoriesByReviewStatus(fullData)
                        )
                    })
        }
    }

    /**
     * Reads the tables directly, ignoring cache age and the network.
     */
    override suspend fun getStoriesFromCache(): List<Story> {
        return storyDao.getStoriesWithElements().toDomain()
    }

    override suspend fun sendClickStory(storyElement: StoryElement) {
        withContext(coroutineDispatcherProvider.io()) {
            // The local row is written before the request, so the stored state does not depend on
            // the request's outcome.
            storyElementsDao.update(storyElement.storyElementToEntity())
            sendRequestClickStory(storyElement)
        }
    }

    override suspend fun sendViewedStory(storyElement: StoryElement) {
        withContext(coroutineDispatcherProvider.io()) {
            storyElementsDao.update(storyElement.storyElementToEntity())
            sendViewedStoryRequest(storyElement)
        }
    }

    private suspend fun mergeAndUpdateStories(stories: List<Story>): List<Story> {
        val cashedStoryElements = mutableListOf<StoryElementEntity>()

        // The key exists only after an earlier save, so on the first load nothing is read or
        // cleared.
        val hasSavedStories = preferences.containsKey("ru.calvovel.android.network.catalit.LTStoriesManager.STORIES_CACHE_TIME")
        if (hasSavedStories) {
            // Reviewed elements are read before storyDao.clear(), so their state is captured
            // before the tables are rebuilt.
            cashedStoryElements.addAll(storyElementsDao.getReviewedStoryElements())
            storyDao.clear()
        }

        val updatedStories = mutableListOf<Story>()
        val storyElements = mutableListOf<StoryElement>()
        stories.forEach { story ->
            story.storyElements.forEach { storyElement ->
                val exactElement = storyElement.copy()

                // Matching is by element id only, across elements from every cached story.
                val cacheElement = cashedStoryElements.find { it.id == exactElement.id }

                // An element already seen locally but not yet marked on the server is reported again
                if (cacheElement != null && cacheElement.isReviewed && !exactElement.isReviewed) {
                    val viewedElement = exactElement.copy(isReviewed = true)
                    // The result of this request is not inspected, and the merge continues either
                    // way.
                    sendViewedStoryRequest(viewedElement)
                    // storyId ties each element entity to the story it came from.
                    storyElements.add(viewedElement.copy(storyId = story.id))
                } else {
                    storyElements.add(exactElement.copy(storyId = story.id))
                }

            }

            // toList() copies the reused buffer. Without the copy, every story would share the
            // list that is cleared on the next line.
            updatedStories.add(story.copy(storyElements = storyElements.toList()))
            storyElements.clear()
        }

        val updatedStoriesEntity = updatedStories.storyListToEntity()
        val updatedElements = mutableListOf<StoryElement>().apply {
            updatedStories.forEach {
                this.addAll(it.storyElements)
            }
        }
        val updatedElementsEntity = updatedElements.storyElementListToEntity()

        saveStories(
            updatedStoriesEntity,
            updatedElementsEntity
        )
        // The timestamp is written only after both inserts, so the next getStories call treats
        // this data as fresh.
        preferences.putLong("ru.calvovel.android.network.catalit.LTStoriesManager.STORIES_CACHE_TIME", timeUtils.getCurrentTime())

        return updatedStories
    }

    private suspend fun saveStories(stories: List<StoryEntity>, storyElements: List<StoryElementEntity>) {
        withContext(coroutineDispatcherProvider.io()) {
            storyDao.insertAll(stories)
            storyElementsDao.insertAll(storyElements)
        }
    }

    private fun sortStoriesByReviewStatus(stories: List<Story>): List<Story> {
        // sortedBy on a Boolean puts false first, so stories with any unreviewed element lead. The
        // sort is stable, so the existing order holds within each group. A story with no elements
        // counts as fully reviewed and goes last.
        return stories.sortedBy { story -> story.storyElements.all { it.isReviewed } }
    }

    /**
     * Any network failure is caught, and the returned result is discarded.
     */
    private suspend fun sendRequestClickStory(storyElement: StoryElement) {
        handleNetworkExceptions {
            storyApi.sendClickedStory(storyElement.id)?.throwIfNotSuccess()
        }
    }

    private suspend fun sendViewedStoryRequest(storyElement: StoryElement) {
        handleNetworkExceptions {
            storyApi.sendViewedStory(storyElement.id)?.throwIfNotSuccess()
        }
    }
}
