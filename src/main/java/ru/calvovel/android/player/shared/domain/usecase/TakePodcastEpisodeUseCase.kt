/*
 * Takes a podcast episode through the purchase flow and suspends until its outcome is known. It
 * returns true on success or when no taking is needed, and false on failure. A listener on the
 * shared PurchaseObserver matches events by hubId and removes itself before resuming.
 */
package ru.calvovel.android.player.shared.domain.usecase

import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.observers.purchase.PurchaseObserver
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider

public class TakePodcastEpisodeUseCase(
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
) {
    public suspend operator fun invoke(podcastEpisode: PodcastBookInfo): Boolean = suspendCancellableCoroutine { continuation ->
        val listener = object : PurchaseListener {
            override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
                // Events for other items are ignored, so the call stays suspended until an event
                // carries this episode's hubId.
                if (itemId == podcastEpisode.hubId) {
                    PurchaseObserver.removeListener(this)
                    continuation.safeResume(true)
                }
            }

            override fun onPurchaseFailed(itemId: Long, type: PurchaseItemType) {
                if (itemId == podcastEpisode.hubId) {
                    PurchaseObserver.removeListener(this)
                    continuation.safeResume(false)
                }
            }

            override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {}
        }

        // Registering before takeBook runs means an outcome reported during that call is not
        // missed.
        PurchaseObserver.addListener(listener)

        // Episodes already owned or available by subscription need no taking
        if (!podcastEpisode.isMine && (podcastEpisode.isFree || podcastEpisode.availBySubscr != 1)) {
            purchaseDependencyProvider.takeBook(podcastEpisode, SourceInternal.Podcasts)
        } else {
            PurchaseObserver.removeListener(listener)
            continuation.safeResume(true)
        }
    }
}
