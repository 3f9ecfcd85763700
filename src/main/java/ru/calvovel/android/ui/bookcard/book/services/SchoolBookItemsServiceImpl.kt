/*
 * Builds the list of items shown on a book card. The list starts with a header and then adds
 * action items picked from the book's availability, its download and availability-check state, the
 * user's subscription and library access, and whether the book is owned or issued. Each call reads
 * the current state from the injected account, player, download and availability services, and
 * keeps nothing between calls. Items are added at most once per type and then sorted by their
 * type's enum order, so the order they are added in does not set the order on screen.
 */
package ru.calvovel.android.ui.bookcard.book.services

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.getImmutableMapEntry
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.player.AudioPlayerInteractor
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.AdditionalMaterialsBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.CancelRequestLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.CheckingBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.DownloadBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.DownloadingBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.FriendGiftSaleBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.HeaderBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.HeaderPlaceholderBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ListenBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ListeningBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ObtainLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadByDomainSubscriptionBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadFragmentPostponeBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.RequestLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.UnavailableBookItem
import ru.calvovel.android.utils.AudioBookHelper
import ru.calvovel.android.utils.SubscriptionHelper
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.bookavailability.LtBookAvailabilityChecker

/**
 * Has no mutable fields of its own, so two calls with the same book can return different lists if
 * the player, download or account state changed in between.
 */
