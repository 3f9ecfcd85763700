/*
 * Reacts to the end of playback, playback errors and jumps over episode gaps by choosing among an
 * upsell screen, an episode-purchase screen, a push notification or an asset sound. Player
 * callbacks and the two public seek hooks read the current book from bookPlayerXRepository, then
 * start coroutines in the shared scope that do the work on the UI dispatcher where needed.
 * End-of-playlist handling is serialized by mutexEndOfBook, so overlapping STATE_ENDED events
 * produce one upsell pass. For audio serials, GetAudioSerialNextEpisodeAccessUseCase decides
 * whether a gap leads to nothing, the end-of-book flow, or the episode upsell.
 */
package ru.calvovel.android.playerx.services.player.interactors

import android.app.KeyguardManager
import android.content.Context

import androidx.media3.common.Player

import kotlin.math.max

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.foundation.booklist.domain.GetNextBookInSeriesScenario
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.player.shared.domain.models.PlayerChapter
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.domain.usecase.GetAudioSerialNextEpisodeAccessUseCase
import ru.calvovel.android.player.shared.playerx.chapter
import ru.calvovel.android.player.shared.playerx.watchPlayerError
import ru.calvovel.android.playerx.domain.repository.PlaySoundAssetsRepository
import ru.calvovel.android.playerx.services.player.interactors.base.AbstractPlayerInteractor
import ru.calvovel.android.push.common.NotificationChannelManagerWrapper
import ru.calvovel.android.shared.upsell.domain.UpsellLauncher

/**
 * Player interactor that turns end-of-content, error and gap events into upsell actions, with
 * sounds played only when shouldPlayUpsellSound allows it.
 */
