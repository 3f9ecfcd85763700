/*
 * Loads stories through BaseDelayCacheLoader, with the stories LTStoriesManager holds as the cache
 * and the manager's delegate callback as the network result. load registers this loader, starts
 * loadStories and gives loadDataWithDelayedCache a lambda awaiting the deferred that onLoaded or
 * onEmpty completes; null and empty lists count as empty.
 */
package ru.calvovel.android.store.data.loaders

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

import ru.calvovel.android.core.models.Story
import ru.calvovel.android.managers.LTStoriesManager

class StoriesLoader(coroutineScope: CoroutineScope) :
    BaseDelayCacheLoader<List<Story>?, List<Story>?>(coroutineScope),
    LTStoriesManager.Delegate {

    private lateinit var completableDeferred: CompletableDeferred<List<Story>?>
    private val storiesManager: LTStoriesManager = LTStoriesManager.getInstance()
    override suspend fun getFromCache(): List<Story>? = storiesManager.stories

    override suspend fun getFromNetwork(response: List<Story>?) = response

    override fun isResultEmpty(result: List<Story>?): Boolean = result.isNullOrEmpty()

    suspend fun load(refresh: Boolean): Pair<List<Story>?, Boolean> {
        completableDeferred = CompletableDeferred()
        storiesManager.addDelegate(this)
        storiesManager.loadStories()
        // The Boolean is true only when the result is a LoaderResult.Cache.
        return loadDataWithDelayedCache({ completableDeferred.await() }).let { Pair(it.data, it is LoaderResult.Cache) }
    }

    override fun onEmpty() {
        storiesManager.removeDelegate(this)
        completableDeferred.complete(null)
    }

    override fun onLoaded(stories: java.util.ArrayList<Story>?) {
        storiesManager.removeDelegate(this)
        completableDeferred.complete(stories)
    }
}
