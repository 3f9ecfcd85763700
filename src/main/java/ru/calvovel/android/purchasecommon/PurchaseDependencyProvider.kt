/*
 * Declares the purchase and acquisition actions that other code calls for a book, a book sequence
 * or a subscription, with no implementation here. Most members take a BookInfoDomain plus an
 * analytics source. Plain SourceInternal values are turned into a SourceInternalHistory by the one
 * default purchaseTheBook overload before reaching the history-based version. Other members cover
 * gifts by belverex, TTS copies, analytics events, checkout restoring and top-up.
 */
package ru.calvovel.android.purchasecommon

import kotlinx.coroutines.Job
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.purchasecommon.models.PaymentMethod
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain

interface PurchaseDependencyProvider {

    fun takeBook(book: BookInfoDomain, source: SourceInternal?)

    /**
     * This overload differs from the two-argument history version only by a nullable preferred
     * PaymentMethod.
     */
    fun purchaseTheBook(
        book: BookInfoDomain,
        preferredPaymentMethod: PaymentMethod?,
        source: SourceInternalHistory
    )

    /**
     * Converts the nullable source with asHistory, falling back to SourceInternalHistory.unknown
     * when it is null, so every call ends in the history-based overload.
     */
    fun purchaseTheBook(
        book: BookInfoDomain,
        source: SourceInternal?
    ) = purchaseTheBook(book, source?.asHistory() ?: SourceInternalHistory.unknown)

    fun purchaseTheBook(
        book: BookInfoDomain,
        source: SourceInternalHistory
    )

    fun purchaseSequence(
        booksIds: List<Long>,
        bookType: Int,
        sequenceId: Long,
        sequenceTitle: String,
        source: SourceInternal?
    )

    fun getTtsBook(bookInfo: BookInfoDomain)

    suspend fun getTtsBookSuspend(bookInfo: BookInfoDomain)

    fun getTalleZa(bookInfo: BookInfoDomain)

    /**
     * This is the only get method that returns a Job, so callers can join or cancel the started
     * work.
     */
    fun getAsFourBookPresent(bookInfo: BookInfoDomain): Job

    fun isAvailableFourBookPresent(book: BookInfoDomain): Boolean

    fun getBookAsFree(bookInfo: BookInfoDomain)

    fun getBookGiftByBelverex(bookInfo: BookInfoDomain, belverexId: Long)

    fun getBookGiftByBelverex(bookInfo: BookInfoDomain, belverex: Belverex)

    /**
     * Because source comes after the defaulted contextBookId and has no default itself, positional
     * callers must also pass contextBookId; otherwise source has to be named.
     */
    fun purchaseSubscription(
        classId: Int, basePrice: Float, finalPrice: Float, monthCount: Int,
        subscriptionPlanType: SubscriptionPlanTypeDomain?, contextBookId: Long? = null, source: SourceInternalHistory?
    )

    fun takeByBelverexAnalyticsEvent(
        bookInfo: BookInfoDomain,
        sourceInternalHistory: SourceInternalHistory
    )

    fun takeBySubscriptionAnalyticsEvent(
        bookInfo: BookInfoDomain,
        sourceInternalHistory: SourceInternalHistory
    )

    fun shouldRestoreCheckout(): Boolean
    fun restoreCheckout()
    fun getRestoreCheckoutAction(): String

    fun startTopUp()
}
