/*
 * Declares what the book card asks of its host: auth and login, dialogs, price and volume lookups,
 * playback and opening books or chapters, completion and postponed toggles, material downloads and
 * operator subscription checks. The card calls these through the interface alone, so each host
 * supplies its own implementation. Suspend members must run inside a coroutine.
 */
package ru.calvovel.android.bookcard.domain

import android.app.Activity
import android.net.Uri

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.artfiles.AdditionalMaterial
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate

interface BookCardDependencyProvider {

    fun isComposeFeatureHostFragmentShown(): Boolean

    /**
     * Either input may be null, and the result may be null.
     */
    fun formattedPhone(countryCode: String?, phone: String?): UserPhoneNumber?

    fun startAuth(
        sourceInternal: SourceInternal,
        titleRes: Int?,
        needRequestCredential: Boolean
    )

    fun openLoginDialog(currentActivity: Activity)

    fun showWhatIsPodcastDialog()

    fun getBooksActualPrice(book: BookInfoDomain): Float

    /**
     * Returns the updated book, or null when none comes back.
     */
    suspend fun toggleBookCompletionStatus(bookId: Long, completionStatus: Int): BookInfoDomain?

    fun playBook(bookId: Long, forTrial: Boolean, sourceInternal: SourceInternal)

    suspend fun openChapters(book: DetailedBookDomain)

    /**
     * Registers a purchase listener; removePurchaseManagerDelegate is the matching call that takes
     * it off again.
     */
    fun addPurchaseManagerDelegate(purchaseNotifyDelegate: PurchaseNotifyDelegate)

    fun removePurchaseManagerDelegate(purchaseNotifyDelegate: PurchaseNotifyDelegate)

    /**
     * bookId defaults to null, so a caller may pass only the history.
     */
    fun openAdultContentAgeConfirmationDialog(
        bookId: Long? = null,
        sourceInternalHistory: SourceInternalHistory?
    )

    fun getHandledBookVolume(book: DetailedBookDomain): Long

    fun closeCurrentDialog()

    fun downloadAdditionalMaterials(additionMaterial: AdditionalMaterial, uri: Uri)

    suspend fun toggleBookPostponedStatus(book: DetailedBookDomain)

    fun showBlockUserReviewDialog(userId: Long, isReply: Boolean)

    /**
     * webtoonChapterIdToRead defaults to null when a caller leaves it out.
     */
    fun openBook(bookId: Long, webtoonChapterIdToRead :Long? = null)

    fun openBookInLitresApp(bookId: Long)

    /**
     * Answers from the subscription source type alone, with no book involved.
     */
    fun provideDoesUserHaveOperatorSubscription(subscriptionSourceType: String): Boolean

    fun provideIsBookAvailableByOperatorSubscription(bookInfo: BookInfoDomain): Boolean

    fun showOperatorSubscriptionHasProblemDialog()
}
