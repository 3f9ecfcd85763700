/*
 * Stores one belverex record in preferences as separate keys and serves it through
 * BelverexService, with the reads, network refreshes and login events all meeting at that stored
 * record. syncBelverex takes a result from the network, falls back to the stored value when that
 * result is null, and writes the outcome back through prefsBelverex, which also notifies the data
 * collector. Reads come either from the cached-belverex use case or from the preference keys,
 * depending on the method. Login events clear the stored record and start a fresh sync, and logout
 * only resets the in-memory discount. A separate boolean key controls whether the offer banner is
 * shown.
 */
package ru.calvovel.android.belverex.services

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.LitresApp
import ru.calvovel.android.belverex.domain.usecases.GetBelverexDiscountUseCase
import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.isNetworkAvailable
import ru.calvovel.android.foundation.booklist.domain.GetBelverexExclusiveBookListUseCase
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.subscription.belverex.BelverexDiscount
import ru.calvovel.android.subscription.belverex.BelverexPeriod
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.subscription.belverex.domain.model.toOldBelverex
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCachedBelverexUseCase
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase

/**
 * Takes part in login events through the delegate registered in init, and acts as its own
 * coroutine scope, backed by a MainScope, for the sync launched on login.
 */
class BelverexServiceImpl(private val preferences: LTPreferences,
                           authProvider: AuthProvider,
                           internal val bookListManager: LTBookListManager,
                           internal val collectionManager: CollectionManager,
                           private val defaultDataCollector: DefaultDataCollector,
                           private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
                           private val getBelverexExclusiveBookListUseCase: GetBelverexExclusiveBookListUseCase,
                           internal val getCurrentBelverexUseCase: GetCurrentBelverexUseCase,
                           private val getCachedBelverexUseCase: GetCachedBelverexUseCase,
                           internal val getBelverexDiscountUseCase: GetBelverexDiscountUseCase,
                           private val applicationScopeProvider: ApplicationScopeProvider) : BelverexService,
    UserAuthDelegate, CoroutineScope {
    /**
     * This class only clears the discount, on logout; both discount getters return whatever the
     * field holds at that moment.
     */
    internal var discount: BelverexDiscount? = null
    private val scope = MainScope()

    /**
     * Every get rebuilds the record from the preference keys. Every set writes all the keys and
     * then notifies the collector, even when the value has not changed.
     */
    internal var prefsBelverex: Belverex?
        get() = getBelverexFromPreferences(preferences)
        set(value) {
            saveBelverexToPreferences(value, preferences)
            defaultDataCollector.updateAbonenment()
        }

    init {
        authProvider.addDelegate(this)
    }

    override suspend fun belverexExclusivesList(limit: Int): List<BookInfoDomain>? {
        return getBelverexExclusiveBookListUseCase(limit)
    }

    /**
     * Reads only the cached belverex, never the network.
     */
    override suspend fun getBelverex(): Belverex? {
        return getCachedBelverexUseCase()?.toOldBelverex()
    }

    /**
     * Returns the same field as getBestBelverexDiscount.
     */
    override fun getBelverexDiscount(classId: BelverexPeriod.ClassId): BelverexDiscount? {
        return discount
    }

    override fun getBelverexJava(callback: (Belverex?) -> Unit) {
        // Runs in the application scope rather than this class's MainScope, so the work is not
        // tied to this object's scope. The read happens on the io dispatcher and the callback is
        // delivered on the ui dispatcher.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            val belverex = getBelverex()
            withContext(
                coroutineDispatcherProvider.ui(),
                BelverexServiceImplGetBelverexJavaClosure1x1(callback, belverex)
            )
        }
    }

    override fun getBestBelverexDiscount(): BelverexDiscount? {
        return discount
    }

    /**
     * Falls back to true when the key has never been written, so the offer shows until
     * skipBelverexInfo or disableNeedToShowBelverexOffer stores false.
     */
    override val needToShowBelverexOffer: Boolean
        get() = preferences.getBoolean("ru.calvovel.android.domain.litres.show_subscriptoin_banners", true)

    override suspend fun hasBelverex(): Boolean {
        // True whenever a cached belverex exists, with no check of its expiry.
        return getBelverex() != null
    }

    override suspend fun loadBelverex(): Belverex? {
        // With no network for the current activity, this reads the preference keys directly, not
        // the cached-belverex use case that getBelverex uses.
        return if (isNetworkAvailable(LitresApp.getInstance().currentActivity)) {
            getBelverexFromNetwork(clearCache = false)
        } else {
            getBelverexFromPreferences(preferences)
        }
    }

    override suspend fun skipBelverexInfo() {
        // The preference write is moved onto the io dispatcher so a suspending caller on the main
        // thread does not do it inline.
        withContext(coroutineDispatcherProvider.io()) {
            disableNeedToShowBelverexOffer()
        }
    }

    override suspend fun syncBelverex(clearCache: Boolean) {
        withContext(coroutineDispatcherProvider.io()) {
            // A failed or empty network result keeps the stored belverex, so a null from the
            // network never clears the cache here.
            val belverex =
                getBelverexFromNetwork(clearCache) ?: prefsBelverex
            // Assigning through the prefsBelverex setter also triggers updateAbonenment on every
            // sync.
            prefsBelverex = belverex
        }
    }

    /**
     * Backs the launch in userDidLogin, so that coroutine runs in the MainScope created for this
     * instance.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    internal suspend fun getBelverexFromNetwork(clearCache: Boolean): Belverex? {
        return withContext(
            coroutineDispatcherProvider.io(),
            BelverexServiceImplGetBelverexFromNetworkClosure2(this, clearCache)
        )
    }

    // Runs the cache cleanup only when the belverex appeared or disappeared and no clear was requested
    internal suspend fun clearCacheAfterIfNecessary(clearCache: Boolean, belverex: Belverex?) {
        // Both checks read preferences before the caller overwrites them, so this must run before
        // the new belverex is saved or the comparison sees only the new value.
        val belverexAppeared = belverex != null && getBelverexFromPreferences(preferences) == null
        val belverexDisappeared = getBelverexFromPreferences(preferences) != null && belverex == null
        // Example: the stored offer id is 5, the network returns null and clearCache is false, so
        // belverexDisappeared is true and the closure runs. The same change with clearCache true
        // skips it, and so does an unchanged presence, where both values are non-null or both are
        // null.
        if (!clearCache && (belverexAppeared || belverexDisappeared)) {
            withContext(
                coroutineDispatcherProvider.io(),
                BelverexServiceImplClearCacheAfterIfNecessaryClosure2(this)
            )
        }
    }

    /**
     * Writes the same key that needToShowBelverexOffer reads, and enableNeedToShowBelverexOffer
     * below undoes this write.
     */
    internal fun disableNeedToShowBelverexOffer() {
        preferences.putBoolean("ru.calvovel.android.domain.litres.show_subscriptoin_banners", false)
    }

    internal fun enableNeedToShowBelverexOffer() {
        preferences.putBoolean("ru.calvovel.android.domain.litres.show_subscriptoin_banners", true)
    }

    override fun userDidLogin() {
        // Clears the stored belverex first so the sync launched below sees an empty cache and
        // starts from the new account's state.
        saveBelverexToPreferences(null, preferences)
        defaultDataCollector.updateAbonenment()
        // The launch uses this class's scope with the io dispatcher, passing true as the closure's
        // flag.
        launch(coroutineDispatcherProvider.io(), block = BelverexServiceImplStartBelverexSyncClosure(this, true))
    }

    override fun userDidLogout(loginUser: User?) {
        // Only the discount is reset on logout; the stored belverex stays until the next login
        // clears it.
        discount = null
    }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
        // skip
    }

    companion object {
        fun getBelverexFromPreferences(preferences: BaseLTPreferences): Belverex? {
            // Offer id is the presence marker: any value above 0 means a stored belverex, so a
            // cleared record (offer id 0) reads back as null.
            return if (preferences.getLong("ru.calvovel.android.domain.litres.subscriptoin.offer_id", 0) > 0) {
                // The constructor arguments follow the order of the keys below. A missing string
                // key, or one read as null, becomes an empty string, and a missing tariff key
                // becomes 398.
                Belverex(
                    preferences.getLong("ru.calvovel.android.domain.litres.subscriptoin.offer_id", 0),
                    preferences.getInt("ru.calvovel.android.domain.litres.subscriptoin.max_price_books_count", 0),
                    preferences.getInt("ru.calvovel.android.domain.litres.subscriptoin.total_rec_books_count", 0),
                    preferences.getInt("ru.calvovel.android.domain.litres.subscriptoin.class_id", 0),
                    preferences.getLong("ru.calvovel.android.domain.litres.subscriptoin.expire_millis", 0),
                    preferences.getString("ru.calvovel.android.domain.litres.subscriptoin.real_valid_till", "") ?: "",
                    preferences.getString("ru.calvovel.android.domain.litres.subscriptoin.grace_period", "") ?: "",
                    preferences.getString("ru.calvovel.android.domain.litres.subscriptoin.rebill", "") ?: "",
                    preferences.getBoolean("ru.calvovel.android.domain.litres.subscriptoin.is_google_play_subscription", false),
                    preferences.getInt("ru.calvovel.android.domain.litres.subscriptoin.tariff_id",
                            398
                    )
                )
            } else {
                null
            }
        }

        /**
         * Passing null resets every field to its default, which is how the stored belverex is
         * cleared; offer id 0 then makes the read return null.
         */
        fun saveBelverexToPreferences(subscription: Belverex?, preferences: LTPreferences) {
            // Offer id is written first, and it is the key the read checks to decide whether a
            // record exists.
            preferences.putLong("ru.calvovel.android.domain.litres.subscriptoin.offer_id", subscription?.offerId ?: 0)
            preferences.putInt("ru.calvovel.android.domain.litres.subscriptoin.max_price_books_count", subscription?.maxPriceBooksCount ?: 0)
            preferences.putInt("ru.calvovel.android.domain.litres.subscriptoin.total_rec_books_count", subscription?.totalRecBooksCount ?: 0)
            preferences.putInt("ru.calvovel.android.domain.litres.subscriptoin.class_id", subscription?.classId ?: 0)
            preferences.putLong("ru.calvovel.android.domain.litres.subscriptoin.expire_millis", subscription?.expireMillis ?: 0)
            preferences.putString("ru.calvovel.android.domain.litres.subscriptoin.real_valid_till", subscription?.realValidTill ?: "")
            preferences.putString("ru.calvovel.android.domain.litres.subscriptoin.grace_period", subscription?.gracePeriod ?: "")
            preferences.putString("ru.calvovel.android.domain.litres.subscriptoin.rebill", subscription?.rebill ?: "")
            preferences.putBoolean("ru.calvovel.android.domain.litres.subscriptoin.is_google_play_subscription", subscription?.isGooglePlaySubscription ?: false)
            // A null record writes tariff 0, so the 398 default in the read applies only when this
            // key was never written.
            preferences.putInt("ru.calvovel.android.domain.litres.subscriptoin.tariff_id", subscription?.tariffId ?: 0)
        }
    }
}
