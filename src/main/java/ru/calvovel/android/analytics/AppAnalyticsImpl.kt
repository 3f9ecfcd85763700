/*
 * Implements AppAnalytics by sending events to a list of trackers (FirebaseTracker,
 * AppsflyerTracker and GoogleAnalTracker) that initTrackers builds. Some calls also go straight to
 * Crashlytics, AppsFlyerLib, GoogleAnalytics or the injected AnalyticManager. Many public methods
 * build an Event and hand it to each tracker on the caller's thread. Others launch a closure
 * object on the application scope with the io dispatcher and return before anything is sent. Three
 * companion HashMaps keyed by the book id as a string hold purchase attribution for later purchase
 * and payment events; a stored preference flag marks the first purchase, and impression tracking
 * runs in one cancellable job.
 */
package ru.calvovel.android.analytics

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.collection.LongSparseArray
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.Currency
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.di.AnalyticsDependencyProvider
import ru.calvovel.android.analytics.helpers.TrackedProduct
import ru.calvovel.android.analytics.models.EventType
import ru.calvovel.android.analytics.models.PurchaseSubscriptionType
import ru.calvovel.android.analytics.trackers.AppsflyerTracker
import ru.calvovel.android.analytics.trackers.FirebaseTracker
import ru.calvovel.android.analytics.trackers.GoogleAnalTracker
import ru.calvovel.android.analytics.trackers.PurchaseValue
import ru.calvovel.android.analytics.trackers.purchaseEventParams
import ru.calvovel.android.analytics.trackers.toHashedCustomerUserId
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.extensions.round
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.StatisticAnalytics
import ru.calvovel.android.core.analytics.model.AnalyticPurchaseItem
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Event
import ru.calvovel.android.core.models.analytic.DownloadFailureCategory
import ru.calvovel.android.core.models.analytic.DownloadFailureInfo
import ru.calvovel.android.core.models.analytic.DownloadFailureStage
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.models.room.News
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.LTTimeUtils
import ru.calvovel.android.core.utils.UUIDGenerator
import ru.calvovel.android.hashing.domain.GetSha256UseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.di.NetworkDependencyProvider
import ru.calvovel.android.network.foundation.utils.UiLangProvider

/**
 * Until initTrackers runs, trackers is empty, so every call that loops over it does nothing. Calls
 * that use the global GoogleAnalytics, AppsFlyerLib or FirebaseCrashlytics instances work
 * regardless of initTrackers.
 */
