/*
 * Loads stories from LTStoriesManager as a suspend call, registering this loader as a delegate
 * until onLoaded or onEmpty completes the pending deferred.
 */
package ru.calvovel.android.ui.fragments.store.main.data.loaders

import kotlinx.coroutines.CompletableDeferred
import ru.calvovel.android.models.Story
import ru.calvovel.android.network.catalit.LTStoriesManager

class StoriesLoader : LTStoriesManager.Delegate {

    private lateinit var completableDeferred: CompletableDeferred<List<Story>?>
    private val manager = LTStoriesManager.getInstance()

    suspend fun load(refresh: Boolean): List<Story>? {
        // Each call replaces the field, so callbacks complete only the deferred of the latest
        // load.
        completableDeferred = CompletableDeferred()
        manager.addDelegate(this)
        manager.loadStories()
        return completableDeferred.await()
    }

    override fun onLoaded(stories: ArrayList<Story>?) {
        manager.removeDelegate(this)
        completableDeferred.complete(stories)
    }

    override fun onEmpty() {
        manager.removeDelegate(this)
        // An empty result reaches the caller as null.
        completableDeferred.complete(null)
    }
}
