/*
 * Declares the contract that purchase code calls to start book, webtoon, sequence, subscription,
 * belverex and paper purchases, gifts, free takes, top-ups and checkout restores, leaving how each
 * is done to implementations. Some calls return a Job that the caller can track or cancel. The
 * SourceInternal overload of purchaseTheBook only converts its source and then delegates to the
 * SourceInternalHistory version, so implementations handle a single source form.
 */
package ru.calvovel.android.purchasecommon.di

import kotlinx.coroutines.Job
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

interface PurchaseDependencyProvider {
    /**
     * Returns a Job, so the caller can observe or cancel the work this starts.
     */
    fun getAsFourBookPresent(bookInfo: BookInfoDomain): Job

    /**
     * contextBookId defaults to null, so it can be omitted when the belverex is bought outside a
     * book screen.
     */
    fun purchaseBelverex(
        classId: Int,
        tariffId: Int,
        basePrice: Float,
        finalPrice: Float,
        monthCount: Int,
        contextBookId: Long? = null,
        source: SourceInternalHistory?,
    )

    /**
     * preferredPaymentMethod may be null; a separate overload below takes no payment method at
     * all.
     */
    fun purchaseTheBook(
        book: BookInfoDomain,
        preferredPaymentMethod: PaymentMethodDomain?,
        source: SourceInternalHistory,
    )

    /**
     * Convenience overload: a null source becomes SourceInternalHistory.unknown and a non-null one
     * is converted with asHistory before calling the two-argument history version.
     */
    fun purchaseTheBook(
        book: BookInfoDomain,
        source: SourceInternal?
    ) {
        purchaseTheBook(book, source?.asHistory() ?: SourceInternalHistory.unknown)
    }
    fun purchaseTheBook(book: BookInfoDomain, source: SourceInternalHistory)

    fun purchasePaperArt(artId: Long, source: SourceInternalHistory)
    fun purchasePaperBook(paperBookId: Long, artId: Long, source: SourceInternalHistory)

    fun restoreCheckout()

    fun getBookAsFree(bookInfo: BookInfoDomain)

    fun getTalleZa(bookInfo: BookInfoDomain): Job

    fun getBookGiftByBelverex(bookInfo: BookInfoDomain, belverex: Belverex)

    fun getBookGiftByToken(bookInfo: BookInfoDomain, offerId: Long, isByBelverex: Boolean)

    fun getRestoreCheckoutAction(): String

    fun isAvailableFourBookPresent(book: BookInfoDomain): Boolean

    fun purchaseWebtoon(
        book: BookInfoDomain,
        chaptersRange: String,
        preferredPaymentMethod: PaymentMethodDomain?,
        source: SourceInternalHistory
    )

    /**
     * contextBookId and inAppName default to null; because source follows contextBookId and has no
     * default, a caller that omits contextBookId must pass source by name.
     */
    fun purchaseSubscription(
        classId: Int,
        tariffId: Int,
        basePrice: Float,
        finalPrice: Float,
        monthCount: Int,
        subscriptionPlanType: SubscriptionPlanTypeDomain?,
        contextBookId: Long? = null,
        source: SourceInternalHistory?,
        inAppName: String? = null,
    )

    fun purchaseBriviTo(
        artId: Long,
        title: String,
        tariffId: Int,
        sourceInternalHistory: SourceInternalHistory
    )

    fun takeBook(
        book: BookInfoDomain,
        source: SourceInternal?
    )

    fun takeBySubscriptionAnalyticsEvent(
        bookInfo: BookInfoDomain,
        sourceInternalHistory: SourceInternalHistory
    )

    fun takeByBelverexAnalyticsEvent(
        bookInfo: BookInfoDomain,
        sourceInternalHistory: SourceInternalHistory
    )

    fun purchaseSequence(
        booksIds: List<Long>,
        bookType: Int,
        sequenceId: Long,
        sequenceTitle: String,
        source: SourceInternal?
    )

    fun startTopUp()


    fun shouldRestoreCheckout(): Boolean
}
