/*
 * Declares the purchase actions the purchase screens need: books, gifts, sequences, subscriptions,
 * webtoons, top-up and Belverex. It also declares query-and-action pairs for restoring a checkout
 * and for tracking pending orders. Several entry points take a SourceInternalHistory for
 * analytics. One default method turns a nullable SourceInternal into that form.
 */
package ru.calvovel.android.purchases.common.di

import kotlinx.coroutines.Job
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain

interface PurchaseDependencyProvider {

    fun getBookGiftByToken(bookInfo : BookInfoDomain, offerId: Long, isByBelverex: Boolean)

    /**
     * Returns a Job, so the caller can cancel or wait for the request; the sibling at 106 does the
     * same.
     */
    fun getTalleZa(bookInfo: BookInfoDomain) : Job

    fun getAsFourBookPresent(bookInfo: BookInfoDomain): Job

    fun getBookAsFree(bookInfo: BookInfoDomain)

    /**
     * contextBookId has a default but source does not, so a caller who leaves out contextBookId
     * must pass source by name.
     */
    fun purchaseBelverex(
        tariffId: Int,
        monthCount: Int,
        contextBookId: Long? = null,
        source: SourceInternalHistory?
    )

    /**
     * Same ordering as purchaseBelverex: omitting contextBookId requires naming source.
     */
    fun purchaseSubscription(
        tariffId: Int,
        monthCount: Int,
        subscriptionPlanType: SubscriptionPlanTypeDomain?,
        contextBookId: Long? = null,
        source: SourceInternalHistory?
    )

    fun purchaseSequence(bookType: Int, sequenceId: Long, source: SourceInternal?)

    /**
     * A null source becomes SourceInternalHistory.unknown; any other source is converted with
     * asHistory. The call then goes to the two-argument overload that takes a
     * SourceInternalHistory.
     */
    fun purchaseTheBook(book: BookInfoDomain, source: SourceInternal?) {
        purchaseTheBook(book, source?.asHistory() ?: SourceInternalHistory.unknown)
    }

    /**
     * Differs from the overload below only by the nullable preferred payment method.
     */
    fun purchaseTheBook(book: BookInfoDomain, preferredPaymentMethod: PaymentMethodDomain?, source: SourceInternalHistory)

    fun purchaseTheBook(book: BookInfoDomain, source: SourceInternalHistory)

    fun purchaseWebtoonChapter(artId: Long, source: SourceInternalHistory)

    fun purchaseWebtoon(artId: Long, chaptersRange: String, source: SourceInternalHistory)

    fun purchaseBriviTo(artId: Long, tariffId: Int, sourceInternalHistory: SourceInternalHistory)

    fun takeBook(book: BookInfoDomain, source: SourceInternal?)

    fun startTopUp()

    fun getBookGiftByBelverex(bookInfo: BookInfoDomain, belverex: Belverex)

    /**
     * Each query in the pairs here and at 151 is meant to be checked before its matching action is
     * run.
     */
    fun shouldRestoreCheckout(): Boolean
    fun restoreCheckout()
    fun getRestoreCheckoutAction(): String

    fun shouldStartPendingOrdersTracking(): Boolean
    fun startPendingOrdersTracking()
}
