/*
 * Turns a book id into a book that may be downloaded, or null. invoke runs on the IO dispatcher.
 * It loads the book's details and, for a podcast, swaps in its first listenable episode. It then
 * checks access in the way that fits the user and adjusts shelves for archived books. Each failure
 * logs an error under the same tag and returns null. A failed subscription check also opens a
 * dialog on the UI dispatcher.
 */
package ru.calvovel.android.player.shared.domain.scenario

import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.data.PodcastPlayerXRepository
import ru.calvovel.android.player.shared.domain.usecase.IsAvailableByLibraryAudioBookUseCase
import ru.calvovel.android.player.shared.domain.usecase.IsAvailableBySubscriptionAudioBookUseCase
import ru.calvovel.android.player.shared.domain.usecase.TakePodcastEpisodeUseCase
import ru.calvovel.android.player.shared.interaction.dependency.PlayerXServiceDependency
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shelves.BookShelvesManager

class ProcessAvailableBookForDownloadScenario(
    private val isAvailableBySubscriptionAudioBookUseCase: IsAvailableBySubscriptionAudioBookUseCase,
    private val isAvailableByLibraryAudioBookUseCase: IsAvailableByLibraryAudioBookUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getDetailedBookInfoWithServerBookSourceScenario: GetDetailedBookInfoWithServerBookSourceScenario,
    private val playerXServiceDependency: PlayerXServiceDependency,
    private val podcastPlayerXRepository: PodcastPlayerXRepository,
    private val takePodcastEpisodeUseCase: TakePodcastEpisodeUseCase,
    private val bookShelvesManager: BookShelvesManager,
    private val getUserUseCase: GetUserUseCase,
    private val logger: Logger
) {
    /**
     * This runs only after access has passed. If the shelves manager reports the book as archived,
     * the book is added to the shelf returned by getNotInListShelf.
     */
    private suspend fun checkForArchive(book: DetailedBookDomain) {
        // Purchased books outside the library need no shelf correction
        if (book.isPurchased && book.libraryVerdict == null) {
            return
        }
        val bookHubId = book.hubId
        val isArchiveBook = bookShelvesManager.isArchiveBook(bookHubId)
        if (isArchiveBook) {
            val notInListShelf = bookShelvesManager.getNotInListShelf()
            bookShelvesManager.addBookToShelves(bookHubId, listOf(notInListShelf))
        }
    }

    /**
     * Used only for library users. Subscription is tried first, and the library use case runs only
     * if that fails. The library result then becomes the answer.
     */
    private suspend fun checkLibraryAndSubscriptionAccess(
        book: DetailedBookDomain,
        isCheckForDialogPodcast: Boolean
    ): Boolean {
        if (checkSubscriptionAccess(book, isCheckForDialogPodcast)) return true

        val canPlay = isAvailableByLibraryAudioBookUseCase(book, isCheckForDialogPodcast)
        if (!canPlay) {
            logger.e(
                TAG_WEEKLY_UNSTABLE,
                "User has problem with library. Book: " + book.hubId
            )
        }
        return canPlay
    }

    private suspend fun checkSubscriptionAccess(
        book: DetailedBookDomain,
        isCheckForDialogPodcast: Boolean
    ): Boolean {
        val canPlay = isAvailableBySubscriptionAudioBookUseCase(book, isCheckForDialogPodcast)
        if (!canPlay) {
            logger.e(
                TAG_WEEKLY_UNSTABLE,
                "User has problem with subscription. Book: " + book.hubId
            )
            // invoke runs this on the IO dispatcher, so the dialog call is switched to the UI
            // dispatcher.
            withContext(coroutineDispatcherProvider.ui()) {
                playerXServiceDependency.openDialogSubscriptionProblem()
            }
        }
        return canPlay
    }

    /**
     * No caller here passes a strategy, so every lookup uses CACHE_OR_NETWORK.
     */
    private suspend fun getBook(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
    ): DetailedBookDomain? {
        return getDetailedBookInfoWithServerBookSourceScenario(bookId, requestDataStrategy)
    }

    /**
     * Only the first entry of the repository list is used. An empty list, or an episode the take
     * use case rejects, gives null. Otherwise the episode's full details are loaded by its own
     * hubId.
     */
    private suspend fun getPodcastEpisode(book: DetailedBookDomain): DetailedBookDomain? {
        val books: List<PodcastBookInfo> = podcastPlayerXRepository.getPodcastEpisodesForListen(book.hubId)
        val podcastEpisode: PodcastBookInfo = books.firstOrNull() ?: return null
        if (!takePodcastEpisodeUseCase(podcastEpisode)) {
            return null
        }
        return getBook(podcastEpisode.hubId)
    }

    /**
     * forFragment is passed to both access use cases as their isCheckForDialogPodcast flag.
     */
    suspend operator fun invoke(bookId: Long, forFragment: Boolean): DetailedBookDomain? =
        withContext(coroutineDispatcherProvider.io()) {
            var book = getBook(bookId)
            if (book == null) {
                logger.e(
                    TAG_WEEKLY_UNSTABLE,
                    "Cant retrieve book from Database or network. Book: $bookId"
                )
                return@withContext null
            }
            // From here book holds the episode, so the access and archive checks and the returned
            // value all refer to the episode, not the podcast.
            if (book.isPodcast) {
                book = getPodcastEpisode(book)
                if (book == null) {
                    logger.e(
                        TAG_WEEKLY_UNSTABLE,
                        "Cant retrieve podcast episode from Database or network. Book: $bookId"
                    )
                    return@withContext null
                }
            }

            // Check access
            val user = getUserUseCase()
            // A missing user is treated like a non-library user and gets only the subscription
            // check.
            val canPlay = if (user == null || !user.isLibraryUser) {
                checkSubscriptionAccess(book, forFragment)
            } else {
                checkLibraryAndSubscriptionAccess(book, forFragment)
            }
            // Nothing is logged here because the check methods have already logged the failure.
            if (!canPlay) {
                return@withContext null
            }
            checkForArchive(book)
            return@withContext book
        }

    /**
     * This single tag is shared by every error log in the scenario.
     */
    private companion object {
        const val TAG_WEEKLY_UNSTABLE = "open_audiobook_error"
    }
}
