package app.shared.utils.callbacks

import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.ralvifen.di.DependencyStorage
import rx.Observable
import rx.Subscriber

/**
 * Requests the first episode of the podcast in the default order and emits its id, then completes;
 * a podcast without episodes just completes, and a request failure goes to onError.
 */
class PodcastOnSubscribe(private val podcast: Book) : Observable.OnSubscribe<Long> {
    override fun call(subscriber: Subscriber<in Long>) {
        LTCatalitClient.getInstance().requestPodcastBooks(
            podcast.hubId,
            0,
            1,
            BooksRequestSortOrder.DEFAULT,
            DependencyStorage.currencyManager.currency,
            { response ->
                if (subscriber.isUnsubscribed) return@requestPodcastBooks
                response.books.firstOrNull()?.let { episode -> subscriber.onNext(episode.hubId) }
                subscriber.onCompleted()
            },
            { errorCode, errorMessage ->
                if (!subscriber.isUnsubscribed) {
                    subscriber.onError(IllegalStateException("podcast ${podcast.hubId} episodes: $errorCode $errorMessage"))
                }
            }
        )
    }
}
