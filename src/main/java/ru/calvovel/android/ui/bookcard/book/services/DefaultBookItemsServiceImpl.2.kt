/*
 * Builds the list of book-card items for one book: a header, then the action buttons and offers
 * that fit how the book can be read, listened to, bought or borrowed. buildBookItems always adds
 * the header first, then picks one of four paths: unavailable, downloading, checking availability,
 * or the full decision in addBookItems. addBookItems reads the current user, player, download and
 * purchase state from the injected managers and branches on linked TTS books, subscriptions,
 * library users, ownership, free books, gifts, pre-release books and drafts. It then adds the paid
 * offers and the podcast subscription toggle. Every addition goes through addUnique, which keeps
 * one item per type, and the finished list is reordered by a comparator before it is returned.
 */
package ru.calvovel.android.ui.bookcard.book.services

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.getImmutableMapEntry
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.managers.ABTestHubManager
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.manager.LTRemoteConfigManager
import ru.calvovel.android.player.AudioPlayerInteractor
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.ui.bookcard.book.BelverexInfo
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.AdditionalMaterialsBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyAndListenDefaultBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyAndListenLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyAndListenSubscriptionBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyAndReadDefaultBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyAndReadLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyAndReadSubscriptionBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyDraftDefaultBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyDraftLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyDraftSubscriptionBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.CancelRequestLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.CheckingBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.DetailOfferBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.DownloadBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.DownloadingBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.FriendGiftSaleBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetByBelverexBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetCollectionGiftBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetCollectionGiftLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetFourBooksGiftBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetFourBooksGiftLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetTtsGiftBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.HeaderBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.HeaderPlaceholderBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ListenBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ListenFreeBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ListeningBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.LoadingBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.MegafonPayByClickBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.MegafonPayByClickTermsBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ObtainLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.OtherPayMethodsBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.PreorderBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.PreorderedBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadByDomainSubscriptionBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadFragmentPostponeBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadFreeBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReleaseDateBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReleaseSoonBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.RequestLibraryBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.SubscribeOnDraftReleaseBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.SubscribeOnReleaseBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.SubscribedOnDraftReleaseBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.SubscribedOnPodcastBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.SubscribedOnReleaseBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ThisAndMoreBooksBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.TtsMessageBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.UnavailableBookItem
import ru.calvovel.android.utils.AudioBookHelper
import ru.calvovel.android.utils.BookHelper
import ru.calvovel.android.utils.SubscriptionHelper
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.bookavailability.LtBookAvailabilityChecker

/**
 * Holds no state of its own between calls. Each buildBookItems call reads the account, audio
 * player, download, availability and purchase managers at that moment, so the list must be rebuilt
 * to reflect later changes in those managers.
 */
