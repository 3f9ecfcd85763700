/*
 * Exposes Media3 Player state to coroutine code as Flows. Most watchers follow one pattern: a
 * callbackFlow sends the current value at once, registers a Player.Listener that forwards later
 * changes with trySend, and removes that listener in awaitClose when the collector cancels. The
 * position and buffered-position watchers instead poll player getters in a loop with a fixed
 * delay. Collection starts a new listener or loop each time, so separate collectors never share
 * state.
 */
package ru.calvovel.android.player.shared.playerx

import android.os.Handler
import androidx.annotation.UiThread
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.models.PlayerStateData
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState

/**
 * Emits true when the player becomes usable. It is seeded with whether playback has not ended, and
 * READY then sends true while ENDED sends false. distinctUntilChanged followed by the filter lets
 * a true through only at the start or after a false. For example, the sequence initial true, READY
 * passes one true, while ENDED followed by READY passes a second true.
 */
fun Player.waitPlayerReady(): Flow<Boolean> {
    return callbackFlow {
        trySend(playbackState != Player.STATE_ENDED)
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        trySend(true)
                    }
                    Player.STATE_ENDED -> {
                        trySend(false)
                    }
                }
            }
        }
        addListener(listener)
        awaitClose {
            removeListener(listener)
        }
    }.distinctUntilChanged().filter {
        it
    }
}

/**
 * Builds a new list by reading each timeline index from 0 to mediaItemCount minus 1, so it is
 * empty when the player holds no items.
 */
val Player.mediaItems: List<MediaItem>
    get() = (0 until mediaItemCount).map { getMediaItemAt(it) }

/**
 * Renderer errors are sent as Retry a limited number of times in a row (see the listener); every
 * other error is sent as Error.
 */
fun Player.watchPlayerError(): Flow<PlayerErrorWrapper> = callbackFlow<PlayerErrorWrapper?> {
    // Each collection gets its own counter starting at 0 and passes this channel to the listener.
    // Repeat errors are therefore counted per collector, and the nullable sends are dropped by
    // filterNotNull.
    val listener = PlayerExtensionsWatchPlayerErrorListenerClosure1x1(AtomicReference(0), this)
    addListener(listener)
    awaitClose {
        removeListener(listener)
    }
}.filterNotNull()

/**
 * Sends the current album title, then sends it again on every metadata change. It is null when
 * unset, and identical titles are not filtered out.
 */
fun Player.watchAlbumTitle(): Flow<String?> = callbackFlow {
    trySend(mediaMetadata.albumTitle?.toString())
    val listener = object : Player.Listener {
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            trySend(mediaMetadata.albumTitle?.toString())
        }
    }
    addListener(listener)
    awaitClose {
        removeListener(listener)
    }
}

/**
 * Same shape as watchAlbumTitle but reads the metadata title.
 */
fun Player.watchMetadataTitle(): Flow<String?> = callbackFlow {
    trySend(mediaMetadata.title?.toString())
    val listener = object : Player.Listener {
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            trySend(mediaMetadata.title?.toString())
        }
    }
    addListener(listener)
    awaitClose {
        removeListener(listener)
    }
}

/**
 * Sends the current speed and pitch parameters first, then each change reported by the player.
 */
@UiThread
fun Player.watchPlaybackParameters(): Flow<PlaybackParameters> = callbackFlow {
    trySend(playbackParameters)
    val listener = object : Player.Listener {
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            trySend(playbackParameters)
        }
    }
    addListener(listener)
    awaitClose {
        removeListener(listener)
    }
}

/**
 * isPlaying is checked before isLoading, so a player that plays while loading shows PLAY. A paused
 * player that is still loading shows BUFFERING, and any other case shows PAUSE.
 */
val Player.playState: PlayPauseButtonViewState
    get() = when {
        isPlaying -> PlayPauseButtonViewState.PLAY
        isLoading -> PlayPauseButtonViewState.BUFFERING
        else -> PlayPauseButtonViewState.PAUSE
    }

