/*
 * Keeps the signed-in user's offers in memory, loads them from the server on one shared IO
 * coroutine scope and passes results to a cache-saving closure. It tells registered delegates
 * about refreshes, clears and offer changes. On first access outside school builds it subscribes
 * to login and purchase events, reads the cached offers and last refresh time, starts a load and
 * schedules the ads-free refresh. Login, purchase results and refresh calls lead to loadOffers,
 * while logout clears offers, cache and related preferences and cancels pending main-thread tasks.
 * The loading flag, lastRefreshTime and the offers list are shared between IO coroutines and
 * callers.
 */
package ru.calvovel.android.managers

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.models.FourBookOffer
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.observers.purchase.PurchaseObserver
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.LTTimeUtils
import ru.calvovel.android.core.utils.find
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.errorCode
import ru.calvovel.android.network.intersection.errorMessage
import ru.calvovel.android.offers.domain.model.Offer
import ru.calvovel.android.offers.domain.usecase.DeleteAllOffersFromCacheUseCase
import ru.calvovel.android.offers.domain.usecase.GetAllOffersUseCase
import ru.calvovel.android.offers.domain.usecase.GetCachedOffersUseCase
import ru.calvovel.android.offers.domain.usecase.SaveToCacheOfferUseCase

object LTOffersManager : PurchaseListener, UserAuthCallback, KoinComponent {
    /**
     * Milliseconds of the last refresh, compared against the current time in refresh and read from
     * preferences at start-up.
     */
    internal var lastRefreshTime: Long = 0
    /**
     * Loads, cache writes and cache deletes all launch on this scope; nothing in this object
     * cancels the job.
     */
    private val job: CompletableJob = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Only a weak reference points back to the manager, and it is set right after construction
     * because managerRef is lateinit and run would throw if it were unset.
     */
    private val adsFreeRefresher = AdsFreeRefresher().also { it.managerRef = WeakReference(this) }
    private val delegates = DelegatesHolder<Delegate>()
    /**
     * Koin resolves these lazily on first access, so the use cases must be registered before the
     * first load or cache read.
     */
    internal val logger by inject<Logger>()
    internal val getAllOffersUseCase by inject<GetAllOffersUseCase>()
    internal val getCachedOffersUseCase by inject<GetCachedOffersUseCase>()
    internal val saveToCacheOfferUseCase by inject<SaveToCacheOfferUseCase>()
    internal val deleteAllOffersFromCacheUseCase by inject<DeleteAllOffersFromCacheUseCase>()

    /**
     * Filled from the cache at start-up and read by the offer getters and the second-offer check.
     */
    internal val offers: ArrayList<Offer> = ArrayList()
    /**
     * Volatile so refresh, on any thread, sees the value written by the loading coroutine.
     */
    @Volatile
    private var loading: Boolean = false
    /**
     * Runs the ads-free refresher and second-offer notifications on the main thread; logout
     * removes every pending task posted here.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Read once when the object is created; isSchool and isReadFree decide whether loading and the
     * ads-free timer are used at all.
     */
    private val appConfiguration = CoreDependencyStorage.coreDependency.appConfigurationProvider.appConfiguration

    /**
     * Launches the load and returns at once; nothing is requested while a load is running or no
     * user is signed in.
     */
    internal fun loadOffers() {
        scope.launch {
            // The loading flag is checked and set together under a lock, so only one of several
            // concurrent calls passes this check.
            synchronized(this@LTOffersManager) {
                if (loading || AccountManager.getInstance().user == null)
                    return@launch
                loading = true
            }

            if(AccountManager.getInstance().user == null)
                return@launch

            logger.d("Start loading offers.")

            loading = true
            val currency = LTCurrencyManager.getInstance().currency.currencyCode
            // Left carries the server error, Right the list of offers for the current currency
            // code.
            when (val result = getAllOffersUseCase.invoke(currency!!)) {
                is Either.Left -> {
                    val catalitTrimmedError = result.value
                    // Resetting both values lets the next refresh call retry without waiting out
                    // the 10000 ms interval.
                    lastRefreshTime = 0
                    loading = false
                    logger.d("Error loading offers. Code:${catalitTrimmedError.errorCode}. Message:${catalitTrimmedError.errorMessage}")
                    // On read-free builds error 200004 keeps only the current ads-free offer
                    if (result.value.errorCode == 200004 &&
                            CoreDependencyStorage.coreDependency.appConfigurationProvider.appConfiguration.isReadFree) {

                        // Example: with one ads-free offer among several loaded, only that one is
                        // passed on, with needInsertNew false.
                        saveToCacheOffers(listOfNotNull(getAdsFreeOffer()), false)
                    } else {
                        // Any other error hands over an empty list, also without inserting new
                        // entries.
                        saveToCacheOffers(ArrayList(), false)
                    }
                }
                is Either.Right -> {
                    loading = false
                    logger.d("Offers received. Number: ${result.value.size}")
                    // Both branches pass needInsertNew true; an empty result passes a fresh empty
                    // list.
                    if (result.value.isNotEmpty()) {
                        saveToCacheOffers(result.value, true)
                    } else {
                        saveToCacheOffers(ArrayList(), true)
                    }
                }
            }
        }
    }

