/*
 * Loads book selections from LTSelectionsManager as a suspend call. load makes a new deferred,
 * registers this loader as a delegate, starts loading and waits until onLoaded or onEmpty
 * completes it.
 */
package ru.calvovel.android.ui.fragments.store.main.data.loaders

import kotlinx.coroutines.CompletableDeferred
import ru.calvovel.android.models.BookSelection
import ru.calvovel.android.network.catalit.LTSelectionsManager

class SelectionsLoader : LTSelectionsManager.Delegate {

    private val manager = LTSelectionsManager.getInstance()
    private lateinit var completableDeferred: CompletableDeferred<List<BookSelection>?>

    suspend fun load(refresh: Boolean): List<BookSelection>? {
        completableDeferred = CompletableDeferred()
        manager.addDelegate(this)
        manager.loadSelections()
        return completableDeferred.await()
    }

    override fun onEmpty() {
        manager.removeDelegate(this)
        // A callback that arrives after the deferred is finished or cancelled is dropped; onEmpty
        // reports null to the caller.
        if (!completableDeferred.isCompleted && !completableDeferred.isCancelled) {
            completableDeferred.complete(null)
        }
    }

    override fun onLoaded(bookSelections: List<BookSelection>?) {
        manager.removeDelegate(this)
        if (!completableDeferred.isCompleted && !completableDeferred.isCancelled) {
            completableDeferred.complete(bookSelections)
        }
    }

}