fun Player.watchIsPlaying(bookId: Long? = null): Flow<PlayerStateData> = callbackFlow {

    fun checkAndSendState(state: PlayPauseButtonViewState? = null) {
        // The item is read from the player at send time rather than taken from the callback
        // arguments, so every callback reports the item that is current at that moment.
        val currentBookId = currentMediaItem?.bookId
        val parentBookId = currentMediaItem?.podcastParentId
        // With a bookId given, only states of that book or its podcast parent are sent
        if (bookId == null ||
            (currentBookId != null && bookId == currentBookId) ||
            (parentBookId != null && bookId == parentBookId)
        ) {
            // Without an explicit state, it is derived from the player
            val nextState = state ?: playState
            trySend(PlayerStateData(nextState, currentBookId))
        }
    }

    // An initial send lets collectors get a state without waiting for the first change. Both
    // callbacks below can fire for one transition, and the trailing distinctUntilChanged drops a
    // repeated equal value.
    checkAndSendState()
    val listener = object : Player.Listener {
        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int
        ) {
            checkAndSendState()
        }
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            checkAndSendState()
        }
    }
    addListener(listener)
    awaitClose {
        removeListener(listener)
    }
}.distinctUntilChanged()

@UiThread
fun Player.watchChangeMediaItem(): Flow<MediaItem> = callbackFlow {
    // currentMediaItem is null when the playlist is empty, and filterNotNull removes that null
    // along with null transitions.
    trySend(currentMediaItem)
    val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            trySend(mediaItem)
        }
    }
    addListener(listener)
    awaitClose {
        removeListener(listener)
    }
}.filterNotNull()

/**
 * Maps each item change to a ContentPosition using the position at the moment of transition. Items
 * whose mediaId is not a number are dropped. Only index and bookId are compared, so a new item
 * with the same chapter index in the same book is suppressed.
 */
@UiThread
fun Player.watchChangeMediaItemIdWithDistinct() = watchChangeMediaItem()
    .mapNotNull {
        val chapter = it.chapter
        ContentPosition(
            index = chapter?.index ?: 0,
            id = it.mediaId.toLongOrNull() ?: return@mapNotNull null,
            positionInMillis = currentPosition,
            durationInMillis = chapter?.durationInMillis ?: 0,
            bookId = it.bookId ?: 0,
            podcastParentId = it.podcastParentId,
            chapterId = chapter?.chapterId,
            episodeNumber = chapter?.episodeNumber
        )
    }
    .distinctUntilChanged { old, new ->
        old.index == new.index && old.bookId == new.bookId
    }

const val DEFAULT_WATCH_INTERVAL_1_SEC_IN_MS = 1000L

/**
 * Polls on a dispatcher built from the player's application looper, so the getters run on that
 * thread. previousPosition starts at -1 so the first real position is emitted. After that, nothing
 * is emitted while there is no item, the item is a podcast stub, or the content position has not
 * changed since the last emit, as when playback is paused.
 */
fun Player.watchContentPosition(intervalMs: Long = DEFAULT_WATCH_INTERVAL_1_SEC_IN_MS) = flow {
    var previousPosition = -1L
    while (currentCoroutineContext().isActive) {
        val mediaItem = currentMediaItem
        if (mediaItem == null || previousPosition == contentPosition || mediaItem.isPodcastStub) {
            delay(intervalMs)
            continue
        }
        val chapter = mediaItem.chapter
        // contentDuration is negative when unknown. In that case the chapter duration is used, or
        // 0 if there is no chapter.
        val duration = contentDuration.takeIf { it > 0 } ?: (chapter?.durationInMillis ?: 0)
        emit(
            ContentPosition(
                chapter?.index ?: 0,
                mediaItem.mediaId.toLong(),
                currentPosition,
                duration,
                mediaItem.bookId ?: 0,
                mediaItem.podcastParentId,
                chapter?.chapterId,
                chapter?.episodeNumber
            )
        )
        previousPosition = contentPosition
        delay(intervalMs)
    }
}.flowOn(Handler(this@watchContentPosition.applicationLooper).asCoroutineDispatcher())

/**
 * Emits the buffered position every interval even when it has not changed, with no thread switch
 * applied.
 */
fun Player.watchBufferedPosition(intervalMs: Long = DEFAULT_WATCH_INTERVAL_1_SEC_IN_MS) = flow {
    while (currentCoroutineContext().isActive) {
        emit(bufferedPosition)
        delay(intervalMs)
    }
}

private const val RETRY_BY_RENDERER_ERROR_COUNT = 3
