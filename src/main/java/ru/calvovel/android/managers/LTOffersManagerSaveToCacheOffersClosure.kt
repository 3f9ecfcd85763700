/*
 * Persists a freshly fetched offer list: optionally empties the cache, saves each offer, records
 * the refresh time in memory and preferences, then swaps the manager's in-memory list, rebuilds ad
 * offers and signals completion. Errors inside the try are logged and reported to Crashlytics
 * rather than rethrown.
 */
package ru.calvovel.android.managers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.LTTimeUtils
import ru.calvovel.android.offers.domain.model.Offer

internal class LTOffersManagerSaveToCacheOffersClosure(
    private val clearAllOffers: Boolean,
    private val offers: List<Offer>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This runs outside the try, so an exception from the cache wipe reaches the caller
        // instead of being reported here.
        if (clearAllOffers) {
            LTOffersManager.deleteAllOffersFromCacheUseCase()
        }

        try {
            offers.forEach { offer ->
                LTOffersManager.saveToCacheOfferUseCase(offer)
            }

            // Reached only once every offer is saved, so a failed save leaves the refresh time and
            // the in-memory list unchanged.
            LTOffersManager.lastRefreshTime = LTTimeUtils.getCurrentTime()
            LTPreferences.getInstance().putLong("ru.calvovel.android.LTOffersManager.KEY_LAST_REFRESH_TIME", LTOffersManager.lastRefreshTime)

            // Runs before offers is replaced, so it can compare the new list against the previous one.
            LTOffersManager.checkSecondFreeBookOffer(offers)

            val adsFreeOffer = LTOffersManager.getAdsFreeOffer()
            LTOffersManager.offers.run {
                clear()
                addAll(offers)
            }

            LTOffersManager.initAdsOffers(adsFreeOffer)
            LTOffersManager.notifyRefreshComplete()
        } catch (e: Exception) {
            LTOffersManager.logger.d(e, "Error processing offers")
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("non_fatal_priority", "error")
                recordException(e)
            }
        }
    }
}
