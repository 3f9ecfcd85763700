/*
 * Declares the app-wide analytics contract. It extends TrackAnalytics and StatisticAnalytics with
 * tracker setup, activity start and stop hooks, and payment, gift, free-book and download
 * tracking. Many calls are keyed by a book id. Setters such as setPaymentType, setActionFrom and
 * the setActionFrom* variants sit beside getters that return nullable strings, so callers of those
 * getters must handle null. Everything is abstract here, so behaviour, threading and storage
 * belong to the implementation.
 */
package ru.calvovel.android.core.analytics

import android.app.Activity
import ru.calvovel.android.core.models.Event
import ru.calvovel.android.core.models.analytic.DownloadFailureInfo
import ru.calvovel.android.core.models.analytic.DownloadFailureStage
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either

interface AppAnalytics : TrackAnalytics, StatisticAnalytics {

    /**
     * userId is nullable here while setUser takes a non-null Long, so trackers can be set up
     * before a user id is known.
     */
    fun initTrackers(userId: Long?)
    fun updateTokenForAppsflyer(token: String?)

    fun onActivityStart(activity: Activity)
    fun onActivityStop(activity: Activity)

    fun trackPurchaseError(main: String, detail: String)

    /**
     * Takes afOrderId before the promo fields, while the subscription purchase call below takes it
     * last and has a non-null dialogFrom. Same-typed arguments swapped positionally would still
     * compile, so named arguments help.
     */
    fun trackBelverexPurchase(
        paymentType: String,
        price: Float,
        dialogFrom: String?,
        userId: Long,
        afOrderId: String,
        promoPrice: Int?,
        promoCounter: Int?
    )

    fun measureMultipleShows(
        bookIds: List<Long>,
        positions: List<Int>,
        trackedList: String?
    )

    fun cancelMultipleImpressionTimer()

    fun trackPostponeActionFromMiniGrid(
        postponeCategory: String?,
        isPostpone: Boolean,
        isHeart: Boolean
    )

    fun getActionFrom(bookId: Long): String?
    fun getActionType(bookId: Long): String?
    fun logPaymentAttempt(id: Long, isBook: Boolean)
    fun logViewPaymentTypes(id: Long, isBook: Boolean)
    fun logChangePaymentTypes(id: Long, isBook: Boolean)
    fun logPaymentChosen(id: Long)
    fun trackLitresSubscriptionPurchase(
        paymentType: String,
        price: Float,
        dialogFrom: String,
        userId: Long,
        promoPrice: Int?,
        promoCounter: Int?,
        afOrderId: String
    )

    fun onFreeBookFailed(id: Long, error: String)
    /**
     * The Either carries either Unit or an Int, so one outcome holds no data and the other holds
     * an Int value. needToCleanPaymentValues is a flag chosen by the caller.
     */
    fun onPaymentFailed(
        id: Long,
        cancelEitherError: Either<Unit, Int>,
        needToCleanPaymentValues: Boolean,
        purchaseType: PurchaseItemType
    )

    fun setPaymentType(bookId: Long, paymentType: String?)
    fun setActionFrom(bookId: Long, clickedFrom: String?)
    fun getPaymentType(bookId: Long): String?
    fun setActionFromMinicard(bookId: Long)
    fun setActionFromFragmentUpsale(bookId: Long)
    fun setActionFromFragment(bookId: Long)
    fun setActionFromProfile(bookId: Long)
    fun setActionFromFullcard(bookId: Long)
    fun setActionFromSequenceCard(bookId: Long)
    fun setActionFromUpsale(bookId: Long)
    fun setActionFromEditorial(bookId: Long, editorialId: Long)
    fun logPaymentCompleted(id: Long, basketId: Long, itemType: PurchaseItemType, userId: Long)
    fun logGiftAttempt(id: Long)
    fun logFreeBookAttempt(id: Long)
    fun logBelverexCollectionBookAttempt(id: Long)
    fun onGetBookByBelverexCollectionSuccess(id: Long)
    fun onFreeBookSuccess(id: Long)
    fun onBelverexCollectionBookFail(id: Long, errorResourceId: Int)
    fun onPaymentTypeCleared(id: Long)
    fun onGiftFail(id: Long, errorResourceId: Int)
    fun onGiftSuccess(id: Long)
    fun trackPodcastCard(action: String, label: String)
    /**
     * There are three overloads of trackEventAsync: plain strings, an Event model, or strings plus
     * a nullable String-to-String params map.
     */
    fun trackEventAsync(category: String, action: String, label: String)
    fun trackEventAsync(event: Event)
    fun trackEventAsync(category: String, action: String, label: String, params: Map<String, String>?)
    fun screenVisible(screen: String?)
    fun screenGone(name: String?)

    @Deprecated("Выпилить и переделать на нормальный подход")
    fun trackFirebaseEvent(event: String, params: Map<String, Any>?)
    fun setUserParam(paramName: String, paramValue: String?)
    fun setUser(userId: Long)
    fun setCurrency(currency: String?)

    fun onBillingClientConnectionFail()
    fun onAutoUserRegisterDialogShown(from: String)

    fun onPaymentInfoConfirmed(id: Long)
    fun trackMySubscriptionClicked()
    /**
     * Of the thirteen parameters, fileId, linkFetchTimeMs, failureInfo and failureStage are
     * nullable. Several adjacent Long and Boolean parameters mean positional mix-ups compile
     * silently.
     */
    fun trackDownloadFileAttempt(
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
        failureStage: DownloadFailureStage?
    )
}
