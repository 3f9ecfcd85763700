/*
 * Decides whether the server's auto-bookmark for the book in the player should be offered to the
 * user in place of the local listen position. The invoke method reads the current BookPlayerX from
 * the repository flow on the IO dispatcher and fetches the server bookmark, using the serial or
 * the plain audio use case. It then applies a chain of early-return checks: which bookmark is
 * newer, whether the book is still loaded, whether both point to the same place, whether the
 * chapter is valid, and whether the user owns the book. Only if every check passes does it ask
 * PlayerNavigator to show the offer dialog.
 */
package ru.calvovel.android.playerx.domain.usecase

import kotlinx.coroutines.withContext
import ru.calvovel.android.artfiles.syncer.ArtFilesSyncStrategy
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer
import ru.calvovel.android.audiobookmark.domain.usecase.GetAudioAutoBookmarkNetworkUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkNetworkUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.models.PlayerChapter
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.playerx.navigator.PlayerNavigator
import kotlin.time.Duration.Companion.seconds

/**
 * Number of seconds before the chapter end that the offered position is moved to when the server
 * position lies past the chapter's duration.
 */
private const val CORRECTION_DURATION_IN_SEC = 5

/**
 * Scenario to check last position with server
 */
class CheckLastPositionWithServerScenario(
    private val logger: Logger,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val getAudioAutoBookmarkNetworkUseCase: GetAudioAutoBookmarkNetworkUseCase,
    private val getSerialAutoBookmarkNetworkUseCase: GetSerialAutoBookmarkNetworkUseCase,
    private val playerNavigator: PlayerNavigator,
    private val audioArtFilesSyncer: AudioArtFilesSyncer,
) {

    suspend operator fun invoke(bookId: Long): Unit = withContext(coroutineDispatcherProvider.io()) {
        // Snapshot of the player; it is a var because it is replaced by the reloaded cache after a
        // forced sync of serial art files.
        var player = bookPlayerXRepository.bookPlayerXFlow.value ?: return@withContext
        val tag = "player_x"
        logger.d(tag, "checkLastPositionWithServer from Catalit")
        if (player.isFragment()) {
            logger.d(tag, "This is fragment")
            return@withContext
        }

        val localBookmark = player.book.listenPosition
        if (localBookmark == null) {
            logger.d(tag, "localListenPosition is null")
        }

        // Defaults to 0 so that, with no local bookmark, any server timestamp above 0 counts as
        // newer in the fallback comparison.
        val localCreatedAt = player.book.listenPosition?.createdAt ?: 0L

        val serverBookmark = requestServerBookmark(bookPlayer = player)
        logger.d(tag, "Server bookmark: $serverBookmark \nLocal Bookmark: ${player.book.listenPosition}")

        if (serverBookmark == null) {
            logger.d(tag, "Server bookmark is null")
            return@withContext
        }

        val serverCreatedAt = serverBookmark.createdAt
        val serverVersion = serverBookmark.version
        val localVersion = localBookmark?.version

        // Versions win when both exist (server 4 vs local 3 means newer); otherwise timestamps
        // decide, so a missing local version falls back to createdAt even if the server has a
        // version.
        val isServerBookmarkNewer = if (serverVersion != null && localVersion != null) {
            serverVersion > localVersion
        } else {
            serverCreatedAt > localCreatedAt
        }

        if (!isServerBookmarkNewer) {
            logger.d(tag, "Local bookmark newer")
            return@withContext
        }

        // The flow is read again after the network call so that a book switched in the meantime,
        // or a hubId different from bookId, stops the offer.
        val book = bookPlayerXRepository.bookPlayerXFlow.value?.book
        if (book == null || book.hubId != bookId) {
            logger.d(tag, "there is no book in player")
            return@withContext
        }

        if (localBookmark != null && localBookmark.positionInSeconds == serverBookmark.positionInSeconds && localBookmark.chapterIndex == serverBookmark.chapterIndex) {
            logger.d(tag, "From server and local bookmarks about same position")
            return@withContext
        }

        logger.d(tag, "check broken bookmark for book - $bookId")
        logger.d(tag, "chapter index: ${serverBookmark.chapterIndex}")
        logger.d(tag, "chapters in book: ${player.chapters.size}")
        // A chapterId that is not in the list maps to chapters.size, so this catches serial
        // bookmarks pointing at chapters the local list lacks; the art files are force-synced and
        // the player is reloaded, keeping the old snapshot if the reload yields null.
        if (player.book.isAudioSerial && serverBookmark.chapterIndex >= player.chapters.size) {
            logger.d(tag, "Audio serial chapters outdated, sync art files for book - $bookId")
            audioArtFilesSyncer.sync(artId = player.book.hubId, strategy = ArtFilesSyncStrategy.FORCE)
            player = bookPlayerXRepository.reloadCurrentBookFromCache() ?: player
        }

        // Re-resolved against the possibly reloaded chapter list, so an index that was out of
        // range before the sync can become valid.
        val chapterIndex = serverBookmark.resolveChapterIndexOrOutOfRange(player.chapters)
        if (chapterIndex < 0 || chapterIndex >= player.chapters.size) {
            logger.w(tag, "Broken bookmark! There is no such chapter in current book")
            return@withContext
        }

        // For a book the user does not own, a local chapter index of -1 blocks any server chapter
        // other than -1.
        if (!player.book.isMine) {
            if (player.book.listenPosition?.chapterIndex == -1 && chapterIndex != -1) {
                logger.w(tag, "Wrong bookmark! We can go only to fragment chapter")
                return@withContext
            }
        }

        val chapter = player.chapters[chapterIndex]

        // The copy carries the resolved index and the episode number of the local chapter, so the
        // dialog receives values that match the current chapter list.
        val audioBookmark = serverBookmark.copy(
            chapterIndex = chapterIndex,
            episodeNumber = chapter.episodeNumber,
        )

        logger.d(tag, "server bookmark second: ${audioBookmark.positionInSeconds}")
        logger.d(tag, "chapter second: ${chapter.durationInSec}")

        if (audioBookmark.positionInSeconds < 0) {
            logger.w(tag, "Broken bookmark! Time of chapter is wrong")
            return@withContext
        }

        if (audioBookmark.chapterIndex == player.book.listenPosition?.chapterIndex && audioBookmark.positionInSeconds == player.book.listenPosition?.positionInSeconds) {
            logger.d(tag, "positions equals")
            return@withContext
        }

        logger.d(tag, "offer to user go to new bookmark for book - $bookId")

        // Example: a duration of 300 s and a server position of 400 s gives an offer at 295 s. A
        // duration of 3 s gives -2 s, which is negative, so nothing is offered. A duration of 0
        // skips the clamp and offers the raw position.
        if (chapter.durationInSec > 0 && audioBookmark.positionInSeconds > chapter.durationInSec) {
            logger.d(tag, "Broken bookmark, but offer user at least to go to chapter - $bookId")

            // Смещение на CORRECTION_DURATION_IN_SEC секунд до конца главы
            val correctionPosition = chapter.durationInSec.seconds - CORRECTION_DURATION_IN_SEC.seconds
            if (correctionPosition.isNegative()) {
                logger.d(tag, "wrong correction position")
                return@withContext
            }
            playerNavigator.showDialogOfferNewPlayerPosition(
                audioBookmark.copy(positionInSeconds = correctionPosition.inWholeSeconds.toInt()),
            )
        } else {
            logger.d(tag, "offer to user go to new bookmark for book - $bookId")
            playerNavigator.showDialogOfferNewPlayerPosition(audioBookmark)
        }
    }

    /**
     * Serial bookmarks are converted to AudioAutoBookmarkDomain, with chapterIndex derived from
     * chapterId against the current chapters and lastUpdatedAt used as createdAt; other books get
     * the audio use case's result directly.
     */
    private suspend fun requestServerBookmark(bookPlayer: BookPlayerX): AudioAutoBookmarkDomain? {
        if (bookPlayer.book.isAudioSerial) {
            val bookmark = getSerialAutoBookmarkNetworkUseCase(bookPlayer.book.hubId) ?: return null
            return AudioAutoBookmarkDomain(
                chapterIndex = bookPlayer.chapters.indexOfChapterOrOutOfRange(bookmark.chapterId),
                chapterId = bookmark.chapterId,
                artId = bookPlayer.book.hubId,
                percent = bookmark.percent,
                positionInSeconds = bookmark.positionInSeconds,
                createdAt = bookmark.lastUpdatedAt,
                version = bookmark.version,
                deviceName = bookmark.deviceName,
                episodeNumber = bookmark.episodeNumber,
            )
        }

        return getAudioAutoBookmarkNetworkUseCase(bookPlayer.book.hubId)
    }

    /**
     * Prefers looking up chapterId, which can yield chapters.size when the id is absent; the
     * stored chapterIndex is used only when chapterId is null.
     */
    private fun AudioAutoBookmarkDomain.resolveChapterIndexOrOutOfRange(chapters: List<PlayerChapter>): Int {
        return chapterId?.let { chapters.indexOfChapterOrOutOfRange(it) }
            ?: chapterIndex
    }

    /**
     * Returns size rather than -1 for a missing id, so the callers' index >= chapters.size checks
     * treat it as out of range.
     */
    private fun List<PlayerChapter>.indexOfChapterOrOutOfRange(chapterId: Long): Int {
        val index = indexOfFirst { it.chapterId == chapterId }

        return if (index >= 0) index else size
    }

}
