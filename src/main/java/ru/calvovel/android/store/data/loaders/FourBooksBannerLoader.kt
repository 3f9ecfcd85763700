/*
 * Fetches the four-book offer from LTOffersManager, suspending on a CompletableDeferred until the
 * manager answers through its delegate callbacks. load registers itself and forces a refresh when
 * asked to or when nothing is cached. Each callback unregisters it and completes the deferred,
 * with null when offers are cleared.
 */
package ru.calvovel.android.store.data.loaders

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.FourBookOffer
import ru.calvovel.android.managers.LTOffersManager

class FourBooksBannerLoader(
    ioScope: CoroutineScope,
) : BaseDelayCacheLoader<FourBookOffer?, FourBookOffer?>(ioScope), LTOffersManager.FourBookOfferDelegate {
    private val offersManager = LTOffersManager
    /**
     * Only load initialises this, so the delegate callbacks must not arrive before the first load
     * call.
     */
    private lateinit var completableDeferred: CompletableDeferred<FourBookOffer?>

    suspend fun load(refresh: Boolean): FourBookOffer? {
        // A fresh deferred per call unless one is still pending, so a result completed for an
        // earlier load is never returned again; loads that overlap share the pending one, and the
        // delegate callbacks complete whichever one is current.
        if (!::completableDeferred.isInitialized || completableDeferred.isCompleted) {
            completableDeferred = CompletableDeferred()
        }

        // This is read before any refresh, so the non-refresh path returns an already cached offer
        // at once.
        val fourBookOffer = offersManager.getFourBookOffer()
        if (refresh) {
            offersManager.addDelegate(this)
            offersManager.refresh(true)
            // The awaited deferred is the network source handed to the base class's delayed-cache
            // load.
            val liveData = loadDataWithDelayedCache { completableDeferred.await() }
            return liveData.data
        } else {
            if (fourBookOffer == null) {
                offersManager.addDelegate(this)
                offersManager.refresh(true)
            }
            // With nothing cached, this suspends until a callback completes the deferred, possibly
            // with null.
            return fourBookOffer ?: completableDeferred.await()
        }
    }

    override suspend fun getFromCache(): FourBookOffer? {
        return offersManager.getFourBookOffer()
    }

    override fun isResultEmpty(result: FourBookOffer?): Boolean {
        return result == null
    }

    override suspend fun getFromNetwork(response: FourBookOffer?): FourBookOffer? {
        return response
    }

    override fun clearOffers() {
        offersManager.removeDelegate(this)
        completableDeferred.complete(null)
    }

    override fun fourBookOfferChange(validFourBookOffer: FourBookOffer?) {
        offersManager.removeDelegate(this)
        completableDeferred.complete(validFourBookOffer)
    }

    override fun refreshComplete() {
        offersManager.removeDelegate(this)
        // The offer is read back from the manager, so it is null if the refresh produced none.
        val fourBookOffer = offersManager.getFourBookOffer()
        completableDeferred.complete(fourBookOffer)
    }
}
