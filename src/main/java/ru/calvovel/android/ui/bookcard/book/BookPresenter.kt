/*
 * Drives the book card screen: it loads one book, renders its menu and action items on a BookView,
 * and turns user clicks into purchase, download, play or open, subscription, shelf and rating
 * actions. The shown book comes from getCurrentBook, which prefers loadedBookInfo (the fetched
 * copy) over localBookInfo (a stored copy), and most handlers stop at once when neither is set.
 * onCreate shows placeholder items, starts reloadBook and reloadLocalBook in parallel, schedules
 * delayed open analytics and registers the presenter with ten managers and observers, and
 * onDestroy undoes exactly those registrations. Manager callbacks compare their id with the
 * current book's hubId and then either re-render the held book through handleBook or fetch it
 * again through reloadBook. The flags shouldOpen and buyItemType carry a user's intent from a
 * click to the later download or purchase callback that finishes it.
 */
package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lambdas.app.ui.bookcard.book.referral.ReferralUrlErrorListener
import lambdas.app.ui.bookcard.book.referral.ReferralUrlSuccessListener
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.FourBookOffer
import ru.calvovel.android.core.models.PurchaseItem
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.observers.book.BookAvailabilityListener
import ru.calvovel.android.core.observers.book.BookAvailablityObserver
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.manager.LibraryManager
import ru.calvovel.android.managers.ABTestHubManager
import ru.calvovel.android.managers.LTDraftManager
import ru.calvovel.android.managers.LTOffersManager
import ru.calvovel.android.managers.LTPreorderManager
import ru.calvovel.android.managers.LtPodcastManager
import ru.calvovel.android.shelves.BookEventsListener
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.network.manager.LTRemoteConfigManager
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.subscription.data.GooglePlaySubscriptionService
import ru.calvovel.android.subscription.data.LitresAccountService
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.subscription.data.SecurePaymentService
import ru.calvovel.android.subscription.data.SecurePaymentService3dsV2
import ru.calvovel.android.subscription.data.SubscriptionCodesHandler
import ru.calvovel.android.subscription.data.SubscriptionItemsService
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.subscription.fragments.subscription.BaseBuySubscriptionPresenter
import ru.calvovel.android.subscription.navigator.SubscriptionNavigator
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemType
import ru.calvovel.android.ui.bookcard.book.listeners.BookLoadingListener
import ru.calvovel.android.ui.bookcard.book.listeners.BookPurchasedListener
import ru.calvovel.android.ui.bookcard.book.listeners.BookRatingUpdatedListener
import ru.calvovel.android.ui.bookcard.book.repos.BookRepository
import ru.calvovel.android.ui.bookcard.book.services.BookItemsService
import ru.calvovel.android.ui.bookcard.book.services.BookMenuService
import ru.calvovel.android.ui.bookcard.book.services.BookStatistics
import ru.calvovel.android.ui.bookcard.book.services.BooksService
import ru.calvovel.android.ui.bookcard.book.services.getActualPrice
import ru.calvovel.android.ui.dialogs.DrmAboutDialog
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.SubscriptionHasProblemsDialog
import ru.calvovel.android.ui.dialogs.TtsAudioInfoDialog
import ru.calvovel.android.ui.dialogs.TtsOpenTextBookDialog
import ru.calvovel.android.utils.BookHelper
import ru.calvovel.android.utils.SubscriptionHelper
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.sharing.ShareManager
import timber.log.Timber
import java.io.File

/**
 * Extends BaseBuySubscriptionPresenter, so subscription buying (makePayment, reloadItems,
 * litresSubscription) comes from the base class; the constructor parameters without val or private
 * val are only forwarded to it. The delegate and listener interfaces listed after it are the
 * callbacks implemented below, and they only fire after onCreate registers the presenter.
 */
