package ru.calvovel.android.playerx.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.additional.BookmarkManager
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.playerx.navigator.PlayerXNavigator

private const val TAG = "player_x"

/**
 * This UseCase gets last listen Bookmark from server and compare it with current player position.
 * If everything is fine - we do nothing.
 * If the server bookmark is newer - we offer the user to continue listening from the server position.
 * Also we have to check different special edge cases.
 *
 */
class CheckLastPositionWithServerUseCase(
    private val logger: Logger,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val bookmarkManager: BookmarkManager,
    private val playerXNavigator: PlayerXNavigator
) {
    /**
     * Runs on the IO dispatcher; every exit is a silent return, so nothing is shown unless all
     * checks pass.
     */
    suspend operator fun invoke(bookId: Long, scope: CoroutineScope) = withContext(coroutineDispatcherProvider.io()) {
        val bookPlayerX = bookPlayerXRepository.bookPlayerXFlow.value ?: return@withContext
        logger.d(TAG, "checkLastPositionWithServer")
        if (bookPlayerX.isFragment()) {
            // for fragment we do nothing
            logger.d(TAG, "This is fragment")
            return@withContext
        }

        // Only timestamps are compared, so a server bookmark wins solely by being strictly newer.
        val localBookTime = bookPlayerX.book.listenPosition.lastUpdate.time

        val serverBookmarkNullable =
            bookmarkManager.getBookmarkForLastListenSuspend(bookPlayerX.book.hubId)

        val serverBookmark = serverBookmarkNullable ?: run {
            logger.d(TAG, "Server bookmark is null")
            return@withContext
        }

        val bookmarkTime = serverBookmark.lastUpdate.time
        // Equal timestamps count as local, so an unchanged position never triggers the offer.
        if (bookmarkTime <= localBookTime) {
            logger.d(TAG, "Local bookmark newer")
            return@withContext
        }

        // The flow is read again after the network call because the player may have switched or
        // closed the book meanwhile.
        val bookPlayer = bookPlayerXRepository.bookPlayerXFlow.value
        if (bookPlayer == null || bookPlayer.book?.hubId != bookId) {
            logger.d(TAG, "there is no book in player")
            return@withContext
        }

        logger.d(TAG, "check broken bookmark for book - $bookId")
        logger.d(TAG, "chapter index: ${serverBookmark.chapterIndex}")
        logger.d(TAG, "chapters in book: ${bookPlayerX.chapters.size}")

        // Index -1 passes this check as the fragment chapter; anything below it or past the last
        // chapter is rejected.
        if (serverBookmark.chapterIndex < -1 || serverBookmark.chapterIndex >= bookPlayerX.chapters.size) {
            // bookmark points to a chapter that the book does not have
            logger.w(TAG, "Broken bookmark! There is no such chapter in current book")
            return@withContext
        }

        // A book that is not owned and sits in the fragment chapter may only move to another
        // fragment position.
        if (!bookPlayerX.book.isMine && bookPlayerX.book.listenPosition.chapterIndex == -1) {
            // the book is not owned and the local position is in the fragment chapter
            if (serverBookmark.chapterIndex != -1) {
                logger.w(TAG, "Wrong bookmark! We can go only to fragment chapter")
                return@withContext
            }
        }

        // The fragment chapter (index -1) has no entry in the chapters list, so chapter is null for it.
        val chapter = bookPlayerX.chapters.getOrNull(serverBookmark.chapterIndex)
        logger.d(TAG, "server bookmark second: ${serverBookmark.second}")
        logger.d(TAG, "chapter second: ${chapter?.durationInSec}")
        // A chapter duration of zero or less is treated as unknown, so only the negative-second
        // check applies to it.
        if (serverBookmark.second < 0 || chapter != null && chapter.durationInSec > 0 && serverBookmark.second > chapter.durationInSec) {
            logger.w(TAG, "Broken bookmark! Time of chapter is wrong")
            return@withContext
        }

        // Same chapter and second means the offer would change nothing.
        if (serverBookmark.chapterIndex == bookPlayerX.book.listenPosition.chapterIndex &&
            serverBookmark.second == bookPlayerX.book.listenPosition.second
        ) {
            logger.d(TAG, "positions equals")
            return@withContext
        }
        logger.d(TAG, "offer to user go to new bookmark for book - $bookId")
        playerXNavigator.showDialogOfferNewPlayerPosition(bookId, serverBookmark.chapterIndex, serverBookmark.second.toLong())
    }
}