class DefaultBookItemsServiceImpl(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val abTestHubManager: ABTestHubManager,
    private val purchaseManager: LTPurchaseManager,
    private val accountManager: AccountManager,
    private val audioPlayerInteractor: AudioPlayerInteractor,
    private val downloadManager: LTBookDownloadManager,
    private val availabilityChecker: LtBookAvailabilityChecker,
    private val configManager: LTRemoteConfigManager,
    private val litresSubscriptionService: LitresSubscriptionService,
    private val userCardService: UserCardsService,
    private val priorityBookItemService: PriorityBookItemService,
) : BookItemsService {

    /**
     * The header goes in first. Exactly one branch of the when below adds the rest, so an
     * unavailable, downloading or checking book shows the header plus that one state item and
     * nothing else. tocList is handed to the header unchanged.
     */
    override fun buildBookItems(book: BookMainInfo, tocList: ArrayList<ReaderTocItem>): List<BookItem> {
        val items: MutableList<BookItem> = mutableListOf<BookItem>()

        // needShowLabels is true only for a discounted book the user does not own, and never in
        // FREE_READ for a non-owned book.
        val showLabels = needShowLabels(book)
        // The discount label also needs the book to be outside every preorder and
        // release-subscription state, currently available, and within the podcast episode limit.
        // Example: price 80, base 100, not owned, available, no preorder gives true; the same book
        // while preorderable gives false.
        val showDiscount =
            showLabels && (!book.book.canPreorder() && !book.book.isPreordered() && !book.book.canSubscribeOnRelease()
                    && !book.book.isSubscribedOnRelease() && book.book.isAvailable && !isPodcastLimitExceeded(book))

        // In Kotlin, && binds tighter than ||, so this evaluates as (showLabels && canPreorder) ||
        // (isSoonInMarket && !isMine). A non-owned book that is coming soon therefore gets the
        // preorder label even without any discount.
        val showPreorder = showLabels && book.canPreorder() || book.isSoonInMarket && !book.isMine
        // The LiveLib rating and vote count reach the header only in the FREE_READ configuration.
        // Every other configuration passes zeros here and in liveLibVotes below.
        val liveLibRating =
            if (appConfigurationProvider.appConfiguration == AppConfiguration.FREE_READ) {
                book.book.liveLibAverageRate
            } else {
                0f
            }
        val liveLibVotes =
            if (appConfigurationProvider.appConfiguration == AppConfiguration.FREE_READ) {
                book.book.liveLibVotedCount
            } else {
                0
            }

        // Inside with(book), the bare hubId in the age-drawable call resolves to book.hubId. The
        // other arguments name book explicitly.
        val headerItem = with(book) {
            HeaderBookItem(book.rating,
                book.votesCount,
                liveLibRating,
                liveLibVotes,
                BookItemsService.getMinAgeDrawable(book.book.minAge, hubId),
                book.coverUrl,
                showDiscount,
                showPreorder,
                book.title,
                book.isAudio,
                book.classifier.isTtsAudioBook,
                book.isDraft,
                book.isPodcast,
                book.isPodcastEpisode,
                book.classifier.isPdf,
                book.book.lang,
                BookPersonMapper.mapToPersons(book),
                tocList,
                book.podcastParentId,
                book.podcastParentName
            )
        }

        // The list is still empty at this point, so the header is always kept.
        items.addUnique(headerItem)

        when {
            // Operator precedence splits this into two cases. One is a book banned in the shop
            // that the user does not own. The other is an unavailable book that is not owned and
            // has no preorder, preordered, release-subscribe or release-subscribed state. Either
            // case shows only the unavailable item.
            book.isBannedInShop && !book.isMine || !book.isAvailable &&
                    !book.canPreorder() &&
                    !book.isPreordered &&
                    !book.isMine &&
                    !book.canSubscribeOnRelease() &&
                    !book.book.isSubscribedOnRelease
            -> {
                items.addUnique(UnavailableBookItem)
            }

            // Only non-audio books show download progress here. Audio books fall through to the
            // later branches even while a download runs.
            !book.isAnyAudio && downloadManager.isDownloadingInProgress(book.hubId) -> {
                items.addUnique(DownloadingBookItem(getDownloadProgress(book)))
            }

            // While availability is still being checked, a checking item replaces every action
            // button.
            availabilityChecker.isBookAvailabilityCheckingInProgress(book.hubId) -> {
                items.addUnique(CheckingBookItem)
            }

            else -> addBookItems(book, items)
        }

        // sortedWith is stable, so items that the comparator ranks equal keep the order in which
        // they were added. toMutableList returns a new list, not the working one.
        return items.sortedWith(DefaultBookItemsServiceImplBuildBookItemsInlinedSortedByClosure()).toMutableList()
    }

    /**
     * Returns a single header placeholder built from the three arguments, with no action items and
     * no dependence on any manager.
     */
    override fun getPlaceholderItems(isAudio: Boolean, isAnyPodcast: Boolean, title: String): List<BookItem> {
        return arrayListOf(HeaderPlaceholderBookItem(isAudio, isAnyPodcast, title))
    }

    /**
     * Passes everything straight to priorityBookItemService and returns its result unchanged.
     */
    override fun getPriorityItemListeners(bookMainInfo: BookMainInfo, list: List<BookItem>, delegate: BookItemsAdapter.StickyButtonDelegate, mainDelegate: BookItemsAdapter.Delegate): PriorityBookItemInfo {
        return priorityBookItemService.getPriorityItemListeners(bookMainInfo, list, delegate, mainDelegate)
    }

    /**
     * Works in three stages: it computes shared flags, handles the TTS-book early exits, and then
     * takes either the non-subscription branch or the subscription branch. After that it adds the
     * paid offers and the podcast subscription item. Several branches return early and skip the
     * stages that follow.
     */
    private fun addBookItems(book: BookMainInfo, items: MutableList<BookItem>) {
        // user can be null. A null user counts as having no library type, and the `== true` checks
        // below make every user-dependent flag false when user is null.
        val user = accountManager.user
        // hasBiblio is true for any nonzero biblioType, while isBiblio1 is true only for type 1.
        // Example: biblioType 2 gives hasBiblio true and isBiblio1 false.
        val hasBiblio = user != null && user.biblioType != 0
        val isBiblio1 = user?.biblioType == 1
        val readBySubscription = SubscriptionHelper.shouldShowReadBySubscription(book)
        // This is true only when the book is shown as read by subscription and is the item
        // currently playing. Outside subscription reading it stays false, so postpone is not
        // hidden by playback.
        val isPlayingThisBook = readBySubscription &&
                audioPlayerInteractor.playingItem?.hubId == book.hubId && audioPlayerInteractor.isPlaying()
        // A paid podcast with zero episodes left to buy counts as bought and is handled like an
        // owned book below.
        val podcastBought = book.isPodcast && !book.isFree && book.podcastLeftToBuy == 0
        // The fragment button needs a non-SCHOOL configuration, no subscription reading, no
        // pre-release book and no alien publisher. A null user or a type-1 library user passes the
        // user check; other library types pass only when hasLibhouseGroup() returns false.
        val showReadFragment =
            appConfigurationProvider.appConfiguration != AppConfiguration.SCHOOL &&
                    !readBySubscription &&
                    !book.isSoonInMarket &&
                    (!hasBiblio || isBiblio1 || user?.hasLibhouseGroup() == false) &&
                    !book.classifier.isAlienPublisher
        // For a pre-release book, postpone shows only when the book is preordered or can be
        // preordered. It also hides while this book is playing under subscription.
        val showPostpone = !isPlayingThisBook &&
                (!book.isSoonInMarket || book.isPreordered || book.canPreorder())
        // Pay-by-click needs Utils to accept the current price and the user to have no saved
        // cards. Any saved card turns it off.
        val showMegafonPayByClick =
            Utils.isMegafonByClickAvailable(getActualPrice(book)) &&
                    userCardService.getSavedCards().isEmpty()
        // The detailed offer needs the A/B feature that matches the LITRES or LISTEN configuration
        // and is false in every other configuration. It also needs a user whose real balance is
        // positive but below the price, or who has any virtual balance. Example: real 30 with
        // price 100 gives true; real 150 with virtual 0 gives false; a null user gives false.
        val showDetailedOffer =
            when (appConfigurationProvider.appConfiguration) {
                AppConfiguration.LITRES -> abTestHubManager.isFeatureEnabled("test706")
                AppConfiguration.LISTEN -> abTestHubManager.isFeatureEnabled(
                    "test707"
                )

                else -> false
            } && user?.let {
                (it.realBalance > 0
                        && it.realBalance < getActualPrice(book))
                        || it.virtualBalance > 0
            } == true

        // A non-owned TTS audio book without a linked book shows only the loading item after the
        // header, and no other item is built.
        if (book.classifier.isTtsAudioBook && !book.isMine && !book.hasTtsLinkedBook()) {
            items.addUnique(LoadingBookItem)
            return
        }

        // A non-owned book with a linked TTS edition shows the TTS message first. The linked
        // book's free or owned state can then end the build early.
        if (!book.isMine && book.hasTtsLinkedBook()) {
            val isLinkedTtsBookFree = book.linkedTtsBook.isFree
            items.addUnique(TtsMessageBookItem(book.isAudio))
            // The fragment item is added here only for a text book. Audio and TTS books skip it.
            if (showReadFragment && !book.isAudio && !book.classifier.isTtsAudioBook) {
                addReadFragmentItem(
                    showReadFragment,
                    showPostpone,
                    items,
                    book
                )
            }
            // If the linked TTS book is free, the user gets plain read or listen items and nothing
            // else.
            if (isLinkedTtsBookFree) {
                addBasicItems(book, user, items)
                return
            }
            // If the user owns the linked TTS book, only the TTS gift item is added. If the linked
            // book is neither free nor owned, control falls through to the normal branches below.
            if (book.linkedTtsBook.isMine) {
                items.addUnique(GetTtsGiftBookItem())
                return
            }
        }

        // This non-subscription branch runs when the user has no subscription of any kind, or when
        // this book is not shown as read by subscription. Otherwise the else branch builds the
        // subscription variants.
        if (!SubscriptionHelper.doesUserHaveSubscription("any")
            || !SubscriptionHelper.shouldShowReadBySubscription(book)
        ) {
            when {
                // Library users get library-flavoured items, and most paths also get library
                // request or obtain items from addLibraryRequestItems.
                hasBiblio -> {
                    // Owned books, books issued from the library and bought podcasts get only the
                    // basic read or listen items.
                    if (book.isMine || book.isIssuedFromLibrary || podcastBought) {
                        addBasicItems(book, user, items)
                    } else when {
                        book.isFree -> {
                            if (book.isAnyAudio) {
                                items.addUnique(ListenFreeBookItem)
                            } else {
                                items.addUnique(ReadFreeBookItem(book.isDownloaded))
                            }
                        }

                        // The gift check comes before isInGifts and the pre-release checks, so a
                        // book that qualifies for both gift kinds shows only the four-books gift.
                        BookHelper.canGetAsGift(book) -> {
                            items.addUnique(GetFourBooksGiftLibraryBookItem(purchaseManager.isItemInProgress(book.hubId)))
                            addReadFragmentItem(
                                showReadFragment,
                                showPostpone,
                                items,
                                book
                            )
                            addLibraryRequestItems(book, items)
                        }

                        book.isInGifts -> {
                            items.addUnique(
                                GetCollectionGiftLibraryBookItem(
                                    purchaseManager.isItemInProgress(book.hubId)
                                )
                            )
                            addReadFragmentItem(
                                showReadFragment,
                                showPostpone,
                                items,
                                book
                            )
                            addLibraryRequestItems(book, items)
                        }

                        book.isSoonInMarket -> {
                            addReleaseItems(
                                book,
                                items,
                                showReadFragment,
                                showPostpone,
                                showMegafonPayByClick,
                                showDetailedOffer
                            )
                        }

                        book.isDraft -> {
                            addBuyDraftLibraryItems(
                                items,
                                book,
                                showReadFragment,
                                showPostpone,
                                showMegafonPayByClick,
                                showDetailedOffer
                            )
                        }

                        else -> {
                            // The library buy button is left out when pay-by-click or the detailed
                            // offer will be added at the end, because those blocks carry their own
                            // buy action. Podcasts keep it, because the final offer block skips
                            // podcasts.
                            if ((!showMegafonPayByClick && !showDetailedOffer) || book.isPodcast) {
                                addBuyLibraryItems(book, items)
                            }
                            addReadFragmentItem(
                                showReadFragment,
                                showPostpone,
                                items,
                                book
                            )
                            addLibraryRequestItems(book, items)
                        }
                    }
                }

                // Owned books, a podcast that is currently playing, and bought podcasts get the
                // read, listen or release state instead of buy buttons.
                book.isMine || isPodcastPlaying(book) || podcastBought -> {
                    when {
                        // Owned book that is not released yet: only the release state is shown
                        book.isSoonInMarket -> {
                            val availableDate = book.availiableDate
                            if (availableDate != null && book.needReleaseDateView()) {
                                // The release date flag passes only isPreordered here, while
                                // addReleaseItems passes isMine || isPreordered for the same item.
                                items.addUnique(ReleaseDateBookItem(book.isPreordered, availableDate))
                            } else {
                                items.addUnique(ReleaseSoonBookItem)
                            }
                            if (book.isPreordered) {
                                items.addUnique(PreorderedBookItem)
                            }
                        }

                        else -> {
                            // Adds the read, listen, download or progress item, plus the
                            // friend-gift offer when its conditions hold.
                            addReadOrListenItems(book, user, items)

                            // also is inline, so the return below leaves addBookItems itself. At
                            // the first group that matches the book's kind, the
                            // additional-materials item is added and nothing after this point
                            // runs, including the podcast subscription item.
                            book.book.bookMediaGroups?.also {
                                for (group in it) {
                                    if (book.isAudio && group.isAdditionalMaterialsForAudio
                                        || book.classifier.isPdf && group.isAdditionalMaterialsForPdf
                                    ) {
                                        items.addUnique(AdditionalMaterialsBookItem)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }

                // A free book that is not released yet gets the release items. A released one gets
                // a free listen or read button, with no buy or fragment items.
                book.isFree -> {
                    if (book.isSoonInMarket) {
                        addReleaseItems(
                            book,
                            items,
                            showReadFragment,
                            showPostpone,
                            showMegafonPayByClick,
                            showDetailedOffer
                        )
                    } else {
                        if (book.isAnyAudio) {
                            items.addUnique(ListenFreeBookItem)
                        } else {
                            items.addUnique(ReadFreeBookItem(book.isDownloaded))
                        }
                    }
                }

                // Outside library mode the gift branches add no library request items, only the
                // gift button and the fragment item.
                BookHelper.canGetAsGift(book) -> {
                    items.addUnique(GetFourBooksGiftBookItem(purchaseManager.isItemInProgress(book.hubId)))
                    addReadFragmentItem(
                        showReadFragment,
                        showPostpone,
                        items,
                        book
                    )
                }

                book.isInGifts -> {
                    items.addUnique(GetCollectionGiftBookItem(purchaseManager.isItemInProgress(book.hubId)))
                    addReadFragmentItem(
                        showReadFragment,
                        showPostpone,
                        items,
                        book
                    )
                }

                book.isSoonInMarket -> {
                    addReleaseItems(
                        book,
                        items,
                        showReadFragment,
                        showPostpone,
                        showMegafonPayByClick,
                        showDetailedOffer
                    )
                }

                book.isDraft -> {
                    addBuyDraftDefaultItems(
                        items,
                        book,
                        showReadFragment,
                        showPostpone,
                        showMegafonPayByClick,
                        showDetailedOffer
                    )
                }

                else -> {
                    // The same rule as the library branch: the default buy button appears only
                    // when neither final offer will be shown, or for podcasts.
                    if ((!showMegafonPayByClick && !showDetailedOffer) || book.isPodcast) {
                        addBuyDefaultItems(book, items)
                    }

                    addReadFragmentItem(
                        showReadFragment,
                        showPostpone,
                        items,
                        book
                    )
                }
            }
        } else {
            // In the subscription branch, owned books get read or listen items directly, with no
            // special case for unreleased books. The isDraft check comes before isSoonInMarket
            // here, the reverse of the other branches.
            when {
                book.isMine || isPodcastPlaying(book) || podcastBought -> {
                    addReadOrListenItems(book, user, items)
                }

                book.isFree -> {
                    when {
                        book.isSoonInMarket -> addReleaseItems(
                            book,
                            items,
                            showReadFragment,
                            showPostpone,
                            showMegafonPayByClick,
                            showDetailedOffer
                        )

                        else -> {
                            if (book.isAnyAudio) {
                                items.addUnique(ListenFreeBookItem)
                            } else {
                                items.addUnique(ReadFreeBookItem(book.isDownloaded))
                            }
                        }
                    }
                }

                BookHelper.canGetAsGift(book) -> {
                    items.addUnique(GetFourBooksGiftBookItem(purchaseManager.isItemInProgress(book.hubId)))
                    addReadFragmentItem(
                        showReadFragment,
                        showPostpone,
                        items,
                        book
                    )
                }

                book.isInGifts -> {
                    items.addUnique(GetCollectionGiftBookItem(purchaseManager.isItemInProgress(book.hubId)))
                    addReadFragmentItem(
                        showReadFragment,
                        showPostpone,
                        items,
                        book
                    )
                }

                book.isDraft -> {
                    // Unlike the default and library buy buttons, the draft buy button has no
                    // podcast exception. It is hidden whenever either final offer applies.
                    if (!showMegafonPayByClick && !showDetailedOffer) {
                        items.addUnique(
                            BuyDraftSubscriptionBookItem(
                                book.isAnyAudio,
                                getActualPrice(book),
                                getActualBasePrice(book),
                                needAsterisk(book),
                                purchaseManager.isItemInProgress(book.hubId)
                            )
                        )
                    }
                    addReadFragmentItem(showReadFragment, showPostpone, items, book)
                    // For drafts, the release subscription toggle shows subscribe when subscribing
                    // is still possible and subscribed otherwise.
                    if (book.book.canSubscribeOnReleaseDraft()) {
                        items.addUnique(SubscribeOnDraftReleaseBookItem)
                    } else {
                        items.addUnique(SubscribedOnDraftReleaseBookItem)
                    }
                }

                book.isSoonInMarket -> {
                    addReleaseItems(
                        book,
                        items,
                        showReadFragment,
                        showPostpone,
                        showMegafonPayByClick,
                        showDetailedOffer
                    )
                }

                else -> {
                    // The read-by-subscription item is always added in this case. The paid button
                    // beside it follows the same offer rule as the other branches.
                    items.addUnique(ReadByDomainSubscriptionBookItem(book.isAnyAudio))
                    if ((!showMegafonPayByClick && !showDetailedOffer) || book.isPodcast) {
                        addBuySubscriptionItems(book, items)
                    }
                    addReadFragmentItem(
                        showReadFragment,
                        showPostpone,
                        items,
                        book
                    )
                }
            }
        }

        // Purchase offers for paid books: belverex, Megafon pay-by-click or detailed offer
        if (!book.isFree && !book.isMine && !BookHelper.canGetAsGift(book) && !book.isInGifts &&
            !book.isPodcast
        ) {
            // A pre-release book that cannot be preordered gets no offers at all, so the build
            // ends here.
            if (book.isSoonInMarket) {
                if (!book.canPreorder()) {
                    return
                }
            } else {
                // When the detailed offer shows, it carries the belverex info itself, so the
                // separate belverex item is skipped here.
                if (!showDetailedOffer) {
                    addBelverexItems(book, items)
                }
            }
            // Pay-by-click takes precedence. When both flags are true, only the pay-by-click items
            // are added and the detailed offer is skipped.
            if (showMegafonPayByClick) {
                // addUnique keeps the belverex item from being duplicated if it was already added
                // above.
                addBelverexItems(book, items)
                addMegafonItems(book, items, readBySubscription)
            } else if (showDetailedOffer) {
                // For a TTS audio book with a linked edition, the offer's prices, asterisk and
                // type come from the linked book. The belverex info and the progress flag still
                // use the original book.
                val detailedOfferBook = if (book.classifier.isTtsAudioBook && book.hasTtsLinkedBook()) {
                    book.linkedTtsBook
                } else {
                    book
                }
                // The balance passed to the offer is correctRealBalance, while showDetailedOffer
                // was decided on realBalance. A null user gives 0 for both balances.
                val realBalance = user?.correctRealBalance ?: 0f
                val virtualBalance = user?.virtualBalance ?: 0f
                // The purchase manager works out the bonus amount usable from the virtual balance
                // against the actual price of the chosen book.
                val discountBonus = purchaseManager.maxPossibleAmountOfBonus(virtualBalance,
                        getActualPrice(detailedOfferBook))
                items.addUnique(
                    DetailOfferBookItem(
                        getActualBasePrice(detailedOfferBook),
                        getActualPrice(detailedOfferBook),
                        needAsterisk(detailedOfferBook),
                        discountBonus,
                        realBalance,
                        detailedOfferBook.isAudio,
                        detailedOfferBook.classifier.isTtsAudioBook || detailedOfferBook.hasTtsLinkedBook(),
                        getBelverexInfo(book),
                        DetailOfferBookItem.buyType(detailedOfferBook),
                        purchaseManager.isItemInProgress(book.hubId)
                    )
                )
            }
        }

        if (book.isPodcast && !book.isPodcastComplete && book.isPodcast) {
            // An incomplete podcast shows the subscription toggle with its current subscribed
            // state. This step is not reached after any of the early returns above.
            items.addUnique(SubscribedOnPodcastBookItem(book.isPodcastSubscribed))
        }
    }

    /**
     * Audio books get a listening item with progress when they are the current player item, or
     * when their podcast is playing; otherwise they get a listen item. Text books get read,
     * downloading or download depending on their file state.
     */
    private fun addReadOrListenItems(book: BookMainInfo, user: User?, items: MutableList<BookItem>) {
        if (book.isAnyAudio) {
            audioPlayerInteractor.playingItem?.let {
                // A match on hubId is enough for the listening item even when the player is
                // paused. The podcast case, through isPodcastPlaying, needs active playback.
                if (it.hubId == book.hubId || isPodcastPlaying(book)) {
                    items.addUnique(
                        ListeningBookItem(
                            it.hubId, AudioBookHelper.getBookTotalProgress(book).coerceAtLeast(0).toInt(),
                            AudioBookHelper.getBookTotalTime(book).toInt()
                        )
                    )
                } else {
                    items.addUnique(ListenBookItem)
                }
            } ?: run {
                items.addUnique(ListenBookItem)
            }
        } else {
            if (book.isDownloaded) {
                items.addUnique(ReadBookItem)
            } else if (downloadManager.isDownloadingInProgress(book.hubId) && !book.isAnyAudio) {
                items.addUnique(DownloadingBookItem(getDownloadProgress(book)))
            } else {
                items.addUnique(DownloadBookItem)
            }
        }

        // The friend-gift offer needs a non-TTS paid book, a Russian interface according to Utils,
        // a logged-in user whose biblioType is not 2, and a book that is neither issued from the
        // library nor banned in the shop. addBasicItems repeats the same test.
        if (!book.classifier.isTtsAudioBook && !book.isFree && Utils.isThatLangInterface("ru") && user != null
            && user.biblioType != 2 && !book.isIssuedFromLibrary && !book.isBannedInShop
        ) {
            items.addUnique(FriendGiftSaleBookItem)
        }
    }

    /**
     * A pending request offers cancellation. Otherwise "instant" availability offers to obtain the
     * book now, and any other value except "impossible", including null, offers a request.
     */
    private fun addLibraryRequestItems(book: BookMainInfo, items: MutableList<BookItem>) {
        if (book.isRequestedFromLibrary) {
            items.addUnique(CancelRequestLibraryBookItem)
        } else {
            val availability = book.libraryAvailability
            if ("instant" == availability) {
                items.addUnique(ObtainLibraryBookItem(book.isAudio))
            } else if ("impossible" != availability) {
                items.addUnique(RequestLibraryBookItem)
            }
        }
    }

    /**
     * For a non-owned TTS audio book with a linked edition, both prices come from the linked book.
     * The terms item, the pay-by-click item and the other-methods item are added together.
     */
    private fun addMegafonItems(book: BookMainInfo, items: MutableList<BookItem>, showSubscription: Boolean) {
        var pair: Pair<Float, Float>
        if (book.classifier.isTtsAudioBook && !book.isMine && book.hasTtsLinkedBook()) {
            pair = Pair(getActualPrice(book.linkedTtsBook), getActualBasePrice(book.linkedTtsBook))
        } else {
            pair = Pair(getActualPrice(book), getActualBasePrice(book))
        }
        items.addUnique(MegafonPayByClickTermsBookItem)
        // pair.first is the actual price and pair.second is the base price. This constructor takes
        // the base price before the actual price. showSubscription is the caller's
        // readBySubscription flag.
        items.addUnique(MegafonPayByClickBookItem(
            SubscriptionHelper.getSubscriptionType("any"),
            showSubscription,
            book.isAudio,
            pair.second,
            pair.first
        ))
        items.addUnique(OtherPayMethodsBookItem())
    }

    /**
     * Adds the combined fragment and postpone item when either flag is true. Inside the item, the
     * fragment part is off for podcasts and the postpone part is off for TTS books. Example: a
     * podcast with showReadFragment true and showPostpone false still gets the item, with both
     * inner flags false.
     */
    private fun addReadFragmentItem(
        showReadFragment: Boolean,
        showPostpone: Boolean,
        items: MutableList<BookItem>,
        book: BookMainInfo,
    ) {
        if (showReadFragment || showPostpone) {
            items.addUnique(
                ReadFragmentPostponeBookItem(
                    book.isAnyAudio,
                    showReadFragment && !book.isPodcast,
                    showPostpone && !book.classifier.isTtsAudioBook,
                    book.isPostponed
                )
            )
        }
    }

    /**
     * Adds the release date or the release-soon item, the release subscription toggle, an optional
     * preorder button, a preordered marker, and finally the fragment item.
     */
    private fun addReleaseItems(
        book: BookMainInfo,
        items: MutableList<BookItem>,
        showReadFragment: Boolean,
        showPostpone: Boolean,
        showMegafonPayByClick: Boolean,
        showDetailedOffer: Boolean,
    ) {
        // The date item needs both a date and needReleaseDateView(). A missing date or a false
        // check gives the release-soon item instead.
        book.availiableDate?.let {
            if (book.needReleaseDateView()) {
                items.addUnique(
                    ReleaseDateBookItem(
                        book.isMine || book.isPreordered,
                        it
                    )
                )
            } else {
                items.addUnique(ReleaseSoonBookItem)
            }
        } ?: items.addUnique(ReleaseSoonBookItem)

        if (book.canSubscribeOnRelease()) {
            items.addUnique(SubscribeOnReleaseBookItem)
        } else {
            items.addUnique(SubscribedOnReleaseBookItem)
        }

        // The preorder button is hidden whenever pay-by-click or the detailed offer will be added
        // at the end, which is only for preorderable books.
        if (book.canPreorder() && !showMegafonPayByClick && !showDetailedOffer) {
            items.addUnique(
                PreorderBookItem(
                    book.isAnyAudio,
                    getActualPrice(book),
                    getActualBasePrice(book),
                    needAsterisk(book),
                    purchaseManager.isItemInProgress(book.hubId)
                )
            )
        }
        // Owned books also get the preordered marker, matching the owned flag passed to the
        // release date item above.
        if (book.isPreordered || book.isMine) {
            items.addUnique(PreorderedBookItem)
        }

        addReadFragmentItem(showReadFragment, showPostpone, items, book)
    }

    /**
     * In SCHOOL the only action is obtaining from the library, flagged with isAnyAudio, where
     * addLibraryRequestItems passes isAudio. Other configurations get listen or read, plus the
     * friend-gift offer under the same test as addReadOrListenItems.
     */
    private fun addBasicItems(book: BookMainInfo, user: User?, items: MutableList<BookItem>) {
        if (appConfigurationProvider.appConfiguration == AppConfiguration.SCHOOL) {
            items.addUnique(ObtainLibraryBookItem(book.isAnyAudio))
        } else {
            if (book.isAnyAudio) {
                items.addUnique(ListenBookItem)
            } else {
                items.addUnique(ReadBookItem)
            }
        }

        if (!book.classifier.isTtsAudioBook && !book.isFree && Utils.isThatLangInterface("ru") && user != null
            && user.biblioType != 2 && !book.isIssuedFromLibrary && !book.isBannedInShop
        ) {
            items.addUnique(FriendGiftSaleBookItem)
        }
    }

    /**
     * Free books and podcasts above the episode limit get no library buy button.
     */
    private fun addBuyLibraryItems(book: BookMainInfo, items: MutableList<BookItem>) {
        if (!book.isFree && !isPodcastLimitExceeded(book)) {
            if (book.isAnyAudio) {
                if (book.classifier.isTtsAudioBook && !book.isMine && book.hasTtsLinkedBook()) {
                    // This TTS variant takes its prices from the linked book but takes
                    // needAsterisk from this book, unlike addBuyDefaultItems, which uses the
                    // linked book for all three.
                    items.addUnique(
                        BuyAndListenLibraryBookItem(
                            book.isRequestedFromLibrary,
                            getActualPrice(book.linkedTtsBook),
                            getActualBasePrice(book.linkedTtsBook),
                            needAsterisk(book),
                            book.hasTtsLinkedBook(),
                            purchaseManager.isItemInProgress(book.hubId)
                        )
                    )
                } else {
                    items.addUnique(
                        BuyAndListenLibraryBookItem(
                            book.isRequestedFromLibrary,
                            getActualPrice(book),
                            getActualBasePrice(book),
                            needAsterisk(book),
                            book.hasTtsLinkedBook(),
                            purchaseManager.isItemInProgress(book.hubId),
                            book.isPodcast,
                            book.podcastCnt != book.podcastLeftToBuy,
                            book.podcastLeftToBuy
                        )
                    )
                }
            } else {
                items.addUnique(
                    BuyAndReadLibraryBookItem(
                        book.isRequestedFromLibrary,
                        getActualPrice(book),
                        getActualBasePrice(book),
                        needAsterisk(book),
                        book.hasTtsLinkedBook(),
                        purchaseManager.isItemInProgress(book.hubId)
                    )
                )
            }
        }
    }

    /**
     * Draft buy items for library users: the buy button only when no final offer applies, then the
     * fragment item and the draft release subscription toggle. addBuyDraftDefaultItems follows the
     * same steps with the default item type.
     */
    private fun addBuyDraftLibraryItems(
        items: MutableList<BookItem>, book: BookMainInfo,
        showReadFragment: Boolean,
        showPostpone: Boolean,
        showMegafonPayByClick: Boolean,
        showDetailedOffer: Boolean,
    ) {
        if (!showMegafonPayByClick && !showDetailedOffer) {
            items.addUnique(
                BuyDraftLibraryBookItem(
                    book.isAnyAudio,
                    getActualPrice(book),
                    getActualBasePrice(book),
                    needAsterisk(book),
                    purchaseManager.isItemInProgress(book.hubId)
                )
            )
        }

        addReadFragmentItem(showReadFragment, showPostpone, items, book)
        if (book.book.canSubscribeOnReleaseDraft()) {
            items.addUnique(SubscribeOnDraftReleaseBookItem)
        } else {
            items.addUnique(SubscribedOnDraftReleaseBookItem)
        }
    }

    private fun addBuyDraftDefaultItems(
        items: MutableList<BookItem>, book: BookMainInfo,
        showReadFragment: Boolean,
        showPostpone: Boolean,
        showMegafonPayByClick: Boolean,
        showDetailedOffer: Boolean,
    ) {
        if (!showMegafonPayByClick && !showDetailedOffer) {
            items.addUnique(
                BuyDraftDefaultBookItem(
                    book.isAnyAudio,
                    getActualPrice(book),
                    getActualBasePrice(book),
                    needAsterisk(book),
                    purchaseManager.isItemInProgress(book.hubId)
                )
            )
        }
        addReadFragmentItem(showReadFragment, showPostpone, items, book)
        if (book.book.canSubscribeOnReleaseDraft()) {
            items.addUnique(SubscribeOnDraftReleaseBookItem)
        } else {
            items.addUnique(SubscribedOnDraftReleaseBookItem)
        }
    }

    /**
     * Subscription variants of the buy buttons all take their colour from SubscriptionHelper. The
     * linked-TTS variant passes false, false and 0 for the podcast fields.
     */
    private fun addBuySubscriptionItems(book: BookMainInfo, items: MutableList<BookItem>) {
        if (!book.isFree && !isPodcastLimitExceeded(book)) {
            if (book.isAnyAudio) {
                if (book.classifier.isTtsAudioBook && !book.isMine && book.hasTtsLinkedBook()) {
                    items.addUnique(
                        BuyAndListenSubscriptionBookItem(
                            getActualPrice(book.linkedTtsBook),
                            getActualBasePrice(book.linkedTtsBook),
                            needAsterisk(book),
                            book.hasTtsLinkedBook(),
                            purchaseManager.isItemInProgress(book.hubId),
                            false,
                            false,
                            0,
                            SubscriptionHelper.getBuyButtonBookCardColor()
                        )
                    )
                } else {
                    // The outer check has already excluded free books, so this inner check always
                    // passes here.
                    if (!book.isFree) {
                        items.addUnique(
                            BuyAndListenSubscriptionBookItem(
                                getActualPrice(book),
                                getActualBasePrice(book),
                                needAsterisk(book),
                                book.hasTtsLinkedBook(),
                                purchaseManager.isItemInProgress(book.hubId),
                                book.isPodcast,
                                book.podcastLeftToBuy != book.podcastCnt,
                                book.podcastLeftToBuy,
                                SubscriptionHelper.getBuyButtonBookCardColor()
                            )
                        )
                    }
                }
            } else {
                items.addUnique(
                    BuyAndReadSubscriptionBookItem(
                        getActualPrice(book),
                        getActualBasePrice(book),
                        needAsterisk(book),
                        book.hasTtsLinkedBook(),
                        purchaseManager.isItemInProgress(book.hubId),
                        SubscriptionHelper.getBuyButtonBookCardColor()
                    )
                )
            }
        }
    }

    /**
     * Default buy buttons. The linked-TTS variant takes the price, the base price and the asterisk
     * from the linked book, while the progress flag uses this book's hubId.
     */
    private fun addBuyDefaultItems(book: BookMainInfo, items: MutableList<BookItem>) {
        if (!book.isFree && !isPodcastLimitExceeded(book)) {
            if (book.isAnyAudio) {
                if (book.classifier.isTtsAudioBook && !book.isMine && book.hasTtsLinkedBook()) {
                    items.addUnique(
                        BuyAndListenDefaultBookItem(
                            getActualPrice(book.linkedTtsBook),
                            getActualBasePrice(book.linkedTtsBook),
                            needAsterisk(book.linkedTtsBook),
                            book.hasTtsLinkedBook(),
                            purchaseManager.isItemInProgress(book.hubId)
                        )
                    )
                } else {
                    items.addUnique(
                        BuyAndListenDefaultBookItem(
                            getActualPrice(book),
                            getActualBasePrice(book),
                            needAsterisk(book),
                            book.hasTtsLinkedBook(),
                            purchaseManager.isItemInProgress(book.hubId),
                            book.isPodcast,
                            book.podcastLeftToBuy != book.podcastCnt,
                            book.podcastLeftToBuy
                        )
                    )
                }
            } else {
                items.addUnique(
                    BuyAndReadDefaultBookItem(
                        getActualPrice(book),
                        getActualBasePrice(book),
                        needAsterisk(book),
                        book.hasTtsLinkedBook(),
                        purchaseManager.isItemInProgress(book.hubId)
                    )
                )
            }
        }
    }

    /**
     * Adds nothing when getBelverexInfo returns null. Otherwise showGetBook chooses between the
     * get-by-belverex button and the this-and-more item, and addUnique keeps any second call from
     * adding another.
     */
    private fun addBelverexItems(book: BookMainInfo, items: MutableList<BookItem>) {
        val belverexInfo = getBelverexInfo(book)
        if (belverexInfo != null) {
            if (belverexInfo.showGetBook) {
                val bookItem = GetByBelverexBookItem(
                    belverexInfo.showInProgress,
                    belverexInfo.showPrice,
                    litresSubscriptionService.promoAvailableWithActivatedCoupon()
                )

                items.addUnique(bookItem)
            } else {
                items.addUnique(ThisAndMoreBooksBookItem)
            }
        }
    }

    private fun getBelverexInfo(book: BookMainInfo): BelverexInfo? {
        // Belverex info needs a paid book without release subscription, the default currency or
        // an existing subscription, and the remote "belverex_available" flag; otherwise null and
        // no belverex item is shown.
        return if (!book.isFree && !book.canSubscribeOnRelease() && (LTCurrencyManager.getInstance()
                .isDefaultCurrency || litresSubscriptionService.getLitresSubscription() != null) && configManager.getBoolean(
                "belverex_available"
            )
        ) {

            // For TTS audio books the checks use the linked edition's inner book, so eligibility
            // and the progress flag refer to that edition's hubId.
            val belverexBook = (if (book.classifier.isTtsAudioBook) book.linkedTtsBook else book).book
            val subscription = litresSubscriptionService.getLitresSubscription()
            if (subscription != null) {
                // With a subscription, the book must be available for it and the subscription must
                // allow at least one priced book; otherwise there is no belverex item.
                if (BookHelper.isBookAvailableForLitresSubscription(belverexBook) && subscription.maxPriceBooksCount > 0) {
                    BelverexInfo(true, false, purchaseManager.isItemInProgress(belverexBook.hubId))
                } else {
                    null
                }
            } else {
                // Without a subscription, banners must be enabled, the book obtainable by
                // belverex and no Rostelecom subscription active; the price shows for an unused
                // promo coupon or when BookHelper asks for it.
                if (litresSubscriptionService.isSubscriptionBannersEnabled && belverexBook.canGetByBelverex()
                    && !SubscriptionHelper.hasActiveRostelecomSubscription()
                ) {
                    BelverexInfo(
                        true,
                        litresSubscriptionService.promoAvailableWithActivatedCoupon() && !litresSubscriptionService.hasSubscription()
                            || BookHelper.showPriceForTakingByBelverexBook(belverexBook),
                        purchaseManager.isItemInProgress(belverexBook.hubId)
                    )
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Both prices come from the inner book. Example: price 79 with base 99, not owned, outside
     * FREE_READ gives true; the same book in FREE_READ gives false, and an owned book always gives
     * false.
     */
    private fun needShowLabels(book: BookMainInfo): Boolean {
        val priceWithDiscount = getActualPrice(book.book)
        val basePriceWithDiscount = getActualBasePrice(book.book)
        val isFreeReleaseAvailable =
            appConfigurationProvider.appConfiguration == AppConfiguration.FREE_READ && !book.isMine
        val isMyBook = book.isMine
        return priceWithDiscount < basePriceWithDiscount && !isFreeReleaseAvailable && !isMyBook
    }

    /**
     * The entry key is the current amount and the value is the maximum. A missing entry falls back
     * to 0 of 100, which gives 0.
     */
    private fun getDownloadProgress(book: BookMainInfo): Int {
        val immutableEntry = downloadManager.getProgressForBook(book.hubId)
            ?: getImmutableMapEntry<Long, Long>(0L, 100L)
        val currentProgress = immutableEntry.key
        val maxProgress = immutableEntry.value
        // Long integer division truncates: 350 of 1000 gives 35, and 999 of 1000 gives 99.
        return (currentProgress * 100 / maxProgress).toInt()
    }

    /**
     * True only when this podcast is the parent of the player's current item and the player is
     * actively playing.
     */
    private fun isPodcastPlaying(book: BookMainInfo): Boolean {
        return book.isPodcast &&
                audioPlayerInteractor.playingItem?.podcastId == book.hubId
                && audioPlayerInteractor.isPlaying()
    }

    /**
     * A podcast with more than maxPodcastCanBuy episodes left hides the discount label and every
     * buy button. Example: 101 left gives true, and exactly 100 gives false.
     */
    private fun isPodcastLimitExceeded(book: BookMainInfo): Boolean {
        return book.isPodcast && book.podcastLeftToBuy > maxPodcastCanBuy
    }

    companion object {
        /**
         * The upper limit on remaining episodes that isPodcastLimitExceeded checks.
         */
        const val maxPodcastCanBuy = 100
        const val minPriceToGetDiscount = 50.0f
        const val russLang = "rus"
    }
}

/**
 * Adds the item only when the list has no item of the same type yet.
 */
private fun MutableList<BookItem>.addUnique(item: BookItem) {
    // The match is on type only, so a later item of the same type with different values is
    // dropped. Whichever branch adds a type first decides its contents, and the scan is linear in
    // the list size.
    if (none { it.type == item.type }) add(item)
}