class BookPresenter(internal val appConfigurationProvider: AppConfigurationProvider,
                    internal val booksService: BooksService,
                    internal val navigation: AppNavigator,
                    internal val bookRepository: BookRepository,
                    internal val accountManager: AccountManager,
                    internal val bookItemsService: BookItemsService,
                    internal val bookMenuService: BookMenuService,
                    internal val offersManager: LTOffersManager,
                    internal val bookListManager: LTBookListManager,
                    private val downloadManager: LTBookDownloadManager,
                    internal val libraryManager: LibraryManager,
                    internal val litresSubscriptionService: LitresSubscriptionService,
                    internal val appAnalytics: AppAnalytics,
                    internal val purchaseManager: LTPurchaseManager,
                    internal val shareManager: ShareManager,
                    internal val draftManager: LTDraftManager,
                    private val podcastManager: LtPodcastManager,
                    internal val shelfManager: BookShelvesManager,
                    internal val bookStatistics: BookStatistics,
                    internal val preOrderManager: LTPreorderManager,
                    internal val dialogManager: LTDialogManager,
                    private val abTestHubManager: ABTestHubManager,
                    internal val remoteConfigManager: LTRemoteConfigManager,
                    userCardsService: UserCardsService,
                    googlePlaySubscriptionService: GooglePlaySubscriptionService,
                    subscriptionItemsService: SubscriptionItemsService,
                    subscriptionCodesHandler: SubscriptionCodesHandler,
                    accountService: LitresAccountService,
                    securePaymentService: SecurePaymentService,
                    securePaymentService3dsV2: SecurePaymentService3dsV2,
                    subscriptionAnalytics: SubscriptionAnalytics,
                    subscriptionNavigator: SubscriptionNavigator) :
        BaseBuySubscriptionPresenter<BookView>(subscriptionNavigator, userCardsService, litresSubscriptionService,
                googlePlaySubscriptionService, subscriptionItemsService,
                subscriptionCodesHandler, accountService, securePaymentService, securePaymentService3dsV2,
                subscriptionAnalytics),
        LTPreorderManager.PreorderSubscriptionDelegate, BookItemsAdapter.Delegate, LTPurchaseManager.Delegate,
        LTBookDownloadManager.Delegate, LibraryManager.Delegate, LTDraftManager.DraftSubscriptionDelegate,
        LtPodcastManager.PodcastSubscriptionDelegate, LTOffersManager.FourBookOfferDelegate, BookEventsListener,
        AccountManager.UserSubscriptionDelegate, BookAvailabilityListener, BookItemsAdapter.StickyButtonDelegate {

    // Id of the book this card shows; download checks, subscription navigation and open analytics
    // read it even before any book data has loaded.
    var bookId: Long = 0
    // Set when an action should end with the book opened or played once a download or purchase
    // finishes; reloadBook and onDownloadCompleted consume it and reset it to false after opening.
    var shouldOpen: Boolean = false
    // Fallbacks for the placeholder items in onCreate, used only while getCurrentBook is still
    // null.
    var isAudio: Boolean = false
    var isAnyPodcast: Boolean = false
    // Filled by reloadLocalBook, and only with a copy that passes checkValidFields.
    private var localBookInfo: BookMainInfo? = null
    // Takes precedence over localBookInfo in getCurrentBook; handleBook, reloadBook and the set
    // read/unread actions assign it.
    protected var loadedBookInfo: BookMainInfo? = null
    // Copied back onto the book returned by the set read/unread calls, since those replace
    // loadedBookInfo with a new object.
    internal var linkedTtsBook: BookMainInfo? = null
    // Pairs bookStatistics start and end calls so each started session is ended once; reloadBook
    // can set it as well as onStart.
    private var started: Boolean = false
    // Delayed analytics jobs from onCreate, kept so onDestroy can cancel them before they fire on
    // a closed screen.
    private var trackJob8s: Job? = null
    private var trackJob30s: Job? = null
    var bookCoverUrl = ""
    // Used by onCreate placeholders before loading and as the title in the dialog shown by
    // reloadItems.
    var bookTitle = ""
    // Handed as is to openTocList for text books.
    internal val tocItems = ArrayList<ReaderTocItem>()
    // Kept in sets, so adding the same listener twice still gives one callback per event.
    internal val bookLoadingListeners = mutableSetOf<BookLoadingListener>()
    private val bookPurchasedListeners = mutableSetOf<BookPurchasedListener>()
    private val bookRatingUpdatedListeners = mutableSetOf<BookRatingUpdatedListener>()
    // Item whose buy progress is shown; set before a purchase starts so the purchase callbacks
    // hide the same item, and reset to UNKNOWN when it completes or fails.
    private var buyItemType: BookItemType = BookItemType.UNKNOWN

    companion object

    // Null until either the network load or the local load has produced a book.
    fun getCurrentBook(): BookMainInfo? {
        return loadedBookInfo ?: localBookInfo
    }

    // A locally stored book is usable only when these fields are filled
    internal fun checkValidFields(book: BookMainInfo?): Boolean {
        // Example: a stored book with minAge and lang set but addedString null fails, so
        // reloadLocalBook ignores it and renders nothing.
        return book != null && book.minAge != null && book.addedString != null && book.lang != null
    }

    // LitRes uses the base domain, other apps pick one by the book's format
    internal fun getDomain(): String? {
        // Example: in any configuration other than LITRES an audio book gives listenDomain and a
        // text book readDomain; only there does a missing book give null.
        val book = getCurrentBook()
        return when {
            appConfigurationProvider.appConfiguration == AppConfiguration.LITRES -> LTDomainHelper.getInstance().baseDomain
            book == null -> null
            book.isAudio -> LTDomainHelper.getInstance().listenDomain
            else -> LTDomainHelper.getInstance().readDomain
        }
    }

    // A listener added after the book is loaded is called at once, so late subscribers still get
    // the current book.
    fun addBookLoadingListener(listener: BookLoadingListener) {
        bookLoadingListeners.add(listener)
        getCurrentBook()?.let { listener.onBookLoaded(it) }
    }

    // Replays the purchase event only when the current book is already purchased.
    fun addBookPurchaseListener(listener: BookPurchasedListener) {
        bookPurchasedListeners.add(listener)
        getCurrentBook()?.let {
            if (it.book.isPurchased) {
                listener.onBookPurchased(it)
            }
        }
    }

    // Replays the user's own vote only when the book has one.
    fun addBookRatingUpdatedListener(listener: BookRatingUpdatedListener) {
        bookRatingUpdatedListeners.add(listener)
        getCurrentBook()?.let {
            it.book.getMyVote()?.let { myVote ->
                listener.onRatingUpdated(myVote)
            }
        }
    }

    fun removeBookLoadingListener(listener: BookLoadingListener) {
        bookLoadingListeners.remove(listener)
    }

    fun removeBookPurchaseListener(listener: BookPurchasedListener) {
        bookPurchasedListeners.remove(listener)
    }

    fun removeBookRatingUpdatedListener(listener: BookRatingUpdatedListener) {
        bookRatingUpdatedListeners.remove(listener)
    }

    // Returns the launched Job; callers that must wait until rendering ends, such as
    // reloadLocalBook and the set read/unread actions, join it. It assigns loadedBookInfo first,
    // so rendering a stored copy also makes it the current book.
    internal fun handleBook(book: BookMainInfo) = launch {
        loadedBookInfo = book

        // Items are built off the main thread; after withContext the view calls resume in the
        // launch's own context.
        val items = withContext(Dispatchers.Default, BookPresenterHandleBookBookItemsClosure1x1(this@BookPresenter, book))

        view?.showMenuItems(bookMenuService.buildBookMenu(book))

        // Works from the same items list just shown, giving the index of the priority item and its
        // click listeners for the sticky container; the presenter serves as both delegates.
        val priorityBookItemInfo = bookItemsService.getPriorityItemListeners(book, items, this@BookPresenter, this@BookPresenter)

        view?.showBookItems(
            items,
            withLabel = false
        )
        // The sticky bottom container appears only when the configuration's AB feature is enabled,
        // see isStickyButtonEnabled.
        if (isStickyButtonEnabled()) {
            view?.setupStickyBottomContainer(
                priorityBookItemInfo.index,
                priorityBookItemInfo.mainClickListener,
                priorityBookItemInfo.additionalClickListener,
                book.getAuthors(),
                book.getTitle()
            )
        }
    }

    // Refetches the book and refreshes everything: shows the cached book concurrently, loads on
    // IO, handles failure, patches podcast data, honours a pending open, notifies listeners,
    // renders, then starts background extras. Callers that need the fresh data join the returned
    // Job, as onTocClick does.
    protected fun reloadBook() = launch {
        val cachedBook = getCurrentBook()
        // Started as a child coroutine so the fetch on the next line does not wait for it.
        launch(block = BookPresenterReloadBookClosure1x1(this@BookPresenter, cachedBook))

        val (book, requestData) = withContext(Dispatchers.IO, BookPresenterReloadBookClosure1x2(this@BookPresenter))

        // Failure with nothing to show leaves the screen through navigation.back(); with a cached
        // book the error is shown and the card stays.
        if (book == null) {
            if (getCurrentBook() == null) {
                view?.showErrorLoading()
                navigation.back()
            } else {
                view?.showErrorLoading()
            }
            return@launch
        }

        // Podcast counts, completion, in-app name and prices come from a separate fetch and
        // overwrite the loaded values; a null result leaves them as loaded.
        if (book.isPodcast()) {
            withContext(Dispatchers.IO, BookPresenterReloadBookPodcastInfoClosure1x1(this@BookPresenter))?.let { podcast ->
                book.book.setPodcastCnt(podcast.cntOfEpisodes)
                book.book.setPodcastComplete(podcast.podcastComplete)
                book.book.setInAppName(podcast.inappName)
                book.book.setBasePrice(podcast.basePrice)
                book.book.setPrice(podcast.finalPrice)
                book.book.setInAppPrice(podcast.inappPrice)
                book.book.setPodcastLeftToBuy(podcast.leftToBuy)
            }
        }

        // Must run before loadedBookInfo is replaced on the next line, because it reads local
        // sources from the previous current book.
        book.book.setLocalBookSources(getCurrentBook()?.localBookSources)
        loadedBookInfo = book

        // Pending open: audio plays without a download. Example for text with shouldOpen true, not
        // downloaded and no download running: downloadBook starts and shouldOpen stays true, so
        // onDownloadCompleted opens it later.
        if (shouldOpen && book.isAnyAudio) {
            booksService.playBook(book)
            shouldOpen = false
        } else if (shouldOpen && !downloadManager.downloadInProgressForBook(bookId)) {
            if (!book.isDownloaded) {
                downloadManager.downloadBook(bookId)
            } else if (!book.isAnyAudio) {
                booksService.openBookFromCard(book)
                shouldOpen = false
            }
        }

        // Listeners hear of the new book before the card is re-rendered.
        for (listener in bookLoadingListeners) {
            listener.onBookLoaded(book)
        }

        handleBook(book)

        // Extra work for text-to-speech audio books runs in its own coroutine with the request
        // data from the fetch.
        if (book.getClassifier().isTtsAudioBook) {
            launch(block = BookPresenterReloadBookClosure1x4(this@BookPresenter, book, requestData))
        }

        launch(block = BookPresenterReloadBookClosure1x5(this@BookPresenter, book))

        // Media groups are fetched only for audio, PDF or isAlienPublisher books whose list is
        // null or empty.
        if (book.isAnyAudio || book.getClassifier().isPdf || book.getClassifier().isAlienPublisher) {
            val mediaGroups = book.book.getBookMediaGroups()
            if (mediaGroups == null || mediaGroups.isEmpty()) {
                launch(block = BookPresenterReloadBookClosure1x6(book, this@BookPresenter))
            }
        }

        // Suspends until this IO step ends, so the book list manager is updated afterwards.
        withContext(Dispatchers.IO, BookPresenterReloadBookClosure1x7(this@BookPresenter, book))

        bookListManager.didChangedBookUpdate(book.book)

        val myBooksRepository = bookListManager.myBookList

        // Extra IO step for a purchased book that the my-books list does not yet contain.
        if (book.book.isPurchased && !myBooksRepository.containsBook(book.hubId)) {
            withContext(Dispatchers.IO, BookPresenterReloadBookClosure1x8(myBooksRepository, book))
        }

        // Setting started here makes a later onStart skip its own statistics start.
        if (!started) {
            started = true
            launch(Dispatchers.IO, block = BookPresenterReloadBookClosure1x9(this@BookPresenter, book))
        }
    }

    // Re-renders the current book when one exists; otherwise loads the stored copy on IO and
    // renders it only if it passes checkValidFields.
    protected fun reloadLocalBook() = launch {
        var b = getCurrentBook()
        if (b != null) {
            for (listener in bookLoadingListeners) {
                listener.onBookLoaded(b)
            }
            handleBook(b)
            return@launch
        }

        // Result can be null; checkValidFields rejects null as well as incomplete copies.
        val loadedLoca = withContext(Dispatchers.IO, BookPresenterReloadLocalBookBookCheckClosure1x1(this@BookPresenter))
        if (checkValidFields(loadedLoca)) {
            localBookInfo = loadedLoca
        }

        // Reads the field, not loadedLoca, so a copy rejected just now still leaves an earlier
        // valid one usable.
        b = localBookInfo
        if (b != null) {
            for (listener in bookLoadingListeners) {
                listener.onBookLoaded(b)
            }
            // Joins so this coroutine ends only after rendering.
            handleBook(b).join()
        }
    }

    // An error for the shown book re-renders it; reloadLocalBook goes to storage only when no book
    // is held.
    override fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String) {
        if (getCurrentBook()?.hubId == bookId) {
            reloadLocalBook()
        }
    }

    // Any change of the offer, including null, refetches the book.
    override fun fourBookOfferChange(validFourBookOffer: FourBookOffer?) {
        reloadBook()
    }

    override fun getActionFrom(): String {
        return "belverex_book_card"
    }

    override fun clearOffers() {}

    override fun didFailToLogin(login: String?, password: String?, errorCode: Int, reason: String?) {}

    // Requests one AB test from the hub, chosen by configuration: LISTEN and every other
    // configuration each have their own test id.
    private fun requestAbTest() {
        if (appConfigurationProvider.appConfiguration == AppConfiguration.LISTEN) {
            ABTestHubManager.getInstance().requestABTestFromHub(listOf("720"))
        } else {
            ABTestHubManager.getInstance().requestABTestFromHub(listOf("719"))
        }
    }

    // Uses the static download check rather than the injected downloadManager.
    fun isBookDownloading(): Boolean {
        return LTBookDownloadManager.isDownloadingInProgress(bookId)
    }

    // Example: a configuration with isListen reads feature test768, LITRES reads test769, any
    // other gives false; onCreate requests tests 768 and 769 for the same two cases.
    fun isStickyButtonEnabled(): Boolean {
        return if (appConfigurationProvider.appConfiguration.isListen) {
            abTestHubManager.isFeatureEnabled("test768")
        } else if (appConfigurationProvider.appConfiguration == AppConfiguration.LITRES) {
            abTestHubManager.isFeatureEnabled("test769")
        } else {
            false
        }
    }

    // Records analytics, requests the configuration's AB test, then opens the subscription screen
    // for bookId.
    override fun onBelverexDetailsClick() {
        appAnalytics.trackInactiveBelverexEvent("book card details")
        appAnalytics.setActionFromFullcard(-2)
        requestAbTest()
        navigation.openSubscription(bookId)
    }

    fun onAddToArchiveClick() {
        val currentBook = getCurrentBook() ?: return
        booksService.addToArchive(currentBook.hubId)
    }

    fun onAddToShelfClick() {
        val currentBook = getCurrentBook() ?: return
        navigation.openPutToShelf(currentBook.hubId)
    }

    override fun onAdditionalMaterialsClick() {
        val currentBook = getCurrentBook() ?: return
        currentBook.book.getBookMediaGroups()?.let { mdia ->
            for (group in mdia) {
                if (currentBook.isAudio && group.isAdditionalMaterialsForAudio
                    || currentBook.getClassifier().isPdf && group.isAdditionalMaterialsForPdf
                ) {
                    navigation.openAdditionalMaterials(currentBook.hubId, group)
                }
            }
        }
    }

    // Needs both a current book and an active subscription, else nothing happens. For a
    // text-to-speech audio book the linked text book id goes first and the audio id second; other
    // books pass -1 as the second id.
    fun onApplyGetByBelverexClick() {
        val currentBook = getCurrentBook() ?: return
        val subscription = litresSubscriptionService.getLitresSubscription() ?: return
        buyItemType = BookItemType.GET_BY_BELVEREX

        Analytics.appAnalytics.setActionFromFullcard(currentBook.hubId)

        if (currentBook.getClassifier().isTtsAudioBook) {
            purchaseManager.getTalleZa(
                currentBook.linkedTtsBook.hubId,
                currentBook.hubId,
                subscription.offerId
            )
        } else {
            purchaseManager.getTalleZa(currentBook.hubId, -1, subscription.offerId)
        }
    }

    // Several authors open a list screen with ids and names in the same order; one author opens
    // that author's screen directly.
    override fun onAuthorClick(authors: List<Author>) {
        if (authors.size > 1) {
            val authorsIds = ArrayList<String>().also { ids ->
                authors.forEach {
                    ids.add(it.catalitId)
                }
            }
            val authorsNames = ArrayList<String>().also { names ->
                authors.forEach {
                    names.add(it.fullName)
                }
            }
            navigation.openBookAuthors(authorsIds, authorsNames)
        } else {
            val catalitId: String = authors.first().catalitId
            navigation.openAuthorFragment(catalitId)
        }
    }

    // A deleted current book clears any pending open and is refetched; the message appears only
    // when notify is true.
    override fun onBookDeleted(bookId: Long, notify: Boolean) {
        val book = getCurrentBook()
        if (book != null && book.hubId == bookId) {
            if (notify) {
                view?.showDeletedMessage(book.title)
            }
            shouldOpen = false
            reloadBook()
        }
    }

    // Toggles postponement through onPostponeClick, deletes the free reading file, then refreshes
    // the menu and the items.
    fun onBookRemovedFromMine() {
        val b = getCurrentBook() ?: return
        onPostponeClick()
        Timber.i("User remove book ${b.hubId} from mine")
        booksService.deleteReadFreeBookFile(b.hubId)
        onMenuPrepared()
        handleBook(b)
    }

    // purchaseTarget swaps in the linked text book when the user owns a text-to-speech audio book
    // that has one; it only drives analytics, while purchaseTheBook still receives currentBook.
    override fun onBuy(type: BookItemType, paymentType: LTPurchaseManager.PaymentType?) {
        val currentBook = getCurrentBook() ?: return

        val purchaseTarget = if (currentBook.isMine && currentBook.getClassifier().isTtsAudioBook
            && currentBook.hasTtsLinkedBook()) {
            currentBook.linkedTtsBook
        } else {
            currentBook
        }

        // Fires when the target is text-to-speech audio or when the current book has a linked
        // text-to-speech book.
        if (purchaseTarget.getClassifier().isTtsAudioBook
            || currentBook.hasTtsLinkedBook()) {
            appAnalytics.trackTtsEvent("book_card_tts_book_purchase_pressed", true)
        }

        if (purchaseTarget.isPodcast) {
            appAnalytics.trackEventAsync(
                "Podcast card",
                "Clicked buy button at podcast card",
                purchaseTarget.hubId.toString()
            )
        }

        appAnalytics.setActionFromFullcard(currentBook.hubId)
        // Stored before showing progress so onPurchaseStart, onPurchaseComplete and onPurchaseFail
        // update the same item.
        buyItemType = type
        view?.showBuyProgress(buyItemType)
        purchaseManager.purchaseTheBook(currentBook, paymentType)
    }

    // Records the click with the sticky state; the WithoutAnalytics variant goes through
    // onOtherPayMethodsClick, which shows a dialog or reaches onBuy.
    override fun onBuyClick(type: BookItemType) {
        appAnalytics.trackBookCardBuyButtonClicked(isStickyButtonEnabled())
        onBuyClickWithoutAnalytics(type)
    }

    override fun onBuyClickWithoutAnalytics(bookItemType: BookItemType) {
        getCurrentBook()?.let {
            buyItemType = bookItemType
            onOtherPayMethodsClick(bookItemType)
        }
    }

    override fun onCancelDownloadingClick() {
        val currentBook = getCurrentBook() ?: return
        downloadManager.cancelDownload(currentBook.hubId)
    }

    override fun onCancelLibraryRequestClick() {
        val currentBook = getCurrentBook() ?: return
        libraryManager.cancelRequestBook(currentBook.hubId)
    }

    // Re-renders so the item state matches the failed check.
    override fun onCheckFailure(bookId: Long) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            if (currentBook.hubId == bookId) {
                handleBook(currentBook)
            }
        }
    }

    override fun onCheckStarted(bookId: Long) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            handleBook(currentBook)
        }
    }

    override fun onCheckSuccess(bookId: Long) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            if (currentBook.hubId == bookId) {
                handleBook(currentBook)
            }
        }
    }

    fun onDeleteFileClick() {
        val currentBook = getCurrentBook() ?: return
        Timber.i("User removed book ${currentBook.hubId} files from full book card")
        booksService.deleteBookFile(currentBook)
    }

    // Deletes the fragment audio only when one exists for the current book.
    fun onDeleteFileFragmentClick() {
        val currentBook = getCurrentBook()
        if (currentBook != null && downloadManager.hasFragmentAudioFile(currentBook)) {
            downloadManager.deleteFragmentAudioFile(currentBook.hubId)
        }
    }

    // Removes the presenter from the same ten managers and observers that onCreate registers,
    // cancels the delayed analytics and drops the view, so later coroutine steps calling view?. do
    // nothing.
    override fun onDestroy() {
        super.onDestroy()

        BookAvailablityObserver.removeListener(this)
        shelfManager.removeBookEventsListener(this)
        podcastManager.removeDelegate(this)
        downloadManager.removeDelegate(this)
        purchaseManager.removeDelegate(this)
        libraryManager.removeDelegate(this)
        preOrderManager.removeDelegate(this)
        offersManager.removeDelegate(this)
        draftManager.removeDelegate(this)
        accountManager.removeDelegate(this)
        trackJob8s?.cancel()
        trackJob8s = null
        trackJob30s?.cancel()
        trackJob30s = null
        view = null
    }

    // For an owned book only the progress is hidden; otherwise the card is refetched to restore
    // its buttons. shouldOpen is cleared in both cases.
    override fun onDownloadCancelled(bookId: Long, notify: Boolean) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            shouldOpen = false
            if (currentBook.isMine) {
                view?.hideDownloadProgress()
            } else {
                reloadBook()
            }
        }
    }

    override fun onDownloadClick() {
        val currentBook = getCurrentBook() ?: return
        shouldOpen = true
        view?.showDownloadProgress()
        downloadManager.downloadBook(currentBook.hubId)
    }

    // Shows 100 percent, starts a refetch without waiting, and opens the book captured before the
    // refetch if an open was pending.
    override fun onDownloadCompleted(bookId: Long) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            view?.updateDownloadProgress(100)
            reloadBook()
            if (shouldOpen) {
                if (currentBook.isAnyAudio) {
                    booksService.playBook(currentBook)
                } else {
                    booksService.openBookFromCard(currentBook)
                }
                shouldOpen = false
            }
        }
    }

    override fun onDownloadFailed(bookId: Long, errorCode: Int) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            handleBook(currentBook)
        }
    }

    // Progress only reaches the view for the current book's downloads.
    override fun onDownloadProgressChanged(bookId: Long, totalProgressPercent: Int) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            view?.updateDownloadProgress(totalProgressPercent)
        }
    }

    // Audio books show no download progress here.
    override fun onDownloadStarted(bookId: Long) {
        val currentBook = getCurrentBook()
        if (currentBook != null && !currentBook.isAnyAudio && currentBook.hubId == bookId) {
            view?.showDownloadProgress()
        }
    }

    override fun onFragmentDeleted(bookId: Long) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            shouldOpen = false
            reloadBook()
        }
    }

    // The referral URL arrives through the success or error listener, both holding this presenter.
    override fun onFriendGiftSaleClick(actionText: String) {
        val currentBook = getCurrentBook() ?: return

        appAnalytics.trackReferalButtonClick(actionText)
        LTCatalitClient.getInstance().getRefUrl(
            currentBook.hubId,
            ReferralUrlSuccessListener(this, currentBook), ReferralUrlErrorListener(this)
        )
    }

    override fun onGetByBelverexClick() {
        appAnalytics.trackBookCardBelverexButtonClicked(isStickyButtonEnabled())
        onGetByBelverexClickWithoutAnalytics()
    }

    // Subscribers get a confirmation dialog; others either pay at once or go to the subscription
    // screen.
    override fun onGetByBelverexClickWithoutAnalytics() {
        val book = getCurrentBook() ?: return
        // if user has subscription
        if (litresSubscriptionService.getLitresSubscription() != null) {
            Analytics.appAnalytics.onShowGetBookByBelverexDialogClick()
            view?.showGiveBookBySubscriptionDialog(book.title)
            // if user doesn't have subscription
        } else {
            appAnalytics.setActionFromFullcard(-2)

            // Example: showing count 3, remote minimum 2 and flag true gives true, so payment
            // starts at once; with count 1 it is false, and only an available promo still leads to
            // payment.
            val isNotAbsentForUser = LTPreferences.getInstance().getInt("ru.calvovel.android.PREF_BELVEREX_SHOWING_COUNT", 0) >=
                    remoteConfigManager.getInt("belverex_min_count_showing_to_buy_immediately") &&
                    remoteConfigManager.getBoolean("belverex_start_purchase_from_book_card")
            if (isNotAbsentForUser || litresSubscriptionService.promoAvailable()) {
                Analytics.appAnalytics.showedGetBelverexFromBookcard()
                launch {
                    makePayment(true)
                }
            } else {
                appAnalytics.trackInactiveBelverexEvent("book card details")
                requestAbTest()
                navigation.openSubscription(bookId)
            }
        }
    }

    // Gets the book through the user's subscription, showing progress on the given item.
    override fun onGetCollectionBookClick(type: BookItemType) {
        val currentBook = getCurrentBook() ?: return
        if (currentBook.getClassifier().isTtsAudioBook || currentBook.hasTtsLinkedBook()) {
            appAnalytics.trackTtsEvent("book_card_tts_book_subscription_pressed",
                currentBook.getClassifier().isTtsAudioBook)
        }
        buyItemType = type
        view?.showBuyProgress(buyItemType)
        appAnalytics.setActionFromFullcard(currentBook.hubId)
        purchaseManager.getAsSubscriptionBook(currentBook.hubId)
    }

    override fun onGetFourBooksGiftClick(type: BookItemType) {
        val currentBook = getCurrentBook() ?: return
        // 0 means no linked TTS book, and -1 as the last argument means no subscription offer,
        // unlike the belverex path that passes the offer id.
        val ttsBookId = if (currentBook.getClassifier().isTtsAudioBook
            && currentBook.hasTtsLinkedBook()) {
            currentBook.linkedTtsBook.hubId
        } else {
            0L
        }
        // The analytics flag says whether the current book itself is the text-to-speech audio
        // book.
        if (currentBook.getClassifier().isTtsAudioBook || currentBook.hasTtsLinkedBook()) {
            appAnalytics.trackTtsEvent("book_card_tts_book_present_pressed",
                currentBook.getClassifier().isTtsAudioBook)
        }
        appAnalytics.setActionFromFullcard(currentBook.hubId)
        view?.showBuyProgress(type)
        purchaseManager.getTalleZa(currentBook.hubId, ttsBookId, -1)
    }

    // Requests the text-to-speech book and drops any pending open.
    override fun onGetTtsBookClick() {
        val currentBook = getCurrentBook() ?: return
        appAnalytics.setActionFromFullcard(currentBook.hubId)
        appAnalytics.trackTtsEvent("book_card_tts_book_get_pressed", true)
        purchaseManager.getTtsBook(currentBook.hubId)
        shouldOpen = false
    }

    override fun onImageClick() {
        val currentBook = getCurrentBook() ?: return
        navigation.openBookCover(currentBook.hubId)
    }

    // Playback is direct, so a pending open is no longer needed.
    override fun onListenClick() {
        val currentBook = getCurrentBook() ?: return
        booksService.playBook(currentBook)
        shouldOpen = false
    }

    // Podcasts play at once; other books go through purchaseTheBook with shouldOpen set, so the
    // book opens when it is later loaded or downloaded.
    override fun onListenFreeClick() {
        val currentBook = getCurrentBook() ?: return
        Analytics.appAnalytics.setActionFromFullcard(currentBook.hubId)
        if (currentBook.isPodcast) {
            onListenClick()
        } else {
            purchaseManager.purchaseTheBook(currentBook)
            shouldOpen = true
        }
    }

    // A text-to-speech audio book with a linked text book gets the info dialog instead of a
    // purchase; other books use pay by click.
    override fun onMegafonPayByClickButtonClick(type: BookItemType) {
        val book = getCurrentBook() ?: return
        if (book.getClassifier().isTtsAudioBook || book.hasTtsLinkedBook()) {
            Analytics.appAnalytics
                .trackTtsEvent("book_card_tts_book_megafon_pay_by_click_pressed",
                    book.getClassifier().isTtsAudioBook)
        }
        buyItemType = type
        view?.showBuyProgress(buyItemType)
        Analytics.appAnalytics.setActionFromFullcard(book.hubId)

        if (book.getClassifier().isTtsAudioBook && book.hasTtsLinkedBook()) {
            // The dialog receives the text and audio book ids, both covers, the authors and the
            // linked text book's price.
            dialogManager.showDialog(
                TtsAudioInfoDialog.newBuilder().setTextBookId(book.linkedTtsBook.hubId)
                    .setAudioTtsBookId(book.hubId).setBookTitle(book.title)
                    .setTextBookCover(book.linkedTtsBook.coverUrl)
                    .setAudioBookCover(book.coverUrl)
                    .setBookAuthor(BookHelper.getAuthorsWithEtc(book))
                    .setBookPrice(getActualPrice(book.linkedTtsBook)).build()
            )
        } else {
            purchaseManager.purchaseTheBook(book, LTPurchaseManager.PaymentType.PAY_BY_CLICK_MEGAFON)
        }
    }

    override fun onMegafonPayByClickTermsClick() {
        navigation.openMegafonPayByClickTerms()
    }

    fun onMenuPrepared() {
        val currentBook = getCurrentBook() ?: return
        view?.showMenuItems(bookMenuService.buildBookMenu(currentBook))
    }

    override fun onObtainLibraryBookClick() {
        val currentBook = getCurrentBook() ?: return
        libraryManager.requestTheBook(currentBook.hubId)
    }

    fun onOpenInClick() {
        val currentBook = getCurrentBook() ?: return
        booksService.openBookIn(currentBook.hubId)
        shouldOpen = false
    }

    // Checks run in order and the first match wins: in LISTEN a text-to-speech audio book with a
    // linked book hands off to the reading app or shows a dialog; otherwise the text-to-speech
    // info dialog, the draft dialog, the DRM dialog and finally onBuy.
    override fun onOtherPayMethodsClick(type: BookItemType, paymentType: LTPurchaseManager.PaymentType?) {
        val currentBook = getCurrentBook() ?: return
        if (currentBook.getClassifier().isTtsAudioBook && currentBook.hasTtsLinkedBook()
            && appConfigurationProvider.appConfiguration == AppConfiguration.LISTEN) {
            if (Utils.isReadInstalled()) {
                // Falls back to 0L when the linked book or its id is missing.
                Utils.tryRunRead(currentBook.linkedTtsBook?.hubId ?: 0L)
            } else {
                dialogManager.showDialog(TtsOpenTextBookDialog())
            }
        } else {
            // Same swap as in onBuy: an owned text-to-speech audio book with a linked book is
            // replaced by that linked book for the checks below.
            val book = if (currentBook.isMine && currentBook.getClassifier().isTtsAudioBook
                && currentBook.hasTtsLinkedBook()) {
                currentBook.linkedTtsBook
            } else {
                currentBook
            }
            if (book.getClassifier().isTtsAudioBook && currentBook.hasTtsLinkedBook()) {
                dialogManager.showDialog(
                    TtsAudioInfoDialog.newBuilder().setTextBookId(book.linkedTtsBook.hubId)
                        .setAudioTtsBookId(book.hubId).setBookTitle(book.title)
                        .setTextBookCover(book.linkedTtsBook.coverUrl)
                        .setAudioBookCover(book.coverUrl)
                        .setBookAuthor(BookHelper.getAuthorsWithEtc(book))
                        .setBookPrice(getActualPrice(book.linkedTtsBook)).build()
                )
            } else if (book.isDraft) {
                // The draft's update frequency is converted by BookHelper before it is shown with
                // the book type and first sale data.
                val updateFrequency = BookHelper.getExpUpdateFreq(book.book.draftExpUpdateFreq)
                view?.showDraftDialogAbout(
                    updateFrequency, 1,
                    book.book.getBookType(),
                    book.book.getFirstTimeSale()
                )
            } else if (book.getClassifier().hasDrm()) {
                dialogManager.showDialog(
                    DrmAboutDialog.newBuilder().setType(1)
                        .setIsAudio(book.isAudio).build()
                )
            } else {
                onBuy(type, paymentType)
            }
        }
    }

    // Opens the parent podcast as a new book card, with an analytics event first; the current book
    // must exist.
    override fun onParentPodcastClick(podcastId: Long, podcastName: String?) {
        getCurrentBook()?.let {
            appAnalytics.trackEventAsync(
                "Podcast episode card",
                "Parent podcast clicked from header at card",
                podcastId.toString()
            )
            navigation.openBookCardFragment(
                podcastId,
                false,
                null,
                podcastName,
                false,
                true,
                "from full card"
            )
        }
    }

    // Runs the base presenter's payment without the flag that onGetByBelverexClickWithoutAnalytics
    // passes.
    fun onPayBelverexFromAccountPressed() {
        launch {
            makePayment()
        }
    }

    override fun onPlayPauseClick() {
        val currentBook = getCurrentBook() ?: return
        booksService.switchPlay(currentBook)
    }

    // Toggles postponement through the shared list manager, then refreshes the postpone state and
    // the menu.
    override fun onPostponeClick() {
        val book = getCurrentBook() ?: return
        if (!book.isPostponed) {
            LTBookListManager.getInstance().postponedBookList.postponeBook(book.book)
        } else {
            LTBookListManager.getInstance().postponedBookList.unpostponeBook(book.hubId)
        }
        view?.updatePostpone(book.isPostponed)
        view?.showMenuItems(bookMenuService.buildBookMenu(book))
    }

    // Stores the item type so purchase callbacks update its progress, then starts the preorder
    // purchase.
    override fun onPreorderClick(type: BookItemType) {
        val currentBook = getCurrentBook() ?: return
        buyItemType = type
        Analytics.appAnalytics.setActionFromFullcard(currentBook.hubId)
        purchaseManager.purchaseTheBook(currentBook)
    }

    override fun onProgressClick() {
        val currentBook = getCurrentBook() ?: return
        booksService.playBook(currentBook)
        shouldOpen = false
    }

    // Only events for the current book or its linked text-to-speech book are handled. For the book
    // itself it hides progress, refetches, starts a text download unless soon in market, requests
    // the text-to-speech companion, notifies listeners and subscribes to release if allowed.
    override fun onPurchaseComplete(itemId: Long, type: PurchaseItem.ItemType) {
        val currentBook = getCurrentBook() ?: return
        if (currentBook.hubId == itemId) {
            view?.hideBuyProgress(buyItemType)
            buyItemType = BookItemType.UNKNOWN
            reloadBook()
            if (!currentBook.isSoonInMarket) {
                if (!currentBook.isAnyAudio) {
                    view?.showDownloadProgress()
                    downloadManager.downloadBook(currentBook.hubId)
                }
            }
            // A text-to-speech audio book requests with its own id, a text book with its linked
            // book's id; that request's completion matches the linked id in the else branch, which
            // hides the progress shown here.
            if (currentBook.hasTtsLinkedBook()) {
                view?.showProgress()
                if (currentBook.getClassifier().isTtsAudioBook) {
                    purchaseManager.getTtsBook(currentBook.hubId)
                } else {
                    purchaseManager.getTtsBook(currentBook.linkedTtsBook.hubId)
                }
            }
            for (listener in bookPurchasedListeners) {
                listener.onBookPurchased(currentBook)
            }
            if (currentBook.canSubscribeOnRelease()) {
                preOrderManager.subscribeOnBookRelease(currentBook.hubId)
            }
        } else if (currentBook.hasTtsLinkedBook() && currentBook.linkedTtsBook.hubId == itemId) {
            view?.hideProgress()
        }
    }

    // Matches the book or its linked text-to-speech book, resets the buy state and refetches so
    // the buttons return.
    override fun onPurchaseFail(itemId: Long, type: PurchaseItem.ItemType) {
        val currentBook = getCurrentBook()
        if (currentBook != null && (currentBook.hubId == itemId
                    || currentBook.hasTtsLinkedBook() && currentBook.linkedTtsBook.hubId == itemId)
        ) {
            view?.hideBuyProgress(buyItemType)
            buyItemType = BookItemType.UNKNOWN
            reloadBook()
            view?.hideProgress()
        }
    }

    // Starts both the item progress and the general progress for the book or its linked
    // text-to-speech book.
    override fun onPurchaseStart(itemId: Long, type: PurchaseItem.ItemType) {
        val currentBook = getCurrentBook()
        if (currentBook != null && (currentBook.hubId == itemId
                    || currentBook.hasTtsLinkedBook() && currentBook.linkedTtsBook.hubId == itemId)
        ) {
            view?.showBuyProgress(buyItemType)
            view?.showProgress()
        }
    }

    override fun onStartCheckPayment(itemId: Long, type: PurchaseItem.ItemType) {
        // do nothing here
    }

    // Any shelf or archive change refetches the card whatever the bookId.
    override fun onPutBookToShelf(bookId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>) {
        reloadBook()
    }

    override fun onBookWasPutToArchive(bookId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>) =
        onPutBookToShelf(bookId, newShelvesIds, prevShelvesIds)

    override fun onRatingClick() {
        view?.scrollToRating()
    }

    // A downloaded book opens at once; otherwise shouldOpen is set and onDownloadClick starts the
    // download.
    override fun onReadClick() {
        val currentBook = getCurrentBook() ?: return
        if (currentBook.isDownloaded) {
            booksService.openBookFromCard(currentBook)
            shouldOpen = false
        } else {
            shouldOpen = true
            onDownloadClick()
        }
    }

    // Postpones the book unless it is text-to-speech audio or feature test642 is enabled, then
    // plays, opens, or starts a download; a download already running leaves everything as is.
    override fun onReadFragmentClick() {
        val book = getCurrentBook() ?: return
        if (!book.getClassifier().isTtsAudioBook && !abTestHubManager.isFeatureEnabled("test642")) {
            bookListManager.postponedBookList.postponeBook(book.book)
        }

        if (book.isAnyAudio) {
            booksService.playBook(book)
            shouldOpen = false
        } else if (book.isDownloaded) {
            booksService.openBookFromCard(book)
            shouldOpen = false
        } else {
            if (!downloadManager.downloadInProgressForBook(book.hubId)) {
                shouldOpen = true
                view?.showDownloadProgress()
                downloadManager.downloadBook(book.hubId)
            }
        }
    }

    override fun onReadFreeClick() {
        val currentBook = getCurrentBook() ?: return
        shouldOpen = true
        Analytics.appAnalytics.setActionFromFullcard(currentBook.hubId)
        purchaseManager.purchaseTheBook(currentBook)
        view?.showBuyProgress(BookItemType.READ_FREE)
    }

    // Books not available by subscription get a dialog and stop there; audio books play at once.
    override fun onReadListenByDomainSubscription() {
        val currentBook = getCurrentBook() ?: return
        if (!SubscriptionHelper.isBookAvailableBySubscription(currentBook)) {
            dialogManager.showDialog(
                SubscriptionHasProblemsDialog.newBuilder().build()
            )
            return
        }

        if (currentBook.isAnyAudio) {
            booksService.playBook(currentBook)
            shouldOpen = false
            return
        }

        val directoryForBook = downloadManager.directoryForBook(currentBook)
        val file = File(directoryForBook)

        // Traced cases: download running goes to reloadBook; downloaded with the file present and
        // nothing running opens the book; otherwise, even when marked downloaded with the file
        // gone, a download starts with shouldOpen set.
        if (downloadManager.downloadInProgressForBook(currentBook.hubId)
            || currentBook.isDownloaded && file.exists()
        ) {
            if (!downloadManager.downloadInProgressForBook(currentBook.hubId)
                && currentBook.isDownloaded && file.exists()
            ) {

                booksService.openBookFromCard(currentBook)
                shouldOpen = false
            } else {
                reloadBook()
            }
        } else {
            shouldOpen = true
            downloadManager.downloadBook(currentBook.hubId)
        }
    }

    fun onRemoveFromAllListClick() {
        val currentBook = getCurrentBook() ?: return
        booksService.removeFromAllLists(currentBook.hubId)
    }

    override fun onRequestLibraryClick() {
        val currentBook = getCurrentBook() ?: return
        libraryManager.requestTheBook(currentBook.hubId)
    }

    fun onRestoreFromArchiveClick() {
        val currentBook = getCurrentBook() ?: return
        booksService.removeFromArchive(currentBook.hubId)
    }

    // Asks the books service for the updated book, puts back linkedTtsBook because the returned
    // object replaces the old one, and joins the render so progress hides only after the items
    // update.
    fun onSetListenClick() {
        val book = getCurrentBook() ?: return
        launch {
            view?.showProgress()
            loadedBookInfo = booksService.setBookRead(book, book.getCompleteStatusWithSyncState())
            getCurrentBook()?.setLinkedTtsBook(linkedTtsBook)
            getCurrentBook()?.let {
                handleBook(it).join()
            }
            view?.hideProgress()
        }
    }

    fun onSetReadClick() {
        val book = getCurrentBook() ?: return
        launch {
            view?.showProgress()
            loadedBookInfo = booksService.setBookRead(book, book.getCompleteStatusWithSyncState())
            getCurrentBook()?.setLinkedTtsBook(linkedTtsBook)
            getCurrentBook()?.let {
                handleBook(it).join()
            }
            view?.hideProgress()
        }
    }

    // Same steps as the read variants, but through setBookUnread.
    fun onSetUnListenClick() {
        val book = getCurrentBook() ?: return
        launch {
            view?.showProgress()
            loadedBookInfo = booksService.setBookUnread(book, book.getCompleteStatusWithSyncState())
            getCurrentBook()?.setLinkedTtsBook(linkedTtsBook)
            getCurrentBook()?.let {
                handleBook(it).join()
            }
            view?.hideProgress()
        }
    }

    fun onSetUnreadClick() {
        val book = getCurrentBook() ?: return
        launch {
            view?.showProgress()
            loadedBookInfo = booksService.setBookUnread(book, book.getCompleteStatusWithSyncState())
            getCurrentBook()?.setLinkedTtsBook(linkedTtsBook)
            getCurrentBook()?.let {
                handleBook(it).join()
            }
            view?.hideProgress()
        }
    }

    // The callback hides progress and shows a connection error when sharing failed.
    fun onShareClick() {
        val currentBook = getCurrentBook() ?: return
        shareManager.shareBook(currentBook) { success ->
            view?.hideProgress()
            if (!success) {
                view?.showConnectionError()
            }
        }
    }

    // Starts statistics once per session; nothing happens if reloadBook or an earlier onStart
    // already set started.
    fun onStart() {
        val book = getCurrentBook() ?: return
        if (!started) {
            started = true
            launch(Dispatchers.IO) {
                bookStatistics.startIxdaRix(book)
            }
        }
    }

    // Ends the statistics session only if one was started, and clears the flag so the next onStart
    // begins a new one.
    fun onStop() {
        val book = getCurrentBook() ?: return
        if (started) {
            started = false
            launch(Dispatchers.IO) {
                bookStatistics.endIxdaRix(book)
            }
        }
    }

    override fun onSubcribeOnPodcastClick() {
        val currentBook = getCurrentBook() ?: return
        podcastManager.subscribeOnPodcast(currentBook.hubId)
    }

    override fun onSubscribeOnDraftReleaseClick() {
        val currentBook = getCurrentBook() ?: return
        draftManager.subscribeOnDraftBookRelease(currentBook.hubId)
    }

    override fun onSubscribeOnReleaseClick() {
        val currentBook = getCurrentBook() ?: return
        preOrderManager.subscribeOnBookRelease(currentBook.hubId)
    }

    // Audio chapters need server book sources; when they are missing the book is refetched and
    // joined, then chapters open or an error shows. Text books open the table of contents with
    // tocItems.
    override fun onTocClick() {
        val book = getCurrentBook() ?: return
        if (book.isAnyAudio) {
            if (book.serverBookSources != null) {
                navigation.openChapters(book.hubId, book.title)
            } else {
                launch {
                    view?.showProgress()
                    reloadBook().join()
                    view?.hideProgress()
                    if (getCurrentBook()?.serverBookSources != null) {
                        navigation.openChapters(book.hubId, book.title)
                    } else {
                        view?.showLoadingError()
                    }
                }
            }
        } else {
            navigation.openTocList(book, tocItems)
        }
    }

    // Re-renders with the held data at once, then refetches for fresh data.
    override fun refreshComplete() {
        getCurrentBook()?.let {
            handleBook(it)
        }
        reloadBook()
    }

    // The base reload runs first; only with congratulations does it reload the subscription, store
    // it, refetch the book without waiting and show the dialog with bookTitle.
    override suspend fun reloadItems(showCongratulations: Boolean) {
        super.reloadItems(showCongratulations)
        if (!showCongratulations) {
            return
        }
        view?.showProgress()
        val subscription = litresSubscriptionService.loadLitresSubscription()
        litresSubscription = subscription
        reloadBook()
        view?.hideProgress()
        Analytics.appAnalytics.onShowGetBookByBelverexDialogClick()
        view?.showGiveBookBySubscriptionDialog(bookTitle)
    }

    override fun requestStatusDidChange(bookId: Long) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            // The outer launch returns at once, while the inner coroutine waits for the whole
            // reload.
            launch { reloadBook().join() }
        }
    }

    // Failures re-render so the subscribe button returns to its earlier state.
    override fun subscriptionOnDraftFail(bookId: Long, messageId: Int) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            handleBook(currentBook)
        }
    }

    // Success shows a message and refreshes the postpone state.
    override fun subscriptionOnDraftSuccess(bookId: Long) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            view?.showSubscribedOnDraftRelease()
            view?.updatePostpone(currentBook.isPostponed)
        }
    }

    override fun subscriptionOnPodcastFail(bookId: Long) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            handleBook(currentBook)
        }
    }

    override fun subscriptionOnPodcastSuccess(bookId: Long, isSubsr: Boolean) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            view?.showSubcsribedOnPodcast(isSubsr)
        }
    }

    override fun subscriptionOnPreorderFail(bookId: Long, messageId: Int) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            handleBook(currentBook)
        }
    }

    override fun subscriptionOnPreorderSuccess(bookId: Long) {
        val currentBook = getCurrentBook()
        if (currentBook != null && currentBook.hubId == bookId) {
            view?.showSubscribedOnRelease()
            view?.updatePostpone(currentBook.isPostponed)
        }
    }

    // Sets the vote on the current book if any, and notifies listeners even when no book is
    // loaded.
    fun updateBookRating(rating: Int) {
        getCurrentBook()?.getBook()?.setMyVote(rating)
        for (listener in bookRatingUpdatedListeners) {
            listener.onRatingUpdated(rating)
        }
    }

    // Login and subscription changes re-render, because the available actions depend on the
    // account.
    override fun userDidLogin() {
        val currentBook = getCurrentBook() ?: return
        handleBook(currentBook)
    }

    override fun userDidLogout() {}

    override fun userSubscriptionUpdated() {
        val currentBook = getCurrentBook() ?: return
        handleBook(currentBook)
    }

    // Order matters: the view is attached before placeholders and loads, and delegates register
    // after the loads start. Example: before loading, with isAudio true and bookTitle set,
    // placeholders show an audio layout with that title.
    override fun onCreate(v: BookView) {
        super.onCreate(v)
        view = v
        if (appConfigurationProvider.appConfiguration == AppConfiguration.LISTEN) {
            ABTestHubManager.getInstance().requestABTestFromHub(listOf("768"))
        } else if (appConfigurationProvider.appConfiguration == AppConfiguration.LITRES) {
            ABTestHubManager.getInstance().requestABTestFromHub(listOf("769"))
        }
        view?.let {
            val audio = this.getCurrentBook()?.isAudio ?: this.isAudio
            val pod = this.getCurrentBook()?.isAnyPodcast ?: this.isAnyPodcast
            val title = this.getCurrentBook()?.title ?: this.bookTitle
            it.showBookItems(bookItemsService.getPlaceholderItems(audio, pod, title), withLabel = false)
        }
        // Both start without waiting for each other; reloadLocalBook renders a stored copy when
        // nothing is loaded, and reloadBook later replaces loadedBookInfo with the fetched book.
        reloadBook()
        reloadLocalBook()
        appAnalytics.trackBookCardOpen(bookId, "view_card2")
        // Both timers are cancelled in onDestroy, so a screen closed before 8 or 30 seconds
        // records no such event.
        trackJob8s = launch {
            delay(8000)
            appAnalytics.trackBookCardOpen(bookId, "view_card8")
        }
        trackJob30s = launch {
            delay(30000)
            appAnalytics.trackBookCardOpen(bookId, "view_card30")
        }
        // Each registration below is removed in onDestroy; adding one here without removing it
        // there keeps this presenter receiving callbacks.
        shelfManager.addBookEventsListener(this)
        downloadManager.addDelegate(this)
        purchaseManager.addDelegate(this)
        offersManager.addDelegate(this)
        libraryManager.addDelegate(this)
        podcastManager.addDelegate(this)
        preOrderManager.addDelegate(this)
        draftManager.addDelegate(this)
        accountManager.addDelegate(this)
        BookAvailablityObserver.addListener(this)
    }

    // Shelf content changes need no action here; onPutBookToShelf handles the shown book.
    override fun onBooksOnShelfChanged(shelfId: Long, newBookIds: List<Long>) {}
}
