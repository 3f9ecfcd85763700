/*
 * Keeps the user's subscription state in sync between offer data from the network and a copy kept
 * in preferences, and exposes promo, discount and book-list queries built on top of it.
 * LitresSubscriptionServiceImpl reads the subscription from the offer manager when a network is
 * available and from preferences otherwise. Each online load writes back to preferences, toggles
 * the subscription-banner flag and notifies the registered delegates. When a subscription appears
 * or disappears, it refreshes offers, runs a closure on the main dispatcher and refreshes
 * collections, in that order. Account login and logout hooks reset the stored state.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.LitresApp
import ru.calvovel.android.account.di.AccountDependencyStorage
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.helpers.DelegatesHolder
import ru.calvovel.android.core.models.BookCollection
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.Offer
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.isNetworkAvailable
import ru.calvovel.android.core.utils.isReleaseBuildType
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.managers.ABTestHubManager
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.managers.LTOffersManager
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.network.manager.LTRemoteConfigManager
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.subscription.data.LitresSubscriptionService.BelverexDelegate
import ru.calvovel.android.subscription.data.models.BelverexDiscount
import ru.calvovel.android.subscription.data.models.LitresSubscription
import ru.calvovel.android.subscription.data.models.classIdToMonthCount
import ru.calvovel.android.subscription.data.models.UserBalance
import ru.calvovel.android.subscription.useCases.MiniGridSubscriptionTestUseCase
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Implements CoroutineScope by MainScope, so the coroutine started in syncSubscription lives in a
 * main-dispatcher scope and then moves its work onto Dispatchers.IO.
 */
