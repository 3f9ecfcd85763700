/*
 * Builds the ordered list of option items for a book's menu, chosen by the screen the menu was
 * opened from. invoke loads the book and returns an empty list if it is missing. The two slider
 * screens get a short fixed set and return early. Other screens get share and shelf items when
 * offline mode should not be shown, then screen-specific download, read-status and export items,
 * and finally the archive and remove-from-my-books items. Each helper decides one group of items
 * using the injected use cases, the app configuration and the offline-mode check, and the order in
 * which items are added is the order of the returned list.
 */
package ru.calvovel.android.book.options.domain

import ru.calvovel.android.book.options.presentation.adapters.item.AboutBookOption
import ru.calvovel.android.book.options.presentation.adapters.item.AddToArchiveOption
import ru.calvovel.android.book.options.presentation.adapters.item.AddToPostponeAndSetUnreadOption
import ru.calvovel.android.book.options.presentation.adapters.item.AddToPostponeOption
import ru.calvovel.android.book.options.presentation.adapters.item.AddToShelfOption
import ru.calvovel.android.book.options.presentation.adapters.item.BookOption
import ru.calvovel.android.book.options.presentation.adapters.item.BookOptionListElement
import ru.calvovel.android.book.options.presentation.adapters.item.DeleteBookFileOption
import ru.calvovel.android.book.options.presentation.adapters.item.DownloadOption
import ru.calvovel.android.book.options.presentation.adapters.item.EreaderPromoOption
import ru.calvovel.android.book.options.presentation.adapters.item.ExportBookOption
import ru.calvovel.android.book.options.presentation.adapters.item.MarkAsReadOption
import ru.calvovel.android.book.options.presentation.adapters.item.NotToRecommendOption
import ru.calvovel.android.book.options.presentation.adapters.item.RemoveFromAllBookLists
import ru.calvovel.android.book.options.presentation.adapters.item.RemoveFromArchiveOption
import ru.calvovel.android.book.options.presentation.adapters.item.RemoveFromMyBooks
import ru.calvovel.android.book.options.presentation.adapters.item.RemoveFromPostponeOption
import ru.calvovel.android.book.options.presentation.adapters.item.ShareOption
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.analytic.getArtTypeWithPdf
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

/**
 * Screens on which the export item is followed by the e-reader promo; only createExportOptions
 * reads this list.
 */
private val actionScreens = listOf(
    TilesActionScreen.MINE,
    TilesActionScreen.SHELVES,
    TilesActionScreen.READ_LISTEN,
    TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN,
)

/**
 * The class holds no mutable fields: each call to invoke builds a fresh list, so one instance can
 * serve every screen.
 */
