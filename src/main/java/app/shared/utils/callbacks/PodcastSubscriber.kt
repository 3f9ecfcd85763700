package app.shared.utils.callbacks

import android.content.Context
import ru.calvovel.android.utils.AudioBookHelper
import rx.Subscriber
import timber.log.Timber

/**
 * Plays the episode whose id PodcastOnSubscribe emits, opening the player; a failed load is only
 * logged.
 */
class PodcastSubscriber(private val context: Context?) : Subscriber<Long>() {
    override fun onNext(episodeId: Long) {
        AudioBookHelper.playBook(context, episodeId, true, true)
    }

    override fun onCompleted() {}

    override fun onError(e: Throwable) {
        Timber.e(e, "failed to load podcast episode")
    }
}
