/*
 * Turns the shared LTSelectionsManager's delegate callbacks into a suspend load: load registers
 * this loader, starts loading and waits for onLoaded to give the selections or onEmpty to give
 * null. Both callbacks unregister first.
 */
package ru.calvovel.android.store.data.loaders

import kotlinx.coroutines.CompletableDeferred

import ru.calvovel.android.core.models.BookSelection
import ru.calvovel.android.managers.LTSelectionsManager

class SelectionsLoader : LTSelectionsManager.Delegate {
    private lateinit var completableDeferred: CompletableDeferred<List<BookSelection>?>
    private val selectionsManager: LTSelectionsManager = LTSelectionsManager.getInstance()

    suspend fun load(refresh: Boolean): List<BookSelection>? {
        completableDeferred = CompletableDeferred()
        // Registered before loadSelections, so a callback raised while it runs still reaches this
        // loader.
        selectionsManager.addDelegate(this)
        selectionsManager.loadSelections()
        return completableDeferred.await()
    }

    override fun onEmpty() {
        selectionsManager.removeDelegate(this)
        // Leaves an earlier result or a cancellation in place.
        if (!completableDeferred.isCompleted && !completableDeferred.isCancelled) {
            completableDeferred.complete(null)
        }
    }

    override fun onLoaded(bookSelections: List<BookSelection>?) {
        selectionsManager.removeDelegate(this)
        if (!completableDeferred.isCompleted && !completableDeferred.isCancelled) {
            completableDeferred.complete(bookSelections)
        }
    }
}
