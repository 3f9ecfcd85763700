/*
 * Loads the current four-book offer through LTOffersManager and turns its delegate callbacks into
 * a suspending result. load registers this object as a delegate, starts a refresh and then waits
 * on a shared CompletableDeferred. Whichever callback fires first completes it, and each callback
 * also unregisters the delegate.
 */
package ru.calvovel.android.ui.fragments.store.main.data.loaders

import kotlinx.coroutines.CompletableDeferred
import ru.calvovel.android.models.FourBookOffer
import ru.calvovel.android.network.catalit.LTOffersManager

class FourBooksBannerLoader : LTOffersManager.FourBookOfferDelegate {

    private val manager = LTOffersManager.getInstance()
    private lateinit var completableDeferred: CompletableDeferred<FourBookOffer?>

    suspend fun load(refresh: Boolean): FourBookOffer? {
        // A fresh deferred per call unless one is still pending; loads that overlap share the
        // pending one, so no caller is left waiting on an orphaned deferred.
        if (!::completableDeferred.isInitialized || completableDeferred.isCompleted) {
            completableDeferred = CompletableDeferred()
        }
        val loadedValue = manager.fourBookOffer
        when {
            refresh -> {
                manager.addDelegate(this)
                manager.refresh(true)
            }
            // Reached only when refresh is false; a cached offer is returned at once, without
            // registering a delegate.
            loadedValue != null -> return loadedValue
            else -> {
                manager.addDelegate(this)
                manager.refresh(true)
            }
        }
        return completableDeferred.await()
    }

    override fun clearOffers() {
        manager.removeDelegate(this)
        // Completing a deferred that is already complete has no effect, so callers get only the
        // first callback's value.
        completableDeferred.complete(null)
    }

    override fun fourBookOfferChange(validFourBookOffer: FourBookOffer?) {
        manager.removeDelegate(this)
        completableDeferred.complete(validFourBookOffer)
    }

    override fun refreshComplete() {
        manager.removeDelegate(this)
        val loadedValue = manager.fourBookOffer
        completableDeferred.complete(loadedValue)
    }

}