@Suppress("LongParameterList")
class GetIxdaRixScenario(
    private val isBookAvailableForExport: IsBookAvailableForExportUseCase,
    private val isBookMarkedAsRead: IsBookMarkAsReadUseCase,
    private val isRemoveFromAllListsAvailable: IsBookRemoveFromAllBookListsUseCase,
    private val isBookInArchive: IsBookInArchiveUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val getBook: GetBookUseCase,
    private val shouldShowOfflineMode: ShouldShowOfflineModeScenario,
    private val networkChecker: NetworkChecker
) {

    // Example: on MAIN_RECOMMENDATIONS_SLIDER, for a postponed book with isReadFree off, the list
    // is the unpostpone item, add-to-shelf, possibly remove-from-lists, the read-status item, then
    // NotToRecommendOption.
    suspend operator fun invoke(
        bookId: Long,
        bookTitle: String?,
        url: String?,
        screen: TilesActionScreen
    ): List<BookOptionListElement> {
        // CACHE_OR_NETWORK may go to the network. A null book gives no options at all rather than
        // a partial menu.
        val book = getBook(bookId, RequestDataStrategy.CACHE_OR_NETWORK) ?: return emptyList()

        val result = mutableListOf<BookOptionListElement>()

        when (screen) {
            // Both sliders return from inside this branch, so they never get the offline check,
            // share, archive or delete items.
            TilesActionScreen.MAIN_RECOMMENDATIONS_SLIDER,
            TilesActionScreen.MAIN_SCREEN_SLIDER -> {
                val removeFromStandBookOption =
                    if(book.isPostponed) {
                        val title =
                            if (appConfigurationProvider.appConfiguration.isReadFree)
                                R.string.book_card_remove_from_currently_reading
                            else
                                R.string.book_card_mark_unpostpone_content_description
                        RemoveFromPostponeOption(titleResource = title, bookId = book.hubId)
                    }else{
                        AddToPostponeOption(titleResource = R.string.action_postpone, bookId = book.hubId)
                    }

                result.add(
                    removeFromStandBookOption
                )
                result.addAll(
                    createAddDeleteFromShelfOption(bookId, screen)
                )
                result.add(createReadStatusOption(book, bookId, screen))

                // Only the recommendations slider gets NotToRecommendOption, and it is last in the
                // list.
                if (screen == TilesActionScreen.MAIN_RECOMMENDATIONS_SLIDER) {
                    result.add(NotToRecommendOption(bookId = bookId))
                }
                return result
            }

            else -> {}
        }

        // Share and shelf items are skipped whenever offline mode should be shown.
        if(!shouldShowOfflineMode(networkChecker)) {
            result.add(ShareOption(bookId = bookId, bookTitle = bookTitle, url = url))
            // With isReadFree on, these screens get no shelf items, whereas the sliders above add
            // them regardless.
            if (!appConfigurationProvider.appConfiguration.isReadFree){
                result.addAll(
                    createAddDeleteFromShelfOption(bookId, screen)
                )
            }
        }

        when (screen) {
            // MINE and MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN share this branch; only the latter
            // starts with AboutBookOption.
            TilesActionScreen.MINE, TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN -> {
                if (screen == TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN) {
                    result.add(AboutBookOption(bookId = bookId))
                }
                result.addAll(createDownloadDeleteFileOptions(book, bookId, false))
                result.add(createReadStatusOption(book, bookId, screen))
                result.addAll(createExportOptions(book, bookId, screen))
            }
            TilesActionScreen.READ_LISTEN -> {
                result.addAll(createDownloadDeleteFileOptions(book, bookId, false))
                result.add(createReadStatusOption(book, bookId, screen))
                result.addAll(createExportOptions(book, bookId, screen))
            }
            TilesActionScreen.SHELVES -> {
                result.addAll(createDownloadDeleteFileOptions(book, bookId, false))
                result.add(createReadStatusOption(book, bookId, screen))
                result.addAll(createExportOptions(book, bookId, screen))
            }
            // DOWNLOADED is the only screen that passes true, so there a downloadable book counts
            // as downloaded while offline mode applies.
            TilesActionScreen.DOWNLOADED -> {
                result.addAll(createDownloadDeleteFileOptions(book, bookId, true))
                result.add(createReadStatusOption(book, bookId, screen))
            }
            TilesActionScreen.READ -> {
                result.addAll(createDownloadDeleteFileOptions(book, bookId, false))
                result.add(createReadStatusOption(book, bookId, screen))
            }
            TilesActionScreen.BY_SUBSCRIPTION -> {
                result.addAll(createDownloadDeleteFileOptions(book, bookId, false))
                result.add(createReadStatusOption(book, bookId, screen))
            }

            TilesActionScreen.SEARCH_MY_BOOKS -> {
                result.addAll(createDownloadDeleteFileOptions(book, bookId, false))
                result.add(createReadStatusOption(book, bookId, screen))
                result.addAll(createExportOptions(book, bookId, screen))
            }
            // CLOUD offers only the read-status item, with no download or export items.
            TilesActionScreen.CLOUD -> {
                result.add(createReadStatusOption(book, bookId, screen))
            }

            TilesActionScreen.LIBRARY -> {
                result.addAll(createDownloadDeleteFileOptions(book, bookId, false))
                result.add(createReadStatusOption(book, bookId, screen))
            }
            // POSTPONED always shows removal from postpone, without checking book.isPostponed.
            TilesActionScreen.POSTPONED -> {
                val title =
                    if (appConfigurationProvider.appConfiguration.isReadFree)
                        R.string.book_card_remove_from_currently_reading
                    else
                        R.string.book_card_mark_unpostpone_content_description
                result.add(RemoveFromPostponeOption(titleResource = title, bookId = bookId))
                result.add(createReadStatusOption(book, bookId, screen))
            }

            else -> {
                // Screens with no branch, such as ARCHIVE, add nothing at this step but still get
                // the archive and delete items below.
                result.addAll(emptyList())
            }
        }
        // Archive items come before the delete item, so RemoveFromMyBooks, when present, is last.
        result.addAll(createArchiveUnarchiveOption(bookId, book, screen))
        result.addAll(createDeleteFromMyBooksOption(bookId, book, screen))
        return result
    }

    private suspend fun createDeleteFromMyBooksOption(
        bookId: Long,
        bookInfo: BookInfoDomain,
        screen: TilesActionScreen
    ): List<BookOption> {
        // POSTPONED and SEARCH_MY_BOOKS never offer removal from my books.
        val isOwnerAction = screen != TilesActionScreen.POSTPONED && screen != TilesActionScreen.SEARCH_MY_BOOKS
        val isMineOrSubscriptionOrNotMine = bookInfo.isMine || bookInfo.isBookGotBySubsc || bookInfo.isIssuedFromLibrary
        val isLibrary = screen == TilesActionScreen.LIBRARY
                || screen == TilesActionScreen.BY_SUBSCRIPTION

        return if (isOwnerAction) {
            // Any one of these is enough: owned, got by subscription, issued from library, marked
            // read, archived, or a LIBRARY or BY_SUBSCRIPTION screen. Because || short-circuits,
            // the archive lookup runs only when all earlier checks fail.
            if (isMineOrSubscriptionOrNotMine || isBookMarkedAsRead(bookInfo) || isBookInArchive(bookId) || isLibrary) {
                listOf(RemoveFromMyBooks(bookInfo = bookInfo, bookId = bookId))
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    // Returns at most one item: delete-file, download, or nothing.
    private fun createDownloadDeleteFileOptions(
        book: MiniBookDomain,
        bookId: Long,
        checkOfflineMode: Boolean,
    ): List<BookOption> {
        // Subscription availability is the integer 1; any other value means not available.
        val isSubscriptionAvailable = book.availBySubscr == 1

        val isDownloadEnabled = when {
            // A preorder is never downloadable, regardless of ownership.
            book.isPreordered -> false
            // a draft can be downloaded only when it is the user's own book in state 1
            book.isDraft -> book.isMine && book.myBookState == 1
            else -> (book.isMine || isSubscriptionAvailable || book.isIssuedFromLibrary)
        }

        // Example with checkOfflineMode true: an owned, not-downloaded book gets
        // DeleteBookFileOption rather than DownloadOption while offline mode should be shown.
        val isDownloadedEnabled = if (checkOfflineMode) {
            book.isDownloaded || (isDownloadEnabled && shouldShowOfflineMode(networkChecker))
        } else {
            book.isDownloaded
        }

        return when {
            // Podcasts get no file item even when downloaded, because this case is checked first.
            book.isPodcast -> emptyList()
            isDownloadedEnabled -> listOf(
                DeleteBookFileOption(bookId = bookId)
            )
            // A downloaded webtoon can have its file deleted, but a webtoon is never offered for
            // download.
            isDownloadEnabled && !book.isWebtoon -> listOf(
                DownloadOption(bookId = bookId)
            )
            else -> emptyList()
        }
    }

    private fun createExportOptions(
        book: MiniBookDomain,
        bookId: Long,
        tilesActionScreen: TilesActionScreen
    ): List<BookOptionListElement> =
        if (isBookAvailableForExport(book) && !book.isAnyAudio && book.libraryVerdict.isNullOrEmpty()) {
            buildList {
                add(ExportBookOption(bookId = bookId, bookType = book.getArtTypeWithPdf()))
                // The e-reader promo follows export only on non-e-ink devices and only on screens
                // listed in actionScreens.
                if (!appConfigurationProvider.isEink && tilesActionScreen in actionScreens) {
                    add(EreaderPromoOption)
                }
            }
        } else {
            emptyList()
        }

    private suspend fun createArchiveUnarchiveOption(
        bookId: Long,
        bookInfo: BookInfoDomain,
        screen: TilesActionScreen
    ): List<BookOption> {
        // ARCHIVE always offers unarchiving, without checking ownership or archive state.
        if(screen == TilesActionScreen.ARCHIVE) return listOf(RemoveFromArchiveOption(bookId = bookId))

        // Books neither owned nor issued from library get no archive item.
        if(!bookInfo.isMine && !bookInfo.isIssuedFromLibrary) return emptyList()

        // Already archived books get nothing on other screens, so unarchiving is offered only on
        // ARCHIVE.
        return if (!isBookInArchive(bookId))
            listOf(AddToArchiveOption(bookId = bookId))
        else
            emptyList()
    }

    private fun createReadStatusOption(
        book: MiniBookDomain,
        bookId: Long,
        tilesActionScreen: TilesActionScreen
    ): BookOption {
        val isAudio = book.isAnyAudio
        // A null libraryVerdict or "direct_loan" counts as not borrowed; any other value,
        // including an empty string, counts as borrowed.
        val isBorrowed = book.libraryVerdict != null && book.libraryVerdict != "direct_loan"
        // Postponing requires a subscription or borrowed book, and isReadFree must be off.
        val allowToPostpone =
            (book.isBookGotBySubsc || isBorrowed) && !appConfigurationProvider.appConfiguration.isReadFree

        // The pair is destructured into title and icon resources. For a read book, the postpone
        // text takes priority over the audio text on READ. For example, a read audiobook got by
        // subscription on READ, with isReadFree off, gets action_move_to_postponed.
        val (readableText: Int, optionIcon: Int) = if (isBookMarkedAsRead(book)) {
            when {allowToPostpone && tilesActionScreen == TilesActionScreen.READ ->
                Pair(
                    R.string.action_move_to_postponed,
                    ru.calvovel.android.book.options.R.drawable.ic_postpone_book_option
                )
                isAudio -> Pair(
                    R.string.action_set_not_listened,
                    ru.calvovel.android.book.options.R.drawable.ic_mark_as_unread_option
                )
                else -> Pair(
                    R.string.action_set_unread,
                    ru.calvovel.android.book.options.R.drawable.ic_mark_as_unread_option
                )
            }
        } else {
            // Unread books get set-read or set-listened text, both with the same mark-as-read
            // icon.
            if (!isAudio)
                Pair(
                    R.string.action_set_read,
                    ru.calvovel.android.book.options.R.drawable.ic_mark_as_read_book_option
                )
            else
                Pair(
                    R.string.action_set_listened,
                    ru.calvovel.android.book.options.R.drawable.ic_mark_as_read_book_option
                )

        }
        // This test ignores the read state, so an unread subscription book on READ also becomes
        // AddToPostponeAndSetUnreadOption, titled action_set_read or action_set_listened and
        // carrying no icon.
        return if(allowToPostpone && tilesActionScreen == TilesActionScreen.READ) {
            AddToPostponeAndSetUnreadOption(titleResource = readableText, bookId = bookId, book = book)
        } else {
            MarkAsReadOption(iconResource = optionIcon, titleResource = readableText, bookId = bookId, book = book)
        }
    }

    private suspend fun createAddDeleteFromShelfOption(
        bookId: Long,
        screen: TilesActionScreen
    ): List<BookOption> {
        // ARCHIVE gets no shelf items at all.
        if (screen == TilesActionScreen.ARCHIVE){
            return emptyList()
        }
        val result = mutableListOf<BookOption>()

        // AddToShelfOption is always first whenever the list is not empty.
        result.add(
            AddToShelfOption(
                bookId = bookId,
            )
        )

        // The shelf count both picks the title and is passed on to the removal item.
        val (isAlreadyContain, totalBookListCount) = isRemoveFromAllListsAvailable(bookId = bookId)

        // Example: outside SHELVES, a book on 3 lists gets delete_from_all_lists_action and a book
        // on 1 list gets delete_from_list_action; SHELVES always uses the single-list text.
        val titleId = if (screen == TilesActionScreen.SHELVES)
            R.string.delete_from_list_action
        else{
            if (totalBookListCount > 1) {
                R.string.delete_from_all_lists_action
            } else {
                R.string.delete_from_list_action
            }
        }


        // SEARCH_MY_BOOKS never gets the removal item, even when the book is on lists.
        if(isAlreadyContain && screen != TilesActionScreen.SEARCH_MY_BOOKS) {
            result.add(
                RemoveFromAllBookLists(
                titleResource = titleId,
                bookId = bookId,
                totalBookListCount = totalBookListCount,
                tilesActionScreen = screen
            )
            )
        }
        return result
    }
}
