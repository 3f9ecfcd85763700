/*
 * Two entry points for playing podcast content. handleEpisode plays an episode right away, unless
 * it is free and not yet owned. In that case it starts a purchase through the Koin-provided
 * PurchaseDependencyProvider and registers a listener with PurchaseObserver that plays the episode
 * once that purchase completes. handlePodcast runs PodcastOnSubscribe on a background pool and
 * delivers its results to PodcastSubscriber on the main thread.
 */
package ru.calvovel.android.utils

import android.content.Context
import android.os.AsyncTask

import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.observers.purchase.PurchaseDependencyProvider
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.observers.purchase.PurchaseObserver

import app.shared.utils.callbacks.PodcastOnSubscribe
import app.shared.utils.callbacks.PodcastSubscriber

import org.koin.java.KoinJavaComponent

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

fun handleEpisode(context: Context?, episode: BookMainInfo) {
    if (episode.isFree && !episode.isMine) {
        KoinJavaComponent.get<PurchaseDependencyProvider>(PurchaseDependencyProvider::class.java).purchaseTheBook(episode)
        val listener: PurchaseListener = object : PurchaseListener {
            override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
                // The listener receives events for any item, so it reacts only to this episode's
                // hubId. It removes itself on completion or failure, so playback is triggered at
                // most once per registration. Start and payment-check events are ignored.
                if (itemId == episode.hubId) {
                    PurchaseObserver.removeListener(this)
                    AudioBookHelper.playBook(context, episode.hubId, true, false)
                }
            }

            override fun onPurchaseFailed(itemId: Long, type: PurchaseItemType) {
                if (itemId == episode.hubId) {
                    PurchaseObserver.removeListener(this)
                }
            }

            override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {}
            override fun onStartCheckPayment(itemId: Long, type: PurchaseItemType) {}
        }
        PurchaseObserver.addSoftListener(listener)
    } else {
        AudioBookHelper.playBook(context, episode.hubId, true, false)
    }
}

fun handlePodcast(context: Context?, podcast: Book) {
    // Books that are not podcasts return without any work.
    if (!podcast.isPodcast) return
    // The work runs on AsyncTask.THREAD_POOL_EXECUTOR through Schedulers.from, and emissions are
    // observed on the Android main thread, where the subscriber gets the context.
    Observable
        .create(PodcastOnSubscribe(podcast))
        .subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(PodcastSubscriber(context))
}