    /**
     * Runs the closure as a new coroutine on the shared scope, so the caller returns before the
     * save finishes.
     */
    internal fun saveToCacheOffers(listOffers: List<Offer>, needInsertNew: Boolean) {
        scope.launch(block = LTOffersManagerSaveToCacheOffersClosure(needInsertNew, listOffers))
    }

    /**
     * Drops cleared entries, then calls refreshComplete on each remaining delegate on the calling
     * thread.
     */
    internal fun notifyRefreshComplete() {
        delegates.removeNulled()
        delegates.forAllDo { it.refreshComplete() }
    }

    // Schedules the ads-free refresh when an ads-free offer appeared where there was none before
    internal fun initAdsOffers(offer: Offer?) {
        // A non-null offer does nothing; with null, scheduling happens only if the current list
        // holds an ads-free offer.
        if (offer == null) {
            if (offers.find { it.isAdsFreeOffer } != null) {
                scheduleAdsFreeRefresh()
                notifyAdsOfferChanged()
            }
        }
    }

    /**
     * Cancels any pending refresher and posts it to fire when the ads-free offer expires. Example:
     * validTillTimestampSec 1000 at current time 900000 ms gives a delay of 100000 ms.
     */
    fun scheduleAdsFreeRefresh() {
        if (appConfiguration.isReadFree) {
            getAdsFreeOffer()?.run {
                handler.removeCallbacks(adsFreeRefresher)
                handler.postDelayed(adsFreeRefresher, validTillTimestampSec * 1000 - LTTimeUtils.getCurrentTime())
            }
        }
    }

    fun addDelegate(delegate: Delegate) {
        delegates.add(delegate)
    }

    /**
     * Offers empty at once but the cache delete runs in the background, so delegates may be told
     * to clear before it finishes.
     */
    fun clear() {
        LTPreferences.instance.putLong(KEY_LAST_REFRESH_TIME, 0)
        lastRefreshTime = 0
        offers.clear()
        scope.launch {
            deleteAllOffersFromCacheUseCase.invoke()
        }

        delegates.removeNulled()
        delegates.forAllDo { it.clearOffers() }
    }

    fun getAdsFreeOffer(): Offer? {
        return offers.find { it.isAdsFreeOffer }
    }

    /**
     * The valid four-book offer of the loaded offers, or null. In campaign 2 the first unexpired
     * class-2 offer wins with its present price and basket; otherwise unexpired class-3 offers are
     * merged: the earliest expiry is kept and at most two single arts are added.
     */
    fun getFourBookOffer(): FourBookOffer? {
        var fourBookOffer = FourBookOffer()
        for (offer in offers) {
            // Expired offers, where the current time has reached validTill, are skipped too.
            if (offer.campaign != Offer.CAMPAIGN_FOUR_BOOK_PRESENT) continue
            val validTillMillis = offer.validTillTimestampSec * 1000L
            if (LTTimeUtils.getCurrentTime() >= validTillMillis) continue
            if (offer.classId == 2) {
                fourBookOffer = FourBookOffer(id = offer.id, validTillMillis = validTillMillis)
                offer.presentPrice?.let { fourBookOffer.presentPrice = it }
                offer.artBasket?.forEach { fourBookOffer.addArt(it) }
                return fourBookOffer
            } else if (offer.classId == 3) {
                // Zero means no expiry set yet. Example: class-3 offers ending at 5000 and 3000 ms
                // leave 3000.
                if (fourBookOffer.validTillMillis == 0L || fourBookOffer.validTillMillis > validTillMillis) {
                    fourBookOffer.validTillMillis = validTillMillis
                }
                // The size is checked before adding, so a third or later art is dropped.
                if (offer.art != null && fourBookOffer.arts.size < 2) {
                    fourBookOffer.addArt(offer.art)
                }
            }
        }
        // null when no present was found and no arts were collected
        return if (fourBookOffer.hasPresent() || fourBookOffer.hasArts()) fourBookOffer else null
    }

    /**
     * Notifies only when the new list has a class-999/campaign-999 offer whose id is not already
     * in offers. Delegates get the whole new list, on the main thread (the helper shows a dialog).
     */
    internal fun checkSecondFreeBookOffer(newOffers: List<Offer>) {
        // The matching offer is used only to decide whether to notify at all.
        newOffers.firstOrNull { offer ->
            offer.classId == 999 && offer.campaign == 999 && offers.none { it.id == offer.id }
        } ?: return
        handler.post { delegates.forAllDo { (it as? SecondBookFreeOfferDelegate)?.secondBookFreeOfferChange(newOffers) } }
    }

    /**
     * Runs on the calling thread and, unlike the refresh and clear notifiers, does not call
     * removeNulled first.
     */
    fun notifyAdsOfferChanged() {
        delegates.forAllDo { (it as? AdsFreeDelegate)?.adsFreeChange() }
    }

    fun notifyMegafonOfferChange() {
        delegates.removeNulled()
        delegates.forAllDo { (it as? MegafonOfferDelegate)?.megafonOfferChange() }
    }

    override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {}