class LitresSubscriptionServiceImpl(
    private val preferences: LTPreferences,
    private val currencyManager: LTCurrencyManager,
    private val offerManager: LTOffersManager,
    private val client: LTCatalitClient,
    private val accountManager: AccountManager,
    internal val bookListManager: LTBookListManager,
    private val collectionManager: CollectionManager,
    private val adultContentManager: AdultContentManager,
    private val miniGridTestUseCase: MiniGridSubscriptionTestUseCase,
) : LitresSubscriptionService,
    AccountManager.Delegate, CoroutineScope by MainScope() {

    /**
     * The result of one offers request: Success can still hold a null subscription when the
     * request worked but no campaign 11 offer exists, while Error means the request itself failed.
     */
    sealed class BelverexResponseWrapper {
        data class Success(val belverex: LitresSubscription?) : BelverexResponseWrapper()
        object Error: BelverexResponseWrapper()
    }

    /**
     * Delegates notified on every online load; loadLitresSubscription calls removeNulled before
     * notifying them.
     */
    private val delegates = DelegatesHolder<BelverexDelegate>()
    /**
     * Cached best discount, set as a side effect of each successful offers request in
     * loadLitresSubscription and cleared on logout; getBestBelverexDiscount falls back to it when
     * the current campaign 13 offers give no discount.
     */
    private var bestBelverexDiscount: BelverexDiscount? = null

    /**
     * Registers with the account manager so that userDidLogin and userDidLogout are called on
     * account changes.
     */
    init {
        accountManager.addDelegate(this)
    }

    override fun addDelegate(delegate: BelverexDelegate) {
        delegates.add(delegate)
    }

    override fun removeDelegate(delegate: BelverexDelegate) {
        delegates.remove(delegate)
    }

    private fun loadSubscriptionFromPreferences(): LitresSubscription? {
        val id = preferences.getLong("ru.calvovel.android.domain.litres.subscriptoin.offer_id", 0L)
        // A stored offer_id of 0 or less means nothing is stored, which is exactly what
        // saveSubscriptionToPreferences(null) writes, so a cleared record loads as null.
        return if (id > 0)
            LitresSubscription(
                id,
                preferences.getString("ru.calvovel.android.domain.litres.subscriptoin.max_price", ""),
                preferences.getInt("ru.calvovel.android.domain.litres.subscriptoin.max_price_books_count", 0),
                preferences.getInt("ru.calvovel.android.domain.litres.subscriptoin.total_rec_books_count", 0),
                preferences.getInt("ru.calvovel.android.domain.litres.subscriptoin.class_id", 0),
                preferences.getInt("ru.calvovel.android.domain.litres.subscriptoin.month", 0),
                preferences.getLong("ru.calvovel.android.domain.litres.subscriptoin.expire_millis", 0L),
                preferences.getString("ru.calvovel.android.domain.litres.subscriptoin.real_valid_till", ""),
                preferences.getString("ru.calvovel.android.domain.litres.subscriptoin.grace_period", ""),
                preferences.getBoolean("ru.calvovel.android.domain.litres.subscriptoin.is_prolong_enabled", true),
                preferences.getString("ru.calvovel.android.domain.litres.subscriptoin.rebill", ""),
                preferences.getString("ru.calvovel.android.domain.litres.subscriptoin.subscription_type", ""),
                preferences.getLong("ru.calvovel.android.domain.litres.subscriptoin.next_available_date", 0L),
                preferences.getLong("ru.calvovel.android.domain.litres.subscriptoin.added_date", 0L)
            )
        else null
    }

    /**
     * Writes every field even for null, so a null subscription resets all fields to their defaults
     * and clears the stored record.
     */
    private fun saveSubscriptionToPreferences(subscription: LitresSubscription?) {
        preferences.putLong("ru.calvovel.android.domain.litres.subscriptoin.offer_id", subscription?.offerId ?: 0L)
        // The null default here is "600", while loadSubscriptionFromPreferences falls back to ""
        // when the key is missing.
        preferences.putString("ru.calvovel.android.domain.litres.subscriptoin.max_price", subscription?.maxPrice ?: "600")
        preferences.putInt("ru.calvovel.android.domain.litres.subscriptoin.max_price_books_count", subscription?.maxPriceBooksCount ?: 0)
        preferences.putInt("ru.calvovel.android.domain.litres.subscriptoin.total_rec_books_count", subscription?.totalRecBooksCount ?: 0)
        preferences.putInt("ru.calvovel.android.domain.litres.subscriptoin.class_id", subscription?.classId ?: 0)
        preferences.putInt("ru.calvovel.android.domain.litres.subscriptoin.month", subscription?.month ?: 0)
        preferences.putLong("ru.calvovel.android.domain.litres.subscriptoin.expire_millis", subscription?.expireMillis ?: 0L)
        preferences.putString("ru.calvovel.android.domain.litres.subscriptoin.real_valid_till", subscription?.realValidTill ?: "")
        preferences.putString("ru.calvovel.android.domain.litres.subscriptoin.grace_period", subscription?.gracePeriod ?: "")
        preferences.putBoolean("ru.calvovel.android.domain.litres.subscriptoin.is_prolong_enabled", subscription?.isProlongActive ?: true)
        preferences.putString("ru.calvovel.android.domain.litres.subscriptoin.rebill", subscription?.rebill ?: "")
        preferences.putString("ru.calvovel.android.domain.litres.subscriptoin.subscription_type", subscription?.subscriptionType ?: "")
        preferences.putLong("ru.calvovel.android.domain.litres.subscriptoin.next_available_date", subscription?.nextDateAvailableBooks ?: 0L)
        preferences.putLong("ru.calvovel.android.domain.litres.subscriptoin.added_date", subscription?.added ?: 0L)
    }

    /**
     * The banner flag is true by default in isSubscriptionBannersEnabled, so it only turns off
     * after one of these explicit writes.
     */
    internal fun disableSubscriptionBanners() {
        preferences.putBoolean("ru.calvovel.android.domain.litres.show_subscriptoin_banners", false)
    }

    internal fun enableSubscriptionBanners() {
        preferences.putBoolean("ru.calvovel.android.domain.litres.show_subscriptoin_banners", true)
    }

    /**
     * Online, this reads the offers the offer manager already holds, without a new request;
     * offline, it returns the copy last saved to preferences, which may be stale. A null campaign
     * 11 offer gives null even if a recommended-books offer exists.
     */
    override fun getLitresSubscription(): LitresSubscription? {
        val activity = LitresApp.getInstance().currentActivity
        return if (isNetworkAvailable(activity)) {
            offerManager.getOfferByCampargin(11L)?.let { offer ->
                val recOffer = offerManager.getOfferById(9990100111L)
                mapOfferToSubscription(offer, recOffer)
            }
        } else {
            loadSubscriptionFromPreferences()
        }
    }

    // Subscription offer is taken from campaign 11, the recommended books counter from offer 9990100111
    internal fun getSubscription(offers: List<Offer>?): LitresSubscription? {
        val subscriptionOffer = offers?.firstOrNull { it.getCampaign() == 11L }
        val recOffer = offers?.firstOrNull { it.id == 9990100111L }
        return mapOfferToSubscription(subscriptionOffer, recOffer)
    }

    /**
     * Any subscription field that is missing, is not a string or does not parse falls back to ""
     * or 0.
     */
    private fun mapOfferToSubscription(offer: Offer?, recOffer: Offer?): LitresSubscription? {
        if (offer == null) return null
        val id = offer.id
        val maxPrice = (offer.getParam("subscription") as Map<*, *>)["max_price"] as? String ?: ""
        val maxPriceBooksCount = ((offer.getParam("subscription") as Map<*, *>)["any"] as? String)?.toIntOrNull() ?: 0
        val totalRecBooksCount = recOffer?.let { ((it.getParam("slonogift") as Map<*, *>)["items_left"] as? String)?.toIntOrNull() } ?: 0
        val classId = offer.offerClass
        val month = ((offer.getParam("subscription") as Map<*, *>)["month"] as? String)?.toIntOrNull() ?: 0
        // The offer gives seconds and the subscription stores milliseconds, so a valid-till of 60
        // becomes 60000.
        val expire = offer.getValidTillTimestamp() * 1000L
        val realValidTill = (offer.getParam("subscription") as Map<*, *>)["real_valid_till"] as? String ?: ""
        val gracePeriod = (offer.getParam("subscription") as Map<*, *>)["grace_period"] as? String ?: ""
        // Prolongation counts as active unless prolongation_off parses to exactly 1: "0", "2", a
        // missing key or "abc" all give true.
        val prolongActive = (((offer.getParam("subscription") as Map<*, *>)["prolongation_off"] as? String)?.toIntOrNull() ?: 0) != 1
        val rebill = (offer.getParam("subscription") as Map<*, *>)["rebill"] as? String ?: ""
        val subscriptionType = (offer.getParam("subscription") as Map<*, *>)["subscr_type"] as? String ?: ""
        // Converted from seconds to milliseconds in the same way as expire.
        val nextDateAvailableBooks = offer.getLastViewTimeStamp() * 1000L
        val added = parseDateToSec(offer.added)

        return LitresSubscription(id, maxPrice, maxPriceBooksCount, totalRecBooksCount, classId,
            month, expire, realValidTill, gracePeriod, prolongActive, rebill, subscriptionType,
            nextDateAvailableBooks, added
        )
    }

    /**
     * Suspends until BooleanResultHandler or ErrorCodeHandler resumes the continuation with a
     * code. Only when the code equals -20000 are the offers refreshed, the closure run on
     * Dispatchers.Main and then the collections refreshed; every other code is returned without
     * side effects.
     */
    override suspend fun subscribe(subscriptionClassId: Int): Int =
        suspendCancellableCoroutine<Int> { continuation ->
            client.requestGiveSubscription(
                -1L,
                -1,
                subscriptionClassId,
                11L,
                BooleanResultHandler(continuation),
                ErrorCodeHandler(continuation)
            )
        }.also { result ->
            if (result != -20000) return@also

            offerManager.refresh(true)
            withContext(Dispatchers.Main, LitresSubscriptionServiceImplSubscribeClosure3x1(this))
            collectionManager.refresh(true)
        }

    /**
     * Suspends until one of the two handlers resumes the continuation; both get the requested
     * activate flag, so the handler can tell which change was asked for.
     */
    override suspend fun changeProlongation(offerId: Long, activate: Boolean): Int? =
        suspendCancellableCoroutine { continuation ->
            client.requestChangeSubscriptionProlongation(
                offerId,
                activate,
                SubscriptionSuccessHandler(activate, continuation),
                SubscriptionErrorHandler(activate, continuation)
            )
        }

    /**
     * Polls the top-up state every 3 seconds for at most 300 seconds in total, so there are at
     * most about 100 attempts, fewer when requests take time.
     */
    override suspend fun awaitTopUpUserBalance(orderId: String): UserBalance =
        try {
            withTimeout(300_000L) {
                // Holds the failure value returned by every non-OK exit.
                val balance = UserBalance.failed
                var i = 0
                while (i < Int.MAX_VALUE) {
                    val balanceTmp = checkBalanceInternal(orderId)
                    Timber.d("Card purchase; await balance $i attempt, result: ${balanceTmp.state}")
                    when {
                        // Only an OK state returns the polled balance; unknown and failed states
                        // both stop polling and return UserBalance.failed, and any other state
                        // keeps polling.
                        balanceTmp.isOk() -> return@withTimeout balanceTmp
                        balanceTmp.isUnknown() -> return@withTimeout balance
                        balanceTmp.isFailed() -> return@withTimeout balance
                    }
                    // The wait between attempts; withTimeout can cancel it or the pending
                    // checkBalanceInternal request, and the catch below turns that into
                    // UserBalance.failed.
                    delay(3_000L)
                    i++
                }
                balance
            }
        } catch (e: TimeoutCancellationException) {
            // Only a timeout is caught here; other exceptions propagate to the caller.
            Timber.d("Card purchase; await balance failed with timeout")
            UserBalance.failed
        }

    /**
     * Always emits null, whether the coupon is skipped, activated or rejected, so subscribers
     * learn only that the attempt ended. The work runs on the io scheduler and the result is
     * delivered on the Android main thread.
     */
    override fun activatePromoFromBanner(): Single<Any?> =
        Single.create<Any?> { subscriber ->
            if (bestBelverexDiscount?.discountPrice == 1F || !promoAvailable()) {
                // Skips the request when the cached best discount price is already 1 or the promo
                // conditions in promoAvailable fail.
                subscriber.onSuccess(null)
                return@create
            }
            // The coupon code is read from remote config under BELVEREX_FOR_FREE_CODE.
            LTCatalitClient.getInstance().activateCouponV2(LTRemoteConfigManager.getInstance()
                .getString(LTRemoteConfigManager.BELVEREX_FOR_FREE_CODE),
                {
                    // Starts a background re-sync and emits at once, without waiting for the sync
                    // to finish.
                    syncSubscription()
                    subscriber.onSuccess(null)
                }) { _: Int, _: String? ->
                subscriber.onSuccess(null)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Reads the app configuration from AccountDependencyStorage, while shouldShowDialogTakeBook
     * reads it from CoreDependencyStorage.
     */
    override fun promoAvailable(): Boolean {
        val appConfiguration = AccountDependencyStorage.accountDependency.appConfigurationProvider.appConfiguration

        // Because && binds tighter than ||, the forced-promo preference counts only on non-release
        // builds, while the remote flag counts on any build. Every later condition must also hold:
        // no operator subscription, belverex_available on, default currency, and the LITRES or
        // LISTEN configuration.
        return (LTRemoteConfigManager.getInstance().getBoolean("android_belverex_for_free_promo")
                || preferences.getBoolean("ru.calvovel.android.PREF_FORCE_BELVEREX_PROMO", false) && !isReleaseBuildType())
                && !OperatorSubscriptionHelper.doesUserHaveOperatorSubscription("any", true, false)
                && LTRemoteConfigManager.getInstance().getBoolean("belverex_available")
                && LTCurrencyManager.getInstance().isDefaultCurrency
                && (appConfiguration == AppConfiguration.LITRES || appConfiguration == AppConfiguration.LISTEN)
    }

    /**
     * A discount price of exactly 1.0 counts as an activated coupon.
     */
    override fun promoAvailableWithActivatedCoupon(): Boolean {
        return promoAvailable() && getBestBelverexDiscount()?.discountPrice == 1.0f
    }

    /**
     * A null best discount counts as not activated, since null != 1.0f is true.
     */
    override fun promoAvailableWithoutActivatedCoupon(): Boolean {
        return promoAvailable() && getBestBelverexDiscount()?.discountPrice != 1.0f
    }

    /**
     * Uses getLitresSubscription, so the count comes from cached offers online and from
     * preferences offline; no subscription gives 0 and therefore false.
     */
    override fun isRecommendationBooksAvailable(): Boolean {
        val totalRecBooksCount = getLitresSubscription()?.totalRecBooksCount ?: 0
        return totalRecBooksCount > 0
    }

    /**
     * LISTEN checks the test720 feature and every other configuration checks test719.
     */
    override fun shouldShowDialogTakeBook(): Boolean =
        when {
            CoreDependencyStorage.coreDependency.appConfigurationProvider.appConfiguration == AppConfiguration.LISTEN ->
                ABTestHubManager.getInstance().isFeatureEnabled("test720")
            else -> ABTestHubManager.getInstance().isFeatureEnabled("test719")
        }

    /**
     * Both handlers resume the continuation, and an error becomes UserBalance.failed, so this
     * never throws because of a failed request.
     */
    internal suspend fun checkBalanceInternal(orderId: String): UserBalance =
        suspendCancellableCoroutine { continuation ->
            client.requestTopUpState(
                orderId,
                { balance: UserBalance -> continuation.safeResume(balance) },
                { _: Int, _: String? -> continuation.safeResume(UserBalance.failed) }
            )
        }

    /**
     * Uses the same source as getLitresSubscription, so offline it reflects the stored copy.
     */
    override fun hasSubscription(): Boolean {
        return getLitresSubscription() != null
    }

    /**
     * Only the preference write happens on Dispatchers.IO; it returns Unit.
     */
    override suspend fun skipSubscriptionInfo() = withContext(Dispatchers.IO) {
        disableSubscriptionBanners()
    }

    override fun isSubscriptionBannersEnabled() = preferences.getBoolean("ru.calvovel.android.domain.litres.show_subscriptoin_banners", true)

    /**
     * Builds a list of at most 6 books: up to 3 from the first three postponed books, then books
     * from the cached recommendations repository, and finally a network request for 20 recommended
     * books if fewer than 6 were found.
     */
    override suspend fun subscriptionBookList(): List<BookMainInfo> {
        val bookList = mutableListOf<BookMainInfo>()
        val bookInfoList: List<BookMainInfo> = BookRepositoryProvider.getRecommendBooksRepo(-1).books.value ?: listOf()
        val postponedBookList: List<BookMainInfo> = LTBookListManager.getInstance().getPostponedBookList().books.value ?: listOf()

        // With an empty postponed list this is -1, so the loop range 0..-1 is empty. With 5
        // postponed books it is 2, so only indices 0 to 2 are checked and rejected books are not
        // replaced from later positions.
        val postponedSize = minOf(postponedBookList.size - 1, MAX_SUBSCRIPTION_POSTPONED_LIST_SIZE - 1)
        for (i in 0..postponedSize) {
            val book = postponedBookList[i]
            if (!book.book.canGetByBelverex()) continue
            // Genres are filtered only while adult content is disabled, and a book is dropped if
            // any of its genres or tags is forbidden. Postponed books are not checked for
            // duplicates among themselves.
            if (!adultContentManager.isAdultContentEnabled()) {
                if (!book.book.genresAndTagsList.any { adultContentManager.isForbbidenGenre(it.id) }) {
                    bookList.add(book)
                }
            } else {
                bookList.add(book)
            }
        }
        // Repository books are added only if their hubId is not already in the list. For example,
        // three postponed books plus repository books fill the list up to 6, at which point the
        // loop stops.
        for (i in 0..bookInfoList.size - 1) {
            if (bookList.size >= MAX_SUBSCRIPTION_LIST_SIZE) break
            val book = bookInfoList[i]
            if (book.book.canGetByBelverex()) {
                val containBook = bookList.any { it.hubId == book.hubId }
                if (!containBook) {
                    bookList.add(book)
                }
            }
        }

        // Returns early without a network request once the limit is reached.
        if (bookList.size >= MAX_SUBSCRIPTION_LIST_SIZE) return bookList

        // The partly filled list is passed to both the success and error handlers, which resume
        // the continuation.
        return suspendCancellableCoroutine { continuation ->
            val client = LTCatalitClient.getInstance()
            client.downloadRecommendBookList(
                0, RECOMMENDED_BOOK_LIST_SIZE,
                LTCurrencyManager.getInstance().currency,
                -1,
                ContentLanguageHelper.getISO639ContentLanguage(),
                BelverexBooksHandler(bookList, continuation),
                BooksErrorHandler(continuation, bookList)
            )
        }
    }

    /**
     * Prefers a discount computed from the offers the offer manager holds now, and falls back to
     * the one cached by the last online load.
     */
    override fun getBestBelverexDiscount(): BelverexDiscount? {
        val belverexOffers = offerManager.getOffersByCampaign(13L)
        return findBestDiscount(belverexOffers) ?: bestBelverexDiscount
    }

    // Picks the discount with the lowest price per month among campaign 13 offers
    private fun findBestDiscount(offers: List<Offer>?): BelverexDiscount? {
        // Compares offers by price per month: minPrice 300 over a class with 3 months gives 100
        // and beats minPrice 150 over 1 month, which gives 150. On a tie the earlier offer is kept
        // because the comparison is strict.
        var bestDiscount: BelverexDiscount? = null
        val belverexOffers = offers?.filter { it.getCampaign() == 13L }
        if (belverexOffers != null && belverexOffers.isNotEmpty()) {
            for (offer in belverexOffers) {
              // Offers with no belverex are skipped, so the result is null when no campaign 13
              // offer has one.
              val belverex = offer.belverex ?: continue
                bestDiscount?.let {
                    val price = belverex.minPrice / belverex.classId.toInt().classIdToMonthCount()
                    val checkPrice = it.discountPrice / it.classId.classIdToMonthCount()
                    if (price < checkPrice) {
                        bestDiscount = BelverexDiscount(belverex.classId.toInt(), belverex.minPrice)
                    }
                } ?: run {
                    bestDiscount = BelverexDiscount(belverex.classId.toInt(), belverex.minPrice)
                }
            }
        }
        return bestDiscount
    }

    /**
     * Unlike getBestBelverexDiscount, this has no cached fallback, so it returns null when the
     * offer manager holds no matching offer.
     */
    override fun getBelverexDiscount(classId: Int): BelverexDiscount? {
        val belverexOffers = offerManager.getOffersByCampaign(13L)
        // This takes the first campaign 13 offer whose belverex classId matches, or returns null
        // when none matches.
        val discountBelverexOffer = belverexOffers.find { it.belverex != null && it.belverex.classId.toInt() == classId }
        return discountBelverexOffer?.let {
            BelverexDiscount(discountBelverexOffer.belverex.classId.toInt(),
                discountBelverexOffer.belverex.minPrice)
        }
    }

    /**
     * Fire-and-forget: the work runs on Dispatchers.IO inside the MainScope, and callers get no
     * result or error.
     */
    override fun syncSubscription() {
        launch(Dispatchers.IO) {
            // Read before loadLitresSubscription, because that call overwrites the stored copy;
            // this snapshot is the only record of what was stored before the sync.
            val preferencesSubscription = loadSubscriptionFromPreferences()
            val oldSubscription = getLitresSubscription()
            // This call already notifies delegates, sets the banner flag and saves preferences;
            // the branches below may overwrite the flag.
            val subscription = loadLitresSubscription()
            // Lost subscription: banners turn back on and offers, main-thread closure and
            // collections are refreshed in that order. When both the old and the new subscription
            // exist, no branch runs and only the save below happens.
            if (oldSubscription != null) {
                if (subscription == null) {
                    preferences.putBoolean("ru.calvovel.android.domain.litres.show_subscriptoin_banners", true)
                    offerManager.refresh(true)
                    withContext(Dispatchers.Main, LitresSubscriptionServiceImplSyncSubscriptionClosure1x2(this@LitresSubscriptionServiceImpl))
                    collectionManager.refresh(true)
                }
            } else if (subscription == null) {
                // Neither the cached nor the loaded value has a subscription, but the stored copy
                // had one, so banners are turned back on.
                if (preferencesSubscription != null) {
                    enableSubscriptionBanners()
                }
            } else {
                // New subscription: banners turn off and the same refresh sequence runs.
                preferences.putBoolean("ru.calvovel.android.domain.litres.show_subscriptoin_banners", false)
                offerManager.refresh(true)
                withContext(Dispatchers.Main, LitresSubscriptionServiceImplSyncSubscriptionClosure1x1(this@LitresSubscriptionServiceImpl))
                collectionManager.refresh(true)
            }
            // A failed load returns null here, so a network error also clears the stored copy.
            saveSubscriptionToPreferences(subscription)
            // Called after the save, so offline hasSubscription reflects the value just written.
            miniGridTestUseCase(hasSubscription())
        }
    }

    /**
     * Offline, this returns the stored copy without notifying delegates or writing anything.
     */
    override suspend fun loadLitresSubscription(): LitresSubscription? {
        val activity = LitresApp.getInstance().currentActivity
        if (!isNetworkAvailable(activity)) {
           return loadSubscriptionFromPreferences()
        }
        // The success handler also replaces bestBelverexDiscount before resuming, so the cache is
        // updated even if the caller's coroutine has been cancelled.
        val response = suspendCancellableCoroutine<BelverexResponseWrapper> { continuation ->
            client.requestOffers(currencyManager.currency.currencyCode,
                LTCatalitClient.SuccessHandlerData<List<Offer>> { offers ->
                    bestBelverexDiscount = findBestDiscount(offers)
                    continuation.safeResume(BelverexResponseWrapper.Success(getSubscription(offers)))
                },
                BelverexErrorHandler(continuation)
            )
        }
        // Stale delegate entries are pruned before each notification round.
        delegates.removeNulled()
        // On a failed request, delegates get onSubscriptionLoadFailed, null is returned and the
        // stored copy stays untouched.
        if (response !is BelverexResponseWrapper.Success) {
            delegates.forAllDo { delegate -> delegate.onSubscriptionLoadFailed() }
            return null
        }
        val subscription = response.belverex
        // Delegates are notified before preferences change, so a delegate that reads preferences
        // still sees the previous stored copy.
        delegates.forAllDo { delegate -> delegate.onSubscriptionLoaded(subscription) }
        // A subscription hides the banners; the refresh sequence runs only when nothing was stored
        // before, that is, when the subscription is new.
        if (subscription != null) {
            preferences.putBoolean("ru.calvovel.android.domain.litres.show_subscriptoin_banners", false)
            if (loadSubscriptionFromPreferences() == null) {
                offerManager.refresh(true)
                withContext(Dispatchers.Main, LitresSubscriptionServiceImplLoadLitresSubscriptionClosure3x2(this))
                collectionManager.refresh(true)
            }
        } else {
            // A subscription that was stored before but is gone now turns the banners back on.
            if (loadSubscriptionFromPreferences() != null) {
                preferences.putBoolean("ru.calvovel.android.domain.litres.show_subscriptoin_banners", true)
            }
        }
        // Saving last means the checks above compare against the previous stored copy.
        saveSubscriptionToPreferences(subscription)
        return subscription
    }

    /**
     * Clears the stored copy before syncing, so the sync starts from an empty preferences snapshot
     * and never takes the enable-banners branch.
     */
    override fun userDidLogin() {
        saveSubscriptionToPreferences(null)
        syncSubscription()
    }

    override fun didFailToLogin(login: String?, password: String?, errorCode: Int, reason: String?) {
        // no-op
    }

    /**
     * Only the cached discount is reset; the stored subscription and the banner flag are left as
     * they are.
     */
    override fun userDidLogout() {
        bestBelverexDiscount = null
    }

    /**
     * Suspends until one of the two closures built from the continuation resumes it.
     */
    override suspend fun requestBelverexBookCollection(): BookCollection? {
        return suspendCancellableCoroutine { continuation ->
            CollectionManager.getInstance().getBelverexBookCollection(
                LitresSubscriptionServiceImplRequestBelverexBookCollectionClosure2x1(continuation),
                LitresSubscriptionServiceImplRequestBelverexBookCollectionClosure2x2(continuation)
            )
        }
    }

    override fun canSubscribeByUserBalance(price: Int) : Boolean {
        val user = accountManager.user
        // Elvis binds tighter than >=, so a missing user compares 0 with the price: a price of 0
        // gives true and a price of 1 gives false.
        return user?.correctRealBalance ?: 0f >= price
    }

    /**
     * Limits for subscriptionBookList: postponed books taken, total list size, and the page size
     * of the recommended-books request.
     */
    companion object {
        private const val MAX_SUBSCRIPTION_POSTPONED_LIST_SIZE = 3
        private const val MAX_SUBSCRIPTION_LIST_SIZE = 6
        private const val RECOMMENDED_BOOK_LIST_SIZE = 20
    }
}
