/*
 * Builds the three-dot menu for a book tile. Each screen maps to an ordered list of candidate
 * action types, and this list is cached once. Each candidate is turned into a labelled action, or
 * dropped, depending on the book's completion status, audio and download state, archive state and
 * shelves. Actions that repeat a type are removed, and the read-free filter is applied. An empty
 * result becomes TripleDot.None. Every method suspends because the download, archive and shelf
 * checks are suspending calls made on each request.
 */
package ru.calvovel.android.tiles.viewholder.mapper.action

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.util.isBookAvailableForDownload
import ru.calvovel.android.tiles.viewholder.mapper.bookDownloading.BookDownloadingStatus
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.tiles.viewholder.model.TripleDot
import ru.calvovel.android.tiles.viewholder.model.TripleDotAction

internal class TilesActionsCreatorImpl(
    private val resourceProvider: ResourceProvider,
    private val downloadManager: BookDownloadingStatus,
    private val bookViewHolderStatus: BookViewHolderStatus,
    private val bookShelvesManager: BookShelvesManager,
    private val appConfigurationProvider: AppConfigurationProvider
) : TilesActionsCreator {

    /**
     * Computed once, on first use, for every TilesActionScreen entry. Screens that reach the else
     * branch of supportedActionByScreen store an empty list, which createTilesActions turns into
     * TripleDot.None.
     */
    private val actionsByScreen: Map<TilesActionScreen, List<TilesActionType>> by lazy {
        buildMap {
            TilesActionScreen.entries.forEach { screen ->
                this[screen] = supportedActionByScreen(screen)
            }
        }
    }

    /**
     * The action types a screen's tile menu may offer, in menu order (the same per-screen sets as
     * the book options sheet): shelves, download/delete, read status, archive, remove from my books.
     */
    private fun supportedActionByScreen(screen: TilesActionScreen): List<TilesActionType> {
        val status = listOf(
            TilesActionType.SET_READ_STATUS,
            TilesActionType.SET_UNREAD_STATUS,
            TilesActionType.SET_LISTEN_STATUS,
            TilesActionType.SET_UNLISTENED_STATUS
        )
        // DOWNLOAD and DELETE resolve to the same decision in createActionByType. For a downloaded
        // book, both types produce a DELETE action, and the later distinctBy keeps only the first
        // one.
        val download = listOf(TilesActionType.DOWNLOAD, TilesActionType.DELETE)
        // For any one book, exactly one of these two types yields an action, because the two
        // archive checks are opposites.
        val archive = listOf(TilesActionType.ADD_TO_ARCHIVE, TilesActionType.REMOVE_FROM_ARCHIVE)
        return when (screen) {
            TilesActionScreen.MY_BOOKS,
            TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN,
            TilesActionScreen.MINE,
            TilesActionScreen.READ_LISTEN,
            TilesActionScreen.DOWNLOADED,
            TilesActionScreen.READ,
            TilesActionScreen.BY_SUBSCRIPTION,
            TilesActionScreen.LIBRARY ->
                listOf(TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_ALL_SHELVES) + download + status +
                    archive + TilesActionType.REMOVE_FROM_MY_BOOKS
            TilesActionScreen.SHELVES ->
                listOf(TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_SHELF) + download + status +
                    archive + TilesActionType.REMOVE_FROM_MY_BOOKS
            TilesActionScreen.SEARCH_MY_BOOKS ->
                listOf(TilesActionType.ADD_TO_SHELVE) + download + status + archive
            TilesActionScreen.CLOUD ->
                listOf(TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_ALL_SHELVES) + status + archive +
                    TilesActionType.REMOVE_FROM_MY_BOOKS
            TilesActionScreen.POSTPONED ->
                listOf(TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_ALL_SHELVES,
                    TilesActionType.REMOVE_FROM_FAVORITE) + status + archive
            // An archived book gets a single REMOVE_FROM_ARCHIVE entry. A book that is not
            // archived gets none here, so the menu is None.
            TilesActionScreen.ARCHIVE -> listOf(TilesActionType.REMOVE_FROM_ARCHIVE)
            TilesActionScreen.RECOMMENDATIONS_VERTICAL_LIST ->
                listOf(TilesActionType.MOVE_TO_POSTPONE, TilesActionType.ADD_TO_SHELVE) + status +
                    TilesActionType.NOT_TO_RECOMMEND
            else -> emptyList()
        }
    }

    /**
     * Used only by the early-return guard in createTilesActions. A null screen is never in this
     * list.
     */
    private val supportedScreens: List<TilesActionScreen> = listOf(
        TilesActionScreen.MY_BOOKS,
        TilesActionScreen.POSTPONED,
        TilesActionScreen.BY_SUBSCRIPTION,
        TilesActionScreen.LIBRARY,
        TilesActionScreen.ARCHIVE,
        TilesActionScreen.SHELVES,
        TilesActionScreen.READ_LISTEN,
        TilesActionScreen.DOWNLOADED,
        TilesActionScreen.READ,
        TilesActionScreen.CLOUD,
        TilesActionScreen.MINE,
        TilesActionScreen.SEARCH_MY_BOOKS,
        TilesActionScreen.RECOMMENDATIONS_VERTICAL_LIST
    )

    override suspend fun createTilesActions(
        book: BookInfoDomain,
        screen: TilesActionScreen?,
        forceCompletionStatus: Int?,
        isTextBookInAudio: Boolean
    ): TripleDot {
        // Returns None only when both conditions hold. For example, a null screen with
        // isTextBookInAudio true gives None. With isTextBookInAudio false, the same null screen
        // falls back to the MY_BOOKS list.
        if (screen !in supportedScreens && isTextBookInAudio) return TripleDot.None
        // The order matters. The type-based distinctBy has to run after mapping, because
        // DOWNLOAD/DELETE can map to the same resulting type. The read-free filter applies only
        // when isReadFree is true.
        return actionsByScreen[screen ?: TilesActionScreen.MY_BOOKS]
            ?.mapNotNull { type ->
                createActionByType(
                    domain = book,
                    type = type,
                    forceCompletionStatus = forceCompletionStatus
                )
            }?.distinctBy { it.type }
            ?.filter { !appConfigurationProvider.appConfiguration.isReadFree || supportsByReadFree(it.type) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { TripleDot.Data(it) }
            ?: TripleDot.None
    }


    private suspend fun createActionByType(
        domain: BookInfoDomain,
        type: TilesActionType,
        forceCompletionStatus: Int?
    ): TripleDotAction? {
        return when (type) {
            TilesActionType.ADD_TO_SHELVE -> {
                TripleDotAction(
                    type = type,
                    label = resourceProvider.getString(R.string.add_to_list_action)
                )
            }
            TilesActionType.SET_READ_STATUS,
            TilesActionType.SET_UNREAD_STATUS,
            TilesActionType.SET_LISTEN_STATUS,
            TilesActionType.SET_UNLISTENED_STATUS -> {
                // A non-null forceCompletionStatus takes precedence over the book's own synced
                // status.
                val completionStatus = forceCompletionStatus ?: domain.completeStatusWithSyncState
                // status 0 means the book is not finished yet
                val isUnfinished = completionStatus == 0
                val isAnyAudio = domain.isAnyAudio
                // For any book, exactly one of the four status types yields a label. For example,
                // a text book with status 0 gets only "set read", and a finished audio book gets
                // only "set not listened".
                val messageRes: Int? = when (type) {
                    TilesActionType.SET_READ_STATUS -> {
                        if (!isAnyAudio && isUnfinished) R.string.action_set_read else null
                    }
                    TilesActionType.SET_UNREAD_STATUS -> {
                        if (!isAnyAudio && !isUnfinished) R.string.action_set_unread else null
                    }
                    TilesActionType.SET_LISTEN_STATUS -> {
                        if (isAnyAudio && isUnfinished) R.string.action_set_listened else null
                    }
                    TilesActionType.SET_UNLISTENED_STATUS -> {
                        if (isAnyAudio && !isUnfinished) R.string.action_set_not_listened else null
                    }
                    else -> null
                }
                messageRes?.let {
                    TripleDotAction(
                        type = type,
                        label = resourceProvider.getString(it)
                    )
                }
            }
            TilesActionType.ADD_TO_ARCHIVE -> createAddToArchiveAction(domain)
            TilesActionType.REMOVE_FROM_ARCHIVE -> createRemoveArchiveAction(domain)
            TilesActionType.DOWNLOAD,
            TilesActionType.DELETE -> {
                // Podcasts never get download or delete.
                if (domain.isPodcast) null
                // показываем Удалить файл для скачанной книги или для книги с подпиской
                else if (domain.isDownloaded || domain.isAnyAudio
                    && downloadManager.hasAudioBookSubscriptionFiles(domain.hubId)
                ) {
                    // The type is forced to DELETE whichever of the two types was requested.
                    TripleDotAction(
                        type = TilesActionType.DELETE,
                        label = resourceProvider.getString(R.string.action_delete_file)
                    )
                } else {
                    // Download is offered only for books that can be downloaded and are not
                    // already downloading. Otherwise no action is created.
                    if (domain.isBookAvailableForDownload() && !downloadManager.downloadInProgressForBook(domain.hubId))
                        TripleDotAction(
                            type = TilesActionType.DOWNLOAD,
                            label = resourceProvider.getString(R.string.action_download_new)
                        )
                    else null
                }
            }
            TilesActionType.REMOVE_FROM_FAVORITE -> {
                TripleDotAction(
                    type = type,
                    label = resourceProvider.getString(R.string.book_card_mark_unpostpone_content_description)
                )
            }
            TilesActionType.REMOVE_FROM_SHELF -> {
                TripleDotAction(
                    type = type,
                    label = resourceProvider.getString(R.string.delete_from_list_action)
                )
            }
            // Shown only when the book is on at least one shelf, isNotInListBook is false, and the
            // book is not archived. The label appends the shelf count, for example " (3)" for
            // three shelves.
            TilesActionType.REMOVE_FROM_ALL_SHELVES -> {
                val hubId = domain.hubId
                val shelvesWidthBook = bookShelvesManager.getShelvesForBook(hubId)
                if ((shelvesWidthBook.isNotEmpty()) && !bookShelvesManager.isNotInListBook(hubId) && !bookViewHolderStatus.isArchiveBook(hubId)) {
                    TripleDotAction(
                        type = type,
                        label = resourceProvider.getString(R.string.delete_from_all_lists_action) + " (${shelvesWidthBook.size})"
                    )
                } else null
            }
            TilesActionType.REMOVE_FROM_MY_BOOKS -> {
                TripleDotAction(
                    type = type,
                    label = resourceProvider.getString(R.string.new_mybooks_hide_my_book)
                )
            }
            TilesActionType.MOVE_TO_POSTPONE -> {
                TripleDotAction(
                    type = type,
                    label = resourceProvider.getString(R.string.action_move_to_postponed)
                )
            }
            TilesActionType.NOT_TO_RECOMMEND -> {
                TripleDotAction(
                    type = type,
                    label = resourceProvider.getString(R.string.not_to_recommend)
                )
            }
            // These types get an action with an empty label instead of null, so mapNotNull keeps
            // them.
            TilesActionType.ADD_TO_POSTPONED_ON_MAIN,
            TilesActionType.UNKNOWN -> TripleDotAction(
                type = type,
                label = ""
            )
        }
    }

    /**
     * Offered only while the book is not archived. This is the opposite condition to
     * createRemoveArchiveAction.
     */
    private suspend fun createAddToArchiveAction(domain: BookInfoDomain) =
        if (!bookViewHolderStatus.isArchiveBook(domain.hubId)) {
            TripleDotAction(
                type = TilesActionType.ADD_TO_ARCHIVE,
                label = resourceProvider.getString(R.string.action_put_to_archive)
            )
        } else null

    private suspend fun createRemoveArchiveAction(domain: BookInfoDomain) =
        if (bookViewHolderStatus.isArchiveBook(domain.hubId)) {
            TripleDotAction(
                type = TilesActionType.REMOVE_FROM_ARCHIVE,
                label = resourceProvider.getString(R.string.action_get_from_archive)
            )
        } else null
}