class AppAnalyticsImpl(
    internal val context: Context,
    internal val logger: Logger
) : AppAnalytics, KoinComponent {

    /**
     * Replaced as a whole by initTrackers rather than changed in place. Loops over it see
     * whichever list was assigned when they started.
     */
    internal var trackers = listOf<AnalyticsTracker>()

    /**
     * Each "by inject()" delegate is lazy: Koin resolves the dependency on first access, not when
     * the class is constructed. A missing definition therefore fails only when the first method
     * that touches it runs.
     */
    private val configurationProvider: AppConfigurationProvider by inject()
    private val analyticManager: AnalyticManager by inject()
    private val dispatcherProvider: CoroutineDispatcherProvider by inject()
    internal val networkDependencyProvider: NetworkDependencyProvider by inject()
    private val applicationScopeProvider: ApplicationScopeProvider by inject()
    private val analyticsDependencyProvider: AnalyticsDependencyProvider by inject()
    private val sha256UseCase: GetSha256UseCase by inject()
    internal val uiLangProvider: UiLangProvider by inject()

    /**
     * Holds the coroutine started by the latest measureMultipleShows call. Any new call,
     * cancelMultipleImpressionTimer or trackOpen cancels it, so at most one impression job stays
     * referenced here.
     */
    private var impressionJob: Job? = null

    /**
     * Read through the provider on every access rather than cached, so each launch uses whatever
     * scope the provider returns at that moment.
     */
    private val applicationScope
        get() = applicationScopeProvider.applicationScope

    private val dispatcher
        get() = dispatcherProvider.io()

    /**
     * Builds a fresh list in the order Firebase, Appsflyer, GA and swaps it in with one
     * assignment. Calling it again drops the old tracker objects and creates new ones. The user id
     * is applied only after the new list is in place, so setUser reaches all three trackers.
     */
    override fun initTrackers(userId: Long?) {

        val trackerlist = arrayListOf<AnalyticsTracker>()

        /**
         * 1) initialization Firebase
         */
        trackerlist.add(
            FirebaseTracker(
                context,
                sha256UseCase,
                logger
            )
        )

        val buildType = configurationProvider.buildType()

        val appsflyerTracker = AppsflyerTracker(logger, sha256UseCase)
        trackerlist.add(appsflyerTracker)

        /**
         * 3) initialization GA
         * in GA Debug and Release has own keys
         */
        if (buildType == BuildType.Debug) {
            trackerlist.add(GoogleAnalTracker(context, context.getString(R.string.ga_trackingId_debug), this, logger))
        } else {
            trackerlist.add(GoogleAnalTracker(context, context.getString(R.string.ga_trackingId), this, logger))
        }

        trackers = trackerlist

        // A null userId leaves the new trackers without a user; a later setUser call can still set
        // one.
        userId?.let(::setUser)
    }

    @SuppressLint("VisibleForTests")
    override fun setCurrency(currency: String?) {
        trackers.forEach { tracker ->
            if (tracker is GoogleAnalTracker) {
                tracker.getTracker().set("&cu", currency)
            }
        }
        AppsFlyerLib.getInstance()
            .setCurrencyCode(currency)
    }

    override fun setUser(userId: Long) {
        trackers.forEach { tracker ->
            tracker.setUser(userId)
        }
    }

    /**
     * Sends only to the first FirebaseTracker in the list. If there is none, for example before
     * initTrackers, the event is silently dropped.
     */
    override fun trackFirebaseEvent(event: String, params: Map<String, Any>?) {
        trackers.filterIsInstance<FirebaseTracker>().firstOrNull()?.trackEvent(event, params)
    }

    override fun trackEvent(event: Event) {
        trackers.forEach { tracker ->
            tracker.trackEvent(event)
        }
    }

    /**
     * The closure gets this instance and the event and runs on the io dispatcher in the
     * application scope. The method returns before any tracker sees the event.
     */
    override fun trackEventAsync(event: Event) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackEventAsyncInlinedLaunchEventTrackClosure(this, this, event)
        )
    }

    override fun trackEventAsync(
        category: String,
        action: String,
        label: String,
        params: Map<String, String>?
    ) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackEventAsyncInlinedLaunchEventTrackClosure2(
                this, this, category, action, label, params
            )
        )
    }

    /**
     * Delegates with null params, so the four-argument overload is the single place that launches.
     */
    override fun trackEventAsync(category: String, action: String, label: String) = trackEventAsync(category, action, label, null)

    /**
     * The three statistic methods send synchronously with the fixed StatisticAnalytics category.
     * The genre id, or a fixed label, becomes the event label.
     */
    override fun trackStatisticOpenGenreClick(genreId: Long) {
        trackEvent(StatisticAnalytics.CATEGORY_PROFILE_STATISTIC, StatisticAnalytics.ACTION_STATISTIC_OPEN_MORE_GENRE_BOOKS, genreId.toString())
    }

    override fun trackStatisticLoadMoreGenresClick() {
        trackEvent(StatisticAnalytics.CATEGORY_PROFILE_STATISTIC, StatisticAnalytics.ACTION_STATISTIC_LOAD_MORE_GENRES, StatisticAnalytics.LABEL_STATISTIC_LOAD_MORE)
    }

    override fun trackStatisticExpandGenreCardClick(genreId: Long) {
        trackEvent(StatisticAnalytics.CATEGORY_PROFILE_STATISTIC, StatisticAnalytics.ACTION_STATISTIC_EXPAND_GENRE_CARD, genreId.toString())
    }

    /**
     * The trackEvent overloads chain 3 → 4 → 5 arguments, filling params and then screenName with
     * null. Only the five-argument version decides what is sent.
     */
    override fun trackEvent(category: String, action: String?, label: String?) =
        trackEvent(category, action, label, null)

    override fun trackEvent(
        category: String,
        action: String?,
        label: String?,
        params: Map<String, String>?
    ) {
        trackEvent(category, action, label, params, null)
    }

    override fun trackEvent(
        category: String,
        action: String?,
        label: String?,
        params: Map<String, String>?,
        screenName: String?
    ) {
        // A null action never reaches the trackers. It is turned into a non-fatal
        // IllegalStateException in Crashlytics instead, with the category, params, screen name and
        // label attached as custom keys so the call site can be found.
        if (action == null) {
            val actionString = "Non-Fatal Action is null in AppAnalyticsImpl"
            val priority = "error"
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

            firebaseCrashlytics.setCustomKey("non_fatal_priority", priority)
            // Each param entry becomes its own Crashlytics custom key. A param named "category
            // key", "screenName key" or "label key" is overwritten by the keys set after it.
            params?.entries?.forEach { entry ->
                firebaseCrashlytics.setCustomKey(entry.key, entry.value)
            }
            firebaseCrashlytics.setCustomKey("category key", category)
            screenName?.let {
                firebaseCrashlytics.setCustomKey("screenName key", it)
            }
            label?.let {
                firebaseCrashlytics.setCustomKey("label key", it)
            }
            val exception = IllegalStateException(actionString)
            firebaseCrashlytics.recordException(exception)
        } else {
            // The params are assigned after construction through apply; a null params map is
            // stored as null.
            trackEvent(Event(category, action, label, screenName).apply { this.params = params })
        }
    }

    override fun screenVisible(screen: String?) {
        // Null or empty screen names are ignored. Otherwise each tracker gets a content view of
        // type "screen" with no product.
        if (screen.isNullOrEmpty()) return
        trackers.forEach { tracker ->
            tracker.logContentView("screen", screen, null)
        }
    }

    override fun screenGone(name: String?) {
        //not used
    }

    @SuppressLint("MissingPermission", "VisibleForTests")
    override fun onActivityStart(activity: Activity) {
        // Uses the GoogleAnalytics singleton for the activity directly, independent of the
        // trackers list and of initTrackers.
        GoogleAnalytics.getInstance(activity).reportActivityStart(activity)
    }

    @SuppressLint("MissingPermission", "VisibleForTests")
    override fun onActivityStop(activity: Activity) {
        GoogleAnalytics.getInstance(activity).reportActivityStop(activity)
    }

    /**
     * Reads the shared companion map. It returns null both when nothing was stored for the book
     * and when null was stored explicitly.
     */
    override fun getActionFrom(bookId: Long): String? {
        return actionFromMap?.get(bookId.toString())
    }

    /**
     * Looks up the entry stored under the key "-1". It holds a value only if some caller recorded
     * an action for book id -1.
     */
    internal val actionFrom: String?
        get() = getActionFrom(-1L)

    /**
     * Creates actionFromMap on first write. The map is in the companion object, so every
     * AppAnalyticsImpl instance shares it. A later call for the same book overwrites the earlier
     * source.
     */
    override fun setActionFrom(bookId: Long, clickedFrom: String?) {
        (actionFromMap ?: HashMap<String, String?>().also { actionFromMap = it })[bookId.toString()] =
            clickedFrom
    }

    /**
     * Writes into the same actionFromMap as setActionFrom. An action type and an action source for
     * one book id therefore replace each other.
     */
    internal fun setActionType(bookId: Long, actionType: String?) {
        (actionFromMap ?: HashMap<String, String?>().also { actionFromMap = it })[bookId.toString()] =
            actionType
    }

    /**
     * Same lazy-create pattern, with its own map for payment types; trackPurchase reads it back
     * through getPaymentType.
     */
    override fun setPaymentType(bookId: Long, paymentType: String?) {
        (paymentTypeMap ?: HashMap<String, String?>().also { paymentTypeMap = it })[bookId.toString()] =
            paymentType
    }

    override fun getPaymentType(bookId: Long): String? {
        return paymentTypeMap?.get(bookId.toString())
    }

    /**
     * The editorial id is stored as a string. Its presence later makes trackPurchase send the
     * editorial set payment event for that book.
     */
    override fun setActionFromEditorial(bookId: Long, editorialId: Long) {
        (editorialIdMap ?: HashMap<String, String?>().also { editorialIdMap = it })[bookId.toString()] =
            editorialId.toString()
    }

    /**
     * Removes the book's entries from the attribution maps. A map that was never created is
     * skipped through the safe call.
     */
    internal fun clearPurchases(bookId: Long) {
        actionFromMap?.remove(bookId.toString())
        actionFromMap?.remove(bookId.toString())
        paymentTypeMap?.remove(bookId.toString())
        editorialIdMap?.remove(bookId.toString())
    }

    /**
     * Each setActionFrom* helper stores a fixed source string for the book. onPaymentTypeCleared
     * later appends that string to "cancel".
     */
    override fun setActionFromUpsale(bookId: Long) {
        setActionFrom(bookId, "from_upsale")
    }

    override fun setActionFromMinicard(bookId: Long) {
        setActionFrom(bookId, "from mini card")
    }

    override fun setActionFromFullcard(bookId: Long) {
        setActionFrom(bookId, "from full card")
    }

    override fun setActionFromFragment(bookId: Long) {
        setActionFrom(bookId, "from fragment")
    }

    override fun setActionFromFragmentUpsale(bookId: Long) {
        setActionFrom(bookId, "from fragment upsale")
    }

    override fun setActionFromSequenceCard(bookId: Long) {
        setActionFrom(bookId, "from sequence card")
    }

    override fun setActionFromProfile(bookId: Long) {
        setActionFrom(bookId, "from profile")
    }

    /**
     * Passes the token straight to the global AppsFlyerLib instance with the app context. The
     * trackers list is not involved.
     */
    override fun updateTokenForAppsflyer(token: String?) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
    }

    /**
     * Reads actionFromMap, the same map that setActionFrom and setActionType write.
     */
    override fun getActionType(bookId: Long): String? {
        return actionFromMap?.get(bookId.toString())
    }

    override fun onPaymentInfoConfirmed(id: Long) {
        trackPaymentEvent(id, "payment info confirmed")
    }

    /**
     * Runs in a closure on the io dispatcher, so the caller does not wait for tracking.
     */
    override fun trackBookCardOpen(bookInfo: BookInfoDomain) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackBookCardOpenInlinedLaunchEventTrackClosure(this, this, bookInfo)
        )
    }

    override fun trackBookCardOpenFromQuote(artId: Long) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackBookCardOpenFromQuoteInlinedLaunchEventTrackClosure(this, this, artId)
        )
    }

    /**
     * All server push events share the category "Catalog" and the action "Server push message".
     * The specific event goes into the label, and the pack and ticket ids go into params.
     */
    private fun trackServerPushEvent(eventAction: String, spamPackId: String, spamTicketId: String) {
        val params = mapOf(
            "spam pack id" to spamPackId,
            "spam ticket id" to spamTicketId
        )

        trackEvent(
            "Catalog",
            "Server push message",
            eventAction,
            params
        )
    }

    override fun trackServerPushReceived(packId: String, ticket: String) {
        trackServerPushEvent(
            "Received server push",
            packId,
            ticket
        )
    }

    override fun trackServerPushOpened(packId: String, ticket: String) {
        trackServerPushEvent(
            "Opened server push",
            packId,
            ticket
        )
    }

    override fun trackServerPushDismissed(packId: String, ticket: String) {
        trackServerPushEvent(
            "Dismissed server push",
            packId,
            ticket
        )
    }

    override fun logPaymentChosen(id: Long) {
        trackPaymentEvent(id, "payment type chosen")
    }

    override fun logPaymentAttempt(id: Long, isBook: Boolean) {
        trackBookPaymentEvent(id, "payment attempt", isBook)
    }

    /**
     * The closure receives the id, the basket id and the user id. The method itself returns
     * immediately.
     */
    override fun logPaymentCompleted(id: Long, basketId: Long, itemType: PurchaseItemType, userId: Long) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplLogPaymentCompletedInlinedLaunchBookEventTrackClosure(
                id, this, id, basketId, userId
            )
        )
    }

    override fun onPaymentFailed(
        id: Long,
        cancelEitherError: Either<Unit, Int>,
        needToCleanPaymentValues: Boolean,
        itemType: PurchaseItemType
    ) {
        // The closure receives the Either describing the cancel or error and the flag that says
        // whether payment values should be cleaned up.
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplOnPaymentFailedInlinedLaunchBookEventTrackClosure(
                id, itemType, this, id, cancelEitherError, needToCleanPaymentValues
            )
        )
    }

    override fun logViewPaymentTypes(id: Long, isBook: Boolean) {
        trackBookPaymentEvent(id, "view payment types", isBook)
    }

    override fun logChangePaymentTypes(id: Long, isBook: Boolean) {
        trackBookPaymentEvent(id, "change payment type", isBook)
    }

    /**
     * Callers pass their isBook flag through as isSubscription. Changing its meaning here affects
     * the logPaymentAttempt, logViewPaymentTypes and logChangePaymentTypes paths together.
     */
    private fun trackBookPaymentEvent(bookId: Long, action: String, isSubscription: Boolean) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackPuchaseEventInlinedLaunchBookEventTrackClosure(
                bookId, this, bookId, isSubscription, action
            )
        )
    }

    override fun onPaymentTypeCleared(id: Long) {
        // The action source recorded for the id is appended to "cancel". After
        // setActionFromUpsale(7), clearing payment for 7 sends "cancel from_upsale"; with nothing
        // recorded, String.format renders the null as "cancel null".
        trackPaymentEvent(id, java.lang.String.format("%s %s", "cancel", getActionFrom(id)))
    }

    private fun trackPaymentEvent(bookId: Long, event: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackPaymentEventInlinedLaunchBookEventTrackClosure(bookId, this, bookId, event)
        )
    }

    override fun onBillingClientConnectionFail() {
        trackEvent(EventType.CATEGORY_PAYMENT.categoryName, "fail inapp", "Select payment dialog")
    }

    override fun trackDeeplinkFrom(from: String) {
        trackEvent("Deep links", "Deeplink from", from)
    }

    override fun trackBulkPurchaseAttempt(allIds: List<Long>) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackBulkPurchaseAttemptInlinedLaunchEventTrackClosure(this, this, allIds)
        )
    }

    /**
     * Matches on the tracker's analiticsTag string, not its type, and returns the first match or
     * null.
     */
    internal fun findTrackerByTag(tag: String): AnalyticsTracker? =
        trackers.find { it.analiticsTag == tag }

    override fun setUserParam(paramName: String, paramValue: String?) {
        // After the tag lookup, the tracker's type is checked too. If the tracker tagged
        // "Firebase" is not a FirebaseTracker, or none exists, the property is not set and nothing
        // is logged.
        val firebaseTracker = findTrackerByTag("Firebase") ?: return
        if (firebaseTracker is FirebaseTracker) {
            val firebaseAnalytics = (firebaseTracker).firebaseAnalytics
            firebaseAnalytics.setUserProperty(paramName, paramValue)
            val message = "setUserParam $paramName $paramValue"
            logger.d(message)
        }
    }

    override fun trackQuoteButtonsWasClicked(wasLiked: Boolean) {
        trackEvent(
            "On the screen",
            if (wasLiked) "main_tab_tinder_quote_was_liked_by_button" else "main_tab_tinder_skip_quote_by_button",
            wasLiked.toString()
        )
    }

    override fun trackQuoteWasLiked(wasLiked: Boolean) {
        trackEvent(
            "On the screen",
            if (wasLiked) "main_tab_tinder_quote_was_liked" else "main_tab_tinder_skip_quote",
            wasLiked.toString()
        )
    }

    /**
     * The Litres path takes afOrderId last, while trackBelverexPurchase takes it before the promo
     * values. Both wrap it in their PurchaseSubscriptionType and forward the rest in one common
     * order.
     */
    override fun trackLitresSubscriptionPurchase(
        paymentType: String,
        price: Float,
        dialogFrom: String,
        userId: Long,
        promoPrice: Int?,
        promoCounter: Int?,
        afOrderId: String
    ) {
        trackSubscriptionPurchase(
            paymentType,
            price,
            dialogFrom,
            userId,
            PurchaseSubscriptionType.LitresSubscription(afOrderId),
            promoPrice,
            promoCounter
        )
    }

    override fun trackBelverexPurchase(
        paymentType: String,
        price: Float,
        dialogFrom: String?,
        userId: Long,
        afOrderId: String,
        promoPrice: Int?,
        promoCounter: Int?
    ) {
        trackSubscriptionPurchase(
            paymentType,
            price,
            dialogFrom,
            userId,
            PurchaseSubscriptionType.Belverex(afOrderId),
            promoPrice,
            promoCounter
        )
    }

    /**
     * Runs on the io dispatcher. The closure gets the subscription type, which carries the order
     * id, together with the price and promo details.
     */
    private fun trackSubscriptionPurchase(
        paymentType: String,
        price: Float,
        dialogFrom: String?,
        userId: Long,
        subscriptionType: PurchaseSubscriptionType,
        promoPrice: Int?,
        promoCounter: Int?
    ) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackSubscriptionPurchaseInlinedLaunchEventTrackClosure(
                this,
                paymentType,
                this,
                price,
                dialogFrom,
                userId,
                subscriptionType,
                promoPrice,
                promoCounter
            )
        )
    }

    override fun trackNotificationBanner(action: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackNotificationBannerInlinedLaunchEventTrackClosure(this, this, action)
        )
    }

    /**
     * Always synchronous. The label tells audio TTS ("tts_book") apart from an ebook read by TTS.
     */
    override fun trackTtsEvent(action: String, isAudioTts: Boolean) {
        trackEvent(
            category = "CONTENT_TTS",
            action = action,
            label = if (isAudioTts) "tts_book" else "ebook_with_tts_book"
        )
    }

    override fun trackMySubscriptionClicked() {
        trackEvent(
            category = "On the screen",
            action = "Open_subscription_list_screen",
            label = null
        )
    }

    override fun trackPurchaseError(main: String, detail: String) {
        trackEvent("Purchase status", main, detail)
    }

    override fun trackFollowAlertDialog() {
        trackFriendsEvent("Show follow alert dialog")
    }

    override fun trackFollowAlertDialogAction(action: String) {

        trackFriendsEvent("Follow alert dialog action - $action")
    }

    override fun trackFriendsListShow(listName: String) {
        trackFriendsEvent("Show followers list - $listName")
    }

    override fun trackPublicProfileShow() {
        trackFriendsEvent("Show public profile")
    }

    override fun trackUserSubscription(event: String) {
        trackFriendsEvent("$event user")
    }

    override fun trackShare(action: String, label: String?) {
        trackEvent("On the screen", action, label)
    }

    override fun trackPodcastCard(action: String, label: String) {
        trackEventAsync("Podcast card", action, label)
    }

    override fun trackPostponeActionFromMiniGrid(screenType: String?, isPostpone: Boolean, isHeart: Boolean) {
        val postponeAction = if (isPostpone) "as postponed action" else "as unpostponed action"
        val clickedAction = if (isHeart) "Postpone with heart is clicked" else "Postpone from mini card menu is clicked"
        if (screenType != null) {
            // Returns without tracking when screenType is null. With isHeart false and isPostpone
            // true, the action becomes "Postpone from mini card menu is clicked as postponed
            // action" and screenType is the label.
            trackEventAsync("Catalog", java.lang.String.format("%s %s", clickedAction, postponeAction), screenType)
        }
    }

    override fun trackDownloadFileAttempt(
        artId: Long,
        artType: String,
        fileId: Long?,
        format: String,
        size: Long,
        downloadTimeMs: Long,
        downloadStatus: String,
        isDownloadTypeExport: Boolean,
        sourceInternal: SourceInternal,
        fromFoundation: Boolean,
        linkFetchTimeMs: Long?,
        failureInfo: DownloadFailureInfo?,
        failureStage: DownloadFailureStage?,
    ) {
        val fromFoundationString = if (fromFoundation) "foundation" else "catalit"
        val downloadTypeString = if (isDownloadTypeExport) "export" else "download"
        val source = sourceInternal.nameParam
        // Time and speed are reported for successful attempts, and for failures only when the
        // failure happened in the DOWNLOAD stage. A failure while preparing or fetching the link
        // reports zeros.
        val shouldTrackDownloadMetrics = downloadStatus != "fail" || failureStage == DownloadFailureStage.DOWNLOAD
        val formattedDownloadTime = if (shouldTrackDownloadMetrics) {
            // formatPrice divides by 1000 and keeps two decimals, so 1234 becomes "1.23" and 1500
            // becomes "1.5".
            formatPrice(downloadTimeMs)
        } else {
            "0"
        }
        // size * 8 divided by milliseconds. For 1,000,000 bytes in 2000 ms this gives 4000, using
        // integer division. A zero size or zero time yields 0 instead of dividing.
        val speed = if (shouldTrackDownloadMetrics && size > 0 && downloadTimeMs > 0) {
            (size * 8) / downloadTimeMs
        } else {
            0L
        }
        // Link fetch time applies only to the foundation stack. A null time is formatted as "0".
        val formattedMetaTime = if (fromFoundation) formatPrice(linkFetchTimeMs ?: 0L) else "0"
        // Failure data is cut to its first 500 characters before being sent.
        val truncatedData = failureInfo?.data?.take(500)
        val failedStage = failureStage?.let {
            when (it) {
                DownloadFailureStage.PREPARE -> "prepare"
                DownloadFailureStage.LINK_FETCH -> "link_fetch"
                DownloadFailureStage.DOWNLOAD -> "download"
            }
        }
        val failedCategory = failureInfo?.category?.let {
            when (it) {
                DownloadFailureCategory.NETWORK -> "network"
                DownloadFailureCategory.SERVER -> "server"
                DownloadFailureCategory.CLIENT -> "client"
                DownloadFailureCategory.LOCAL -> "local"
                DownloadFailureCategory.UNKNOWN -> "unknown"
            }
        }

        // Sent synchronously through AnalyticManager only, not through the trackers list. Null
        // failure fields become empty strings. A null fileId becomes the text "null" because
        // Long?.toString() is used.
        analyticManager.trackEvent(
            "download_file_attempt",
            mapOf(
                "art_id" to artId,
                "art_type" to artType,
                "file_id" to fileId.toString(),
                "format" to format,
                "size" to size.toString(),
                "download_time" to formattedDownloadTime,
                "download_status" to downloadStatus,
                "download_type" to downloadTypeString,
                "source_internal" to source,
                "stack" to fromFoundationString,
                "download_speed" to speed,
                "link_fetch_time" to formattedMetaTime,
                "failed_stage" to failedStage.orEmpty(),
                "failed_data" to truncatedData.orEmpty(),
                "failed_reason" to failedCategory.orEmpty(),
            )
        )
    }

    override fun trackSequencePurchaseAttempt(sequenceId: Long, isNewCheckout: Boolean) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackSequencePurchaseAttemptInlinedLaunchEventTrackClosure(this, this, sequenceId, isNewCheckout)
        )
    }

    override fun trackSequencePurchaseSuccess(
        itemId: Long,
        basketIds: LongSparseArray<Long>,
        item: AnalyticPurchaseItem.OneTime.Bulk,
        paymentType: String?,
        userId: Long
    ) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackSequencePurchaseSuccessInlinedLaunchEventTrackClosure(
                this, this, paymentType, item,
                basketIds, userId, itemId
            )
        )
    }

    /**
     * A pay-per-download purchase goes to the Appsflyer trackers only, with the purchase fields
     * that purchaseEventParams names; its order id is the label.
     */
    override fun trackPurchaseSuccessPpd(userId: Long, analyticPurchaseItem: AnalyticPurchaseItem.OneTime) {
        // The Appsflyer fields are built inline here: the revenue is the final price as a string,
        // the currency comes from the network provider, and the user id is hashed with the SHA-256
        // use case.
        val params = mapOf<String, Any>(
            "af_revenue" to analyticPurchaseItem.finalPrice.toString(),
            "af_content_type" to analyticPurchaseItem.contentType,
            "af_order_id" to analyticPurchaseItem.orderId,
            "af_currency" to networkDependencyProvider.currency.currencyCode,
            "af_customer_user_id" to userId.toHashedCustomerUserId(sha256UseCase),
        )
        // One coroutine is launched per Appsflyer tracker. Each receives the same params, the
        // item's order id and an empty string.
        trackers.filterIsInstance<AppsflyerTracker>().forEach { tracker ->
            applicationScope.launch(
                dispatcher,
                block = AppAnalyticsImplTrackPurchaseSuccessPpdLambdaInlinedLaunchEventTrackClosure0x1(
                    this, tracker, params, analyticPurchaseItem.orderId, "", this
                )
            )
        }
    }

    internal fun trackFirstPurchase(
        currency: Currency,
        products: Map<Long, TrackedProduct>,
        orderId: String,
        basketIds: LongSparseArray<Long>?,
        item: AnalyticPurchaseItem.OneTime.Bulk?,
        paymentType: String?,
        userId: Long?
    ) {
        val preferences = LTPreferences.getInstance()
        // The same preference key is read and cleared by trackPurchase. Whichever path runs first
        // after install claims the first purchase, and this method then does nothing for later
        // purchases.
        if (preferences.getBoolean("LTPurchaseManager.is_first_purchase", true)) {
            preferences.putBoolean("LTPurchaseManager.is_first_purchase", false)
            val params = purchaseEventParams(
                PurchaseValue.MultipleProducts(products, basketIds, item),
                currency,
                orderId,
                paymentType,
                userId?.toHashedCustomerUserId(sha256UseCase)
            )
            // Only the Appsflyer and Firebase trackers get the first_purchase event; GA is
            // skipped.
            trackers.forEach { tracker ->
                if (tracker is AppsflyerTracker || tracker is FirebaseTracker) {
                    tracker.trackEvent(Event(params, "first_purchase", "", "", ""))
                }
            }
        }
    }

    /**
     * Sends a purchase event to Appsflyer for every product and returns the order id of the first one
     */
    internal fun trackAppsflyerPurchases(
        currency: Currency,
        products: Map<Long, TrackedProduct>,
        basketIds: LongSparseArray<Long>?,
        paymentType: String?,
        userId: Long?
    ): String {
        // The user id is hashed once, and the result is reused for every product in the loop.
        val hashedUserId = userId?.toHashedCustomerUserId(sha256UseCase)
        var firstOrderId = ""
        for ((productId, product) in products) {
            // Each product gets its own random order id. Three products yield three af_purchase
            // events with three different ids, and the first one generated is returned. Which id
            // that is follows the map's iteration order.
            val orderId = UUIDGenerator.generateId().toString()
            if (firstOrderId.isEmpty()) {
                firstOrderId = orderId
            }
            // The basket id for the product is looked up by product id. It stays null when
            // basketIds is null or has no entry for that product.
            val basketId = basketIds?.get(productId)?.toString()
            val params = purchaseEventParams(
                PurchaseValue.Product(product, basketId),
                currency,
                orderId,
                paymentType,
                hashedUserId
            )
            trackers.forEach { tracker ->
                if (tracker is AppsflyerTracker) {
                    tracker.trackEvent(Event(params, "af_purchase", "", "", ""))
                }
            }
        }
        // Returns an empty string when products is empty, because no id was generated.
        return firstOrderId
    }

    /**
     * Cancelling a job that already finished has no effect. The reference is cleared either way.
     */
    override fun cancelMultipleImpressionTimer() {
        impressionJob?.cancel()
        impressionJob = null
    }

    override fun logFreeBookAttempt(id: Long) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplLogFreeBookAttemptInlinedLaunchBookEventTrackClosure(id, this, id)
        )
    }

    override fun onFreeBookSuccess(id: Long) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplOnFreeBookSuccessInlinedLaunchBookEventTrackClosure(id, this, id)
        )
    }

    override fun onFreeBookFailed(id: Long, error: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplOnFreeBookFailedInlinedLaunchBookEventTrackClosure(id, this, id, error)
        )
    }

    override fun trackAppError(category: String, main: String?, detail: String?) {
        trackEvent(
            category = category,
            action = main,
            label = detail
        )
    }

    override fun logGiftAttempt(id: Long) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplLogGiftAttemptInlinedLaunchBookEventTrackClosure(id, this, id)
        )
    }

    override fun onGiftSuccess(id: Long) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplOnGiftSuccessInlinedLaunchBookEventTrackClosure(id, this, id)
        )
    }

    override fun onGiftFail(id: Long, errorResourceId: Int) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplOnGiftFailInlinedLaunchBookEventTrackClosure(id, this, id, errorResourceId)
        )
    }

    override fun logBelverexCollectionBookAttempt(id: Long) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplLogBelverexCollectionBookAttemptInlinedLaunchBookEventTrackClosure(id, this, id)
        )
    }

    override fun onBelverexCollectionBookFail(id: Long, errorResourceId: Int) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplOnBelverexCollectionBookFailInlinedLaunchBookEventTrackClosure(
                id, this, id, errorResourceId
            )
        )
    }

    override fun onGetBookByBelverexCollectionSuccess(id: Long) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplOnGetBookByBelverexCollectionSuccessInlinedLaunchBookEventTrackClosure(
                id, this, id
            )
        )
    }

    override fun onAutoUserRegisterDialogShown(from: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplOnAutoUserRegisterDialogShownInlinedLaunchEventTrackClosure(this, this, from)
        )
    }

    /**
     * Unlike most methods here, this one suspends. The caller waits on the io dispatcher until the
     * closure has run.
     */
    override suspend fun trackLoadedBooksInListView(
        bookList: List<BookInfoDomain>,
        listName: String?,
        isPostPonedList: Boolean,
    ) {
        withContext(dispatcher, AppAnalyticsImplTrackLoadedBooksInListViewClosure2(bookList, this, listName))
    }

    override fun trackFireBaseSelectionOpened(id: Long, title: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackFireBaseSelectionOpenedInlinedLaunchEventTrackClosure(this, this, title, id)
        )
    }

    /**
     * Two separate events are produced: a GA-side closure is launched here, and
     * trackFireBaseSelectionOpened launches a second coroutine. The two are not ordered against
     * each other.
     */
    override fun trackOpenedSelection(id: Long, title: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackGASelectionOpenedInlinedLaunchEventTrackClosure(this, this, title, id)
        )
        trackFireBaseSelectionOpened(id, title)
    }

    /**
     * Launches GA and Firebase closures as two independent coroutines for the same news item.
     */
    override fun trackOpenedNews(news: News) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackGANewsOpenedInlinedLaunchEventTrackClosure(this, this, news)
        )
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackFireBaseNewsOpenedInlinedLaunchEventTrackClosure(this, this, news)
        )
    }

    override fun trackInAppPushOpen(pushType: String?) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackInAppPushOpenInlinedLaunchEventTrackClosure(this, this, pushType)
        )
    }

    /**
     * As with news, the Firebase and GA sends are separate launches for the same push type.
     */
    override fun trackInAppPushSend(pushType: String?) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackFireBaseInAppPushSendInlinedLaunchEventTrackClosure(this, this, pushType)
        )
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackInAppPushSendInlinedLaunchEventTrackClosure(this, this, pushType)
        )
    }

    override fun trackTapToGenreFromGenres(genreName: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackTapToGenreFromGenresInlinedLaunchEventTrackClosure(this, this, genreName)
        )
    }

    override fun trackTapMoreGenres() {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackTapMoreGenresInlinedLaunchEventTrackClosure(this, this)
        )
    }

    override fun trackTapToAllBooksFromGenre(name: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackTapToAllBooksFromGenreInlinedLaunchEventTrackClosure(this, this, name)
        )
    }

    override fun trackTapBookFromGenreList(id: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackTapBookFromGenreListInlinedLaunchEventTrackClosure(this, this, id)
        )
    }

    override fun trackThematicCollectionTap(id: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackThematicCollectionTapInlinedLaunchEventTrackClosure(this, this, id)
        )
    }

    override fun trackTapAllThematicCollections() {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackTapAllThematicCollectionsInlinedLaunchEventTrackClosure(this, this)
        )
    }

    override fun trackNavigateToSequence(sequenceId: Long?) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackNavigateToSequenceInlinedLaunchEventTrackClosure(this, this, sequenceId)
        )
    }

    /**
     * Any pending impression job is cancelled first, so the open event is not followed by the
     * impressions from the earlier measureMultipleShows call.
     */
    @SuppressLint("VisibleForTests")
    override fun trackOpen(miniBookDomain: BookInfoDomain, position: Int, actionList: String) {
        cancelMultipleImpressionTimer()
        // The hub id is read on the caller's thread before the launch and passed to the closure
        // along with the book itself.
        val hubId = miniBookDomain.hubId
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackOpenInlinedLaunchBookEventTrackClosure(
                hubId, this, miniBookDomain, position, actionList
            )
        )
    }

    @SuppressLint("VisibleForTests")
    override fun trackOpen(bookId: Long, position: Int, actionList: String) {
        cancelMultipleImpressionTimer()
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackOpenInlinedLaunchBookEventTrackClosure2(
                bookId, this, bookId, position, actionList
            )
        )
    }

    override fun trackCouponActivateFail(info: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackCouponActivateFailInlinedLaunchEventTrackClosure(this, this, info)
        )
    }

    override fun trackCouponActivateSuccess(id: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackCouponActivateSuccessInlinedLaunchEventTrackClosure(this, this, id)
        )
    }

    override fun trackTapBookFromList(id: String, listName: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackTapBookFromListInlinedLaunchEventTrackClosure(this, this, id, listName)
        )
    }

    override fun trackTapFullList(name: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackTapFullListInlinedLaunchEventTrackClosure(this, this, name)
        )
    }

    override fun trackAddToCart(miniBookDomain: BookInfoDomain) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackAddToCartInlinedLaunchEventTrackClosure(this, miniBookDomain, this)
        )
    }

    /**
     * Each friends event goes through its own coroutine with the text built by the caller, for
     * example "Show public profile".
     */
    private fun trackFriendsEvent(event: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackFriendsEventInlinedLaunchEventTrackClosure(this, this, event)
        )
    }

    /**
     * Suspends while the mini book is fetched. Returns null when the provider finds no book. Audio
     * status comes from isAnyAudio here, whereas trackOpenProductEvent(book) uses isAudio.
     */
    internal suspend fun getProduct(bookId: Long, position: Int = -1): TrackedProduct? {
        val book = analyticsDependencyProvider.provideGetMiniBookById(bookId) ?: return null
        return toProduct(book.hubId, book.title, book.price, book.basePrice, book.isAnyAudio, position)
    }

    /**
     * Builds the TrackedProduct with chained setters. The price goes through the round(2)
     * extension, the raw price is widened to Double, and content type gets the negated audiobook
     * flag, so true means not audio.
     */
    internal fun toProduct(
        id: Long,
        name: String?,
        price: Float,
        rawPrice: Float,
        audiobook: Boolean,
        position: Int
    ): TrackedProduct =
        TrackedProduct(id).setName(name)
            .setPrice(price.round(2))
            .setPosition(position)
            .setContentType(!audiobook).setRawPrice(rawPrice.toDouble())

    /**
     * Maps payment type names to Appsflyer names, for example "credit card" to "ccard". Any name
     * not listed, and null, map to null.
     */
    internal fun getAppsflyerPaymentType(paymentType: String?): String? {
        return when (paymentType) {
            "account" -> "account"
            "paypal" -> "paypal"
            "sberbank bonus" -> "sberbank_bonus"
            "qiwi wallet" -> "qiwi_wallet"
            "credit card" -> "ccard"
            "yandex money" -> "yandex_money"
            "mcommerce" -> "mcommerce"
            "inapp" -> "inapp"
            else -> null
        }
    }

    internal suspend fun trackOpenProductEvent(category: String, action: String, bookId: Long) {
        // Without a product the event still goes out: the book id becomes the label, and a plain
        // trackEvent replaces trackOpenEvent.
        val product = getProduct(bookId, -1)
        if (product != null) {
            val event = Event(category, action, product.name, null)
            trackers.forEach { tracker ->
                tracker.trackOpenEvent(event, product)
            }
        } else {
            val event = Event(category, action, bookId.toString(), null)
            trackers.forEach { tracker ->
                tracker.trackEvent(event)
            }
        }
    }

    /**
     * Needs no lookup, because the product is built from the given book with position -1.
     */
    internal fun trackOpenProductEvent(category: String, action: String, book: BookInfoDomain) {
        val product = toProduct(book.hubId, book.title, book.price, book.basePrice, book.isAudio, -1)
        val event = Event(category, action, product.name, null)
        trackers.forEach { tracker ->
            tracker.trackOpenEvent(event, product)
        }
    }

    /**
     * Each tracker logs a content view of type "book" with the product attached.
     */
    internal fun trackShowBook(product: TrackedProduct, name: String?) {
        trackers.forEach { tracker ->
            tracker.logContentView("book", name, product)
        }
    }

    internal suspend fun trackPurchase(bookId: Long, paymentType: String?, basketId: Long, userId: Long) {
        val appsflyerPaymentType = getAppsflyerPaymentType(paymentType)
        val preferences = LTPreferences.getInstance()
        // The flag is read before it is cleared, so this call still reports isFirstPurchase as
        // true to every tracker while later calls see false.
        val isFirstPurchase = preferences.getBoolean("LTPurchaseManager.is_first_purchase", true)
        if (isFirstPurchase) {
            preferences.putBoolean("LTPurchaseManager.is_first_purchase", false)
        }
        val editorialId = editorialIdMap?.get(bookId.toString())
        // When the book has an editorial id, the event goes to AnalyticManager once here. The same
        // params are then sent to every tracker inside the loop.
        val editorialParams = if (editorialId != null) {
            buildMap {
                put("id_set", editorialId)
                put("id_book", bookId.toString())
            }.also { analyticManager.trackEvent("editoral_set_payment_success", it) }
        } else {
            null
        }
        // The order id is made per tracker. With bookId 42 and a current time of 123456, GA gets
        // "42123456" while the other trackers each get their own UUID.
        trackers.forEach { tracker ->
            // GA gets a time-based order id, the other trackers a random one
            val orderId = if (tracker.analiticsTag == "GoogleAnalytics") {
                "$bookId${LTTimeUtils.getCurrentTime()}"
            } else {
                UUIDGenerator.generateId().toString()
            }
            // getProduct runs once per tracker, so the book is fetched again on each pass. A null
            // result skips logPurchase for that tracker, but the editorial event is still sent.
            val product = getProduct(bookId, -1)
            if (product != null) {
                tracker.logPurchase(
                    product,
                    getPaymentType(bookId),
                    orderId,
                    appsflyerPaymentType,
                    isFirstPurchase,
                    basketId,
                    userId
                )
            }
            if (editorialParams != null) {
                tracker.trackEvent(
                    Event(editorialParams, "editoral_set_payment_success", "editoral_set_payment_success", "", "")
                )
            }
        }
    }

    override fun trackReferalButtonClick(buttonText: String?) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackGARefClickInlinedLaunchEventTrackClosure(this, this)
        )
    }

    override fun trackBookDownloadError(bookIdWithErrorId: String?) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackBookDownloadErrorInlinedLaunchEventTrackClosure(this, this, bookIdWithErrorId)
        )
    }

    override fun trackLoginFail(params: Map<String, String>) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackLoginFailInlinedLaunchEventTrackClosure(this, this, params)
        )
    }

    override fun trackReloginFailed() {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackReloginFailedInlinedLaunchEventTrackClosure(this, this)
        )
    }

    override fun trackReloginSuccess() {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackReloginSuccessInlinedLaunchEventTrackClosure(this, this)
        )
    }

    override fun trackLoginAttempt(socnet: String?) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackLoginAttemptInlinedLaunchEventTrackClosure(this, this, socnet)
        )
    }

    override fun trackLoginSuccess(socnet: String?) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackLoginSuccessInlinedLaunchEventTrackClosure(this, this, socnet)
        )
    }

    /**
     * Cancels any running impression job before starting the new one, so rapid list updates leave
     * only the newest measurement running.
     */
    override fun measureMultipleShows(bookIds: List<Long>, positions: List<Int>, trackedList: String?) {
        impressionJob?.cancel()
        impressionJob =
            applicationScope.launch(
                dispatcher,
                block = AppAnalyticsImplMeasureMultipleShowsClosure(bookIds, this, positions, trackedList)
            )
    }

    override fun trackShareQuote(textQuote: String?) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackShareQuoteInlinedLaunchEventTrackClosure(this, this, textQuote)
        )
    }

    override fun trackContentLanguagePopup(selectedLanguage: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackContentLanguagePopupInlinedLaunchEventTrackClosure(
                this, this, selectedLanguage
            )
        )
    }

    override fun trackContentLanguagePopupCancel() {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackContentLanguagePopupCancelInlinedLaunchEventTrackClosure(this, this)
        )
    }

    override fun trackContentLanguageChange(language: String) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackContentLanguageChangeInlinedLaunchEventTrackClosure(this, this)
        )
    }

    override fun trackUpsaleShow(postfix: String?) {
        trackUpsaleEvent("show", postfix)
    }

    override fun trackUpsaleExitFromFragment(postfix: String?) {
        trackUpsaleEvent("exit from fragment", postfix)
    }

    override fun trackUpsaleBuyBookAttempt(postfix: String?) {
        trackUpsaleEvent("buy book attempt", postfix)
    }

    override fun trackUpsaleBuyBookSuccess(postfix: String?) {
        trackUpsaleEvent("buy book success", postfix)
    }

    /**
     * All upsale events share this path. The postfix, which combines the book and sequence ids,
     * and the message are handed to one closure.
     */
    private fun trackUpsaleEvent(message: String, bookIdWithSequenceId: String?) {
        applicationScope.launch(
            dispatcher,
            block = AppAnalyticsImplTrackFragmentUpsaleInlinedLaunchEventTrackClosure(
                this, bookIdWithSequenceId, this, message
            )
        )
    }

    companion object {
        /**
         * These maps live in the companion object, so they are shared by every instance and
         * outlive any single one. Each is created on first write, and reads before that return
         * null.
         */
        private var actionFromMap: HashMap<String, String?>? = null
        private var paymentTypeMap: HashMap<String, String?>? = null
        private var editorialIdMap: HashMap<String, String?>? = null

        /**
         * Divides by 1000 and rounds HALF_UP to two decimals, then strips trailing zeros: 2000
         * gives "2", 10000 gives "10" through toPlainString, and 1005 gives "1.01".
         */
        private fun formatPrice(priceKopecks: Long): String {
            val price = BigDecimal(priceKopecks).divide(BigDecimal(1000), 2, RoundingMode.HALF_UP)
            // Zero is handled separately so that every zero input yields "0" with no decimals.
            return (if (price.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else price.stripTrailingZeros()).toPlainString()
        }
    }
}