class UpsaleInteractor(
    internal val playSoundAssetsRepository: PlaySoundAssetsRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val localeHelper: LTLocaleHelper,
    private val notificationChannelManagerWrapper: NotificationChannelManagerWrapper,
    private val logger: Logger,
    internal val controlPlayerRepository: ControlPlayerRepository,
    private val context: Context,
    private val networkChecker: NetworkChecker,
    private val getNextBookInSeriesScenario: GetNextBookInSeriesScenario,
    private val upsellLauncher: UpsellLauncher,
    private val getAudioSerialNextEpisodeAccessUseCase: GetAudioSerialNextEpisodeAccessUseCase,
    private val appNavigator: AppNavigator,
) : AbstractPlayerInteractor(coroutineDispatcherProvider, logger) {

    /**
     * Used as a skip flag as well as a lock: a caller that finds it locked drops its event instead
     * of waiting, so a second end event is not queued behind the first.
     */
    private val mutexEndOfBook = Mutex()

    override suspend fun init() {
        // Collection runs on the UI dispatcher, and collectLatest cancels handling of a previous
        // error when a new one arrives.
        withContext(coroutineDispatcherProvider.ui()) {
            player.watchPlayerError()
                .collectLatest(UpsaleInteractorInitClosure2x1(this@UpsaleInteractor))
        }
    }

    /**
     * Events can come simultaneously and we have no control over the order in which they are processed.
     * To avoid launching several upsell screens at once, end-of-playlist handling is skipped while
     * mutexEndOfBook is locked, and the lock is held until the upsell logic is finished.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED && player.getMediaItemCount() > 0) {
            val mediaItem = player.getMediaItemAt(player.getCurrentMediaItemIndex())
            // Only runs when the playlist is non-empty, so getMediaItemAt is called with a valid
            // index; items whose id is "-2" are ignored.
            if (mediaItem.mediaId != "-2") {
                onEndPlaylist(mediaItem.chapter)
            }
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Only automatic transitions between items are handled; user seeks and removals pass
        // through untouched.
        if (reason != Player.DISCONTINUITY_REASON_AUTO_TRANSITION) return
        val bookData = bookPlayerXRepository.bookPlayerXFlow.value
        val book = bookData?.book
        val oldChapter = oldPosition.mediaItem?.chapter
        val oldChapterId = oldChapter?.chapterId
        // The upsell check applies only when the chapter just finished is marked as having a gap
        // after it and the book is an audio serial.
        if (oldChapter != null && oldChapterId != null && oldChapter.hasGapAfter &&
            book != null && book.isAudioSerial
        ) {
            logger.d("player_x", "Skipped unavailable episode, pause player and show upsell")
            player.pause()
            // The player is returned to where the old item stood, with a negative position clamped
            // to 0, so playback does not continue past the gap.
            player.seekTo(oldPosition.mediaItemIndex, max(oldPosition.positionMs, 0L))
            scope.launch {
                // Forward direction (false) is used because the gap follows the finished chapter.
                showAudioSerialUpsellIfNeeded(
                    book,
                    oldChapterId,
                    false,
                )
            }
        }
    }

    fun onSeekNextChapterOnEpisodeGap() {
        tryShowAudioSerialUpsellBySkippedSeek(isBackwardDirection = false)
    }

    fun onSeekPrevChapterOnEpisodeGap() {
        tryShowAudioSerialUpsellBySkippedSeek(isBackwardDirection = true)
    }

    // Full book listened
    private fun onEndPlaylist(finishedChapter: PlayerChapter?) {
        // The book is read synchronously before the coroutine starts; with no book loaded nothing
        // happens.
        val bookData = bookPlayerXRepository.bookPlayerXFlow.value ?: return
        scope.launch {
            // A second call while the first is still inside withLock returns here, as explained in
            // the comment on onPlaybackStateChanged.
            if (mutexEndOfBook.isLocked) return@launch
            mutexEndOfBook.withLock {
                val finishedChapterId = finishedChapter?.chapterId
                // Order matters: a fragment is handled first even for a serial, and a serial
                // without a chapter id falls through to the whole-book flow.
                when {
                    bookData.isFragment() -> onEndFragment(bookData.book)
                    bookData.book.isAudioSerial && finishedChapterId != null ->
                        showAudioSerialUpsellIfNeeded(bookData.book, finishedChapterId, false)
                    else -> onEndBook(bookData.book)
                }
            }
        }
    }

    private suspend fun onEndBook(book: DetailedBookDomain) {
        // Drafts get no upsell at all.
        if (book.isDraft) return
        upsellLauncher.launch(
            book.hubId,
            true,
            SourceInternal.Player,
            true,
        )
        // If the next book in the series cannot be fetched or does not exist, the flow falls back
        // to showAnother and stops.
        val nextBookInSeries = getNextBookInSeriesScenario(book.hubId, CachePolicy.CACHE).rightOrNull()
            ?: return showAnother(book)

        // The UI-dispatcher work for a found next book runs only when the sound language check
        // passes.
        if (!shouldPlayUpsellSound(book)) return
        withContext(
            coroutineDispatcherProvider.ui(),
            UpsaleInteractorOnEndBookClosure2(nextBookInSeries, this, book),
        )
    }

    /**
     * Returns true if any one of the book language, the content language or the device language is
     * Russian; for example an English book on a device set to "ru" still returns true.
     */
    private fun shouldPlayUpsellSound(book: DetailedBookDomain): Boolean {
        val isRuBook = book.lang == "rus" ||
                book.lang == "ru"
        val isRuContent = ContentLanguageHelper.getContentLanguage() == "rus" ||
                ContentLanguageHelper.getContentLanguage() == "ru"
        val isRusDevice = localeHelper.getCurrentLanguageCode() == "ru"
        return isRuBook || isRuContent || isRusDevice
    }

    internal suspend fun showAnother(lastBook: DetailedBookDomain) {
        if (!shouldPlayUpsellSound(lastBook)) return
        // When the keyguard service is unavailable the device is treated as unlocked, so the
        // unlocked-screen sound is chosen.
        val km = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        val deviceIsLocked = km?.isKeyguardLocked == true
        logger.d("State of Device screen turn on: $deviceIsLocked")
        val soundPath = if (deviceIsLocked) {
            "sounds/Sound-6.wav"
        } else {
            "sounds/Sound-5.wav"
        }
        playSoundAssetsRepository.playSound(soundPath)
    }

    internal fun onError() {
        // The player is stopped for every error; the sound below plays only when sounds are
        // allowed and there is no network connection.
        scope.launch(coroutineDispatcherProvider.ui()) {
            controlPlayerRepository.stop()
            val book = bookPlayerXRepository.bookPlayerXFlow.value?.book ?: return@launch
            if (!shouldPlayUpsellSound(book) || networkChecker.hasConnection()) return@launch
            // in case no network connection
            playSoundAssetsRepository.playSound("sounds/Sound-9.wav")
        }
    }

    /**
     * The push and its sound are sent together on the UI dispatcher, and neither is sent when
     * shouldPlayUpsellSound is false.
     */
    private suspend fun onEndFragment(book: DetailedBookDomain) = withContext(coroutineDispatcherProvider.ui()) {
        if (shouldPlayUpsellSound(book)) {
            notificationChannelManagerWrapper.showAudioFragmentPush(book.hubId)
            playSoundAssetsRepository.playSound("sounds/Sound-7.wav")
        }
    }

    private suspend fun showAudioSerialUpsellIfNeeded(
        book: DetailedBookDomain,
        fromChapterId: Long,
        isBackwardDirection: Boolean,
    ) {
        val access = getAudioSerialNextEpisodeAccessUseCase.invoke(
            book,
            fromChapterId,
            isBackwardDirection,
        )
        // NOT_RELEASED, AVAILABLE and NOT_EXISTS take no action; a completed serial goes through
        // the regular end-of-book flow; only NOT_PURCHASED opens the episode upsell for the
        // chapter the jump started from.
        when (access) {
            GetAudioSerialNextEpisodeAccessUseCase.Access.NOT_RELEASED,
            GetAudioSerialNextEpisodeAccessUseCase.Access.AVAILABLE,
            GetAudioSerialNextEpisodeAccessUseCase.Access.NOT_EXISTS -> Unit
            GetAudioSerialNextEpisodeAccessUseCase.Access.SERIAL_COMPLETED -> onEndBook(book)
            GetAudioSerialNextEpisodeAccessUseCase.Access.NOT_PURCHASED -> {
                appNavigator.openAudioSerialEpisodeUpsell(
                    book.hubId,
                    fromChapterId,
                    isBackwardDirection,
                )
            }
        }
    }

    /**
     * Each guard returns silently: no book, a non-serial book, no current item or a chapter
     * without an id all skip the upsell check.
     */
    private fun tryShowAudioSerialUpsellBySkippedSeek(isBackwardDirection: Boolean) {
        val book = bookPlayerXRepository.bookPlayerXFlow.value?.book ?: return
        if (!book.isAudioSerial) return
        val currentMediaItem = player.getCurrentMediaItem() ?: return
        val fromChapterId = currentMediaItem.chapter?.chapterId ?: return
        scope.launch {
            showAudioSerialUpsellIfNeeded(book, fromChapterId, isBackwardDirection)
        }
    }
}