internal class SchoolBookItemsServiceImpl(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val accountManager: AccountManager,
    private val audioPlayerInteractor: AudioPlayerInteractor,
    private val downloadManager: LTBookDownloadManager,
    private val availabilityChecker: LtBookAvailabilityChecker
) : BookItemsService {

    /**
     * The header is always the first item added. The branches below are checked in priority order,
     * so an unavailable book that is also downloading shows only the unavailable item.
     */
    override fun buildBookItems(book: BookMainInfo, bookToc: ArrayList<ReaderTocItem>): List<BookItem> {
        val bookItems = mutableListOf<BookItem>().apply {
            // Rating, cover, flags and persons come straight from the book. The table of contents
            // list is passed on as it is, not copied here.
            val header = HeaderBookItem(
                litresRating = book.rating,
                litresVotes = book.votesCount,
                0f,
                0,
                minAgeDrawableRes = BookItemsService.getMinAgeDrawable(book.book.minAge, book.hubId),
                coverUrl = book.coverUrl,
                false,
                false,
                title = book.title,
                isAudio = book.isAudio,
                isTts = book.classifier.isTtsAudioBook,
                isDraft = book.isDraft,
                isPodcast = book.isPodcast(),
                isPodcastEpisode = book.isPodcastEpisode,
                isPdf = book.classifier.isPdf,
                lang = book.book.lang,
                persons = BookPersonMapper.mapToPersons(book),
                tocItems = bookToc,
                parentPodcastId = book.podcastParentId,
                parentPodcastName = book.podcastParentName
            )
            addIfNoneWithSameType(header)

            // A book the user owns still reaches the action branches even when it is marked
            // unavailable.
            if (!book.isAvailable && !book.isMine) {
                addIfNoneWithSameType(UnavailableBookItem)
            } else if (!book.isAudio && downloadManager.isDownloadingInProgress(book.hubId)) {
                addIfNoneWithSameType(DownloadingBookItem(progress = getDownloadProgress(book)))
            } else if (availabilityChecker.isBookAvailabilityCheckingInProgress(book.hubId)) {
                addIfNoneWithSameType(CheckingBookItem)
            } else {
                val user = accountManager.user
                // Counts as library access only when a user is signed in and their biblioType is
                // non-zero.
                val hasBiblio = user != null && user.biblioType != 0
                val alienAudio = book.isAudio && book.classifier.isAlienPublisher
                val shouldShowReadBySubscription = SubscriptionHelper.shouldShowReadBySubscription(book)
                val audioPlayerItem = audioPlayerInteractor.playingItem
                // This stays false unless the book also qualifies for subscription reading, so
                // playback of a book outside subscription does not hide the postpone button.
                val isPlayingThisBook = (shouldShowReadBySubscription && audioPlayerItem != null
                        && audioPlayerItem.hubId == book.hubId && audioPlayerInteractor.isPlaying())
                // This is passed on as the read-fragment flag. It can be true only when the
                // configuration is not SCHOOL, the book is not third-party audio, is not
                // subscription-readable and is not coming soon. The user must also lack library
                // access or lack the libhouse group.
                val needRequestLibrarySchool = (appConfigurationProvider.appConfiguration !== AppConfiguration.SCHOOL
                        && !alienAudio && !shouldShowReadBySubscription
                        && !book.isSoonInMarket && (!hasBiblio || user?.hasLibhouseGroup() == false))
                // Hidden for TTS audio and while this book is playing. For a coming-soon book it
                // shows only if the book is preordered or can still be preordered.
                val isPostponeButtonAvailable = !book.classifier.isTtsAudioBook && !isPlayingThisBook &&
                        (!book.isSoonInMarket || book.isPreordered || book.canPreorder())

                // Subscription path: a subscriber sees the subscription read item, plus status
                // items if they also own the book.
                if (SubscriptionHelper.doesUserHaveSubscription("any") &&
                    SubscriptionHelper.shouldShowReadBySubscription(book)
                ) {
                    if (book.isMine) {
                        addBookStatusItems(book, user, this)
                    }
                    addIfNoneWithSameType(ReadByDomainSubscriptionBookItem(book.isAudio))
                    addPostponeButtonItem(needRequestLibrarySchool, isPostponeButtonAvailable, this, book)
                } else if (!book.isMine && !book.isIssuedFromLibrary) {
                    if (hasBiblio) {
                        if (!book.isMine && !book.isIssuedFromLibrary) {
                            addPostponeButtonItem(needRequestLibrarySchool, isPostponeButtonAvailable, this, book)
                            // Library states are mutually exclusive. A pending request offers
                            // cancel, "instant" offers immediate obtain, and any other value
                            // except "impossible" offers a request. With "impossible" no library
                            // item is added.
                            if (book.isRequestedFromLibrary) {
                                addIfNoneWithSameType(CancelRequestLibraryBookItem)
                            } else if (book.libraryAvailability == "instant") {
                                addIfNoneWithSameType(ObtainLibraryBookItem(book.isAudio))
                            } else if (book.libraryAvailability != "impossible") {
                                addIfNoneWithSameType(RequestLibraryBookItem)
                            }
                        } else {
                            if (appConfigurationProvider.appConfiguration === AppConfiguration.SCHOOL) {
                                addIfNoneWithSameType(ObtainLibraryBookItem(book.isAudio))
                            } else {
                                if (book.isAudio) {
                                    addIfNoneWithSameType(ListenBookItem)
                                } else {
                                    addIfNoneWithSameType(ReadBookItem)
                                }
                            }
                            if (!book.classifier.isTtsAudioBook && Utils.isThatLangInterface("ru")
                                && user != null && user.biblioType != 2 && !book.isIssuedFromLibrary && !book.isBannedInShop
                            ) {
                                addIfNoneWithSameType(FriendGiftSaleBookItem)
                            }
                        }
                    } else {
                        // A user without library access gets at most the read-fragment/postpone
                        // item.
                        addPostponeButtonItem(needRequestLibrarySchool, isPostponeButtonAvailable, this, book)
                    }
                } else {
                    // The book is owned or issued, so the card shows its consumption state and any
                    // extra materials.
                    addBookStatusItems(book, user, this)

                    // Audio books look for an audio-materials group and PDFs for a PDF-materials
                    // group. A null group list means no materials item.
                    val materials = book.book.bookMediaGroups?.firstOrNull {
                        (book.isAudio && it.isAdditionalMaterialsForAudio) || (book.classifier.isPdf && it.isAdditionalMaterialsForPdf)
                    }
                    if (materials != null) {
                        addIfNoneWithSameType(AdditionalMaterialsBookItem)
                    }
                }
            }
        }
        // Sorting by ordinal follows the declaration order of the item type enum, whatever the
        // order the branches added items in.
        return bookItems.sortedBy { it.type.ordinal }.toMutableList()
    }

    private fun getDownloadProgress(book: BookMainInfo): Int {
        // With no progress entry, the fallback 0 of 100 yields 0 percent.
        val progress = downloadManager.getProgressForBook(book.hubId)
            ?: getImmutableMapEntry(0L, 100L)
        // The key is done and the value is total, so 30 of 120 gives 30 × 100 / 120 = 25.
        // Multiplying before dividing keeps the integer division from truncating to 0.
        return (progress.key * 100 / progress.value).toInt()
    }

    /**
     * Adds exactly one primary action: listening progress, listen, read, downloading or download.
     * It then adds a gift item when the shop conditions hold.
     */
    private fun addBookStatusItems(book: BookMainInfo, user: User?, items: MutableList<BookItem>) {
        if (book.isAudio) {
            val audioItem = audioPlayerInteractor.playingItem
            // For a podcast, any playing item counts as this book's playback, and its hubId is
            // used as bookId.
            if (audioItem != null && (audioItem.hubId == book.hubId || book.isPodcast())) {
                val bookTotalTime = AudioBookHelper.getBookTotalTime(book)
                val bookTotalTimeProgress = AudioBookHelper.getBookTotalProgress(book)
                items.addIfNoneWithSameType(ListeningBookItem(
                    bookId = audioItem.hubId,
                    curPos = bookTotalTimeProgress.coerceAtLeast(0).toInt(),
                    duration = bookTotalTime.toInt()))
            } else {
                items.addIfNoneWithSameType(ListenBookItem)
            }
        } else if (book.isDownloaded) {
            items.addIfNoneWithSameType(ReadBookItem)
        } else if (!book.isAudio && downloadManager.isDownloadingInProgress(book.hubId)) {
            items.addIfNoneWithSameType(DownloadingBookItem(progress = getDownloadProgress(book)))
        } else {
            items.addIfNoneWithSameType(DownloadBookItem)
        }

        // The gift item requires a non-TTS book, a Russian interface, a signed-in user whose
        // biblioType is not 2, a book not issued from a library, and a book not banned in the
        // shop.
        if (!book.classifier.isTtsAudioBook && Utils.isThatLangInterface("ru")
            && user != null && user.biblioType != 2 && !book.isIssuedFromLibrary && !book.isBannedInShop
        ) {
            items.addIfNoneWithSameType(FriendGiftSaleBookItem)
        }
    }

    private fun addPostponeButtonItem(
        shouldShowReadFragmentButton: Boolean,
        showPostponeButton: Boolean,
        items: MutableList<BookItem>,
        book: BookMainInfo
    ) {
        // Both flags are passed to the item so it can show either or both buttons. When neither is
        // set, no item is added.
        if (shouldShowReadFragmentButton || showPostponeButton) {
            items.addIfNoneWithSameType(ReadFragmentPostponeBookItem(book.isAudio, shouldShowReadFragmentButton, showPostponeButton, book.isPostponed))
        }
    }

    // Adds the item only when the list holds no item of the same type yet
    private inline fun <reified T : BookItem> MutableList<BookItem>.addIfNoneWithSameType(item: T) {
        // Types are compared by reference, which for enum constants matches equality, so a second
        // item of the same type is dropped even if its fields differ.
        if (none {
                it.type === item.type
            }) {
            add(item)
        }
    }

    /**
     * Returns a single header placeholder built only from the given flags and title, with no
     * service lookups.
     */
    override fun getPlaceholderItems(isAudio: Boolean, isAnyPodcast: Boolean, title: String): List<BookItem> =
        mutableListOf<BookItem>(HeaderPlaceholderBookItem(isAudio, isAnyPodcast, title))
}