    /**
     * A completed purchase also sets the banner-with-offer flag before reloading.
     */
    override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
        LTPreferences.instance.putBoolean("ru.calvovel.android.FourBookBanner.KEY_SHOW_BANNER_WITH_OFFER", true)
        loadOffers()
    }

    override fun onPurchaseFailed(itemId: Long, type: PurchaseItemType) {
        loadOffers()
    }

    override fun onUserLoggedIn() {
        loadOffers()
    }

    override fun onUserLoginFailed(errorCode: Int, errorReason: String?) {}

    /**
     * Clears offers and cache, resets both banner flags to true, removes the stored subscription
     * and showing-count keys, then cancels every pending handler task, including the ads-free
     * refresher.
     */
    override fun onUserLoggedOut(isAutoUser: Boolean) {
        clear()
        with(LTPreferences.instance) {
            putBoolean("ru.calvovel.android.FourBookBanner.KEY_SHOW_BANNER_WITH_OFFER", true)
            putBoolean("ru.calvovel.android.FourBookBanner.KEY_SHOW_EMPTY_BANNER", true)
            remove("ru.calvovel.android.domain.litres.subscriptoin.offer_id")
            remove("ru.calvovel.android.domain.litres.subscriptoin.max_price_books_count")
            remove("ru.calvovel.android.domain.litres.subscriptoin.total_rec_books_count")
            remove("ru.calvovel.android.domain.litres.subscriptoin.rebill")
            remove("ru.calvovel.android.domain.litres.subscriptoin.is_google_play_subscription")
            remove("ru.calvovel.android.domain.litres.subscriptoin.class_id")
            remove("ru.calvovel.android.domain.litres.subscriptoin.expire_millis")

            remove("ru.calvovel.android.PREF_BELVEREX_SHOWING_COUNT")
            remove("ru.calvovel.android.domain.litres.subscriptoin.tariff_id")
        }

        handler.removeCallbacksAndMessages(null)
    }

    /**
     * School builds never load. Otherwise a load starts when none is running and either force is
     * true or MIN_RETRY_INTERVAL has passed. Example: a refresh 4000 ms after the last one needs
     * force.
     */
    fun refresh(force: Boolean) {
        if (appConfiguration.isSchool)
            return

        if (!loading && (LTTimeUtils.getCurrentTime() - lastRefreshTime >= MIN_RETRY_INTERVAL || force)) {
            loadOffers()
        }
    }

    fun removeDelegate(delegate: Delegate?) {
        // A null delegate is ignored.
        delegates.remove(delegate ?: return)
    }

    /**
     * Preferences key for the refresh time, read at start-up and reset to 0 by clear.
     */
    private const val KEY_LAST_REFRESH_TIME = "ru.calvovel.android.LTOffersManager.KEY_LAST_REFRESH_TIME"
    /**
     * Minimum gap in milliseconds between unforced refreshes.
     */
    private const val MIN_RETRY_INTERVAL: Long = 10000

    /**
     * When run it starts a load, removes any other pending copy of itself and notifies ads-free
     * delegates, only while the manager is still reachable. The notice comes before that load
     * completes, since loadOffers returns at once.
     */
    private class AdsFreeRefresher : Runnable {
        lateinit var managerRef: WeakReference<LTOffersManager>

        override fun run() {
            val manager = managerRef.get()
            manager?.run {
                loadOffers()
                handler.removeCallbacks(adsFreeRefresher)
                notifyAdsOfferChanged()
            }
        }
    }

    /**
     * Notifiers pick sub-interfaces out by safe casts, so a delegate gets an event only if it
     * implements the matching one.
     */
    interface Delegate {
        fun refreshComplete()
        fun clearOffers()
    }

    interface AdsFreeDelegate : Delegate {
        fun adsFreeChange()
    }

    interface MegafonOfferDelegate : Delegate {
        fun megafonOfferChange()
    }

    interface SecondBookFreeOfferDelegate : Delegate {
        fun secondBookFreeOfferChange(offers: List<Offer>)
    }

    interface FourBookOfferDelegate : Delegate {
        fun fourBookOfferChange(validFourBookOffer: FourBookOffer?)
    }

    /**
     * Runs on first access to the object; school builds register nothing and load nothing.
     */
    init {
        with(appConfiguration) {
            if (!isSchool) {
                CoreDependencyStorage.coreDependency.userAuthObserver.addUserAuthCallback(LTOffersManager)
                PurchaseObserver.addListener(LTOffersManager)

                // The cache read and the load from loadOffers run as separate IO coroutines, so
                // either may finish first.
                scope.launch {
                    lastRefreshTime = LTPreferences.instance.getLong(KEY_LAST_REFRESH_TIME, 0)
                    try {
                        offers.clear()
                        offers.addAll(getCachedOffersUseCase.invoke())
                    } catch (e: Exception) {
                        // Cache read failures are logged and do not end the shared scope.
                        logger.d("Error reading cached offers. Message:${e.message}")
                    }
                }

                loadOffers()
                // The timer is set here only if the cache read has already filled offers with an
                // ads-free offer.
                scheduleAdsFreeRefresh()
            }
        }
    }

}
