/*
 * Declares the services a book view holder calls on. They cover questions about a book's state
 * (archived, on a shelf, postponed, got by subscription, purchase or availability check in
 * progress), prices and formatted text for display, and actions such as opening, playing, putting
 * on a shelf or in the archive, deleting files, marking as read and showing dialogs or snackbars.
 * Only declarations appear here, so every result comes from the implementing class.
 */
package ru.calvovel.android.book.ui.holders

import android.content.Context
import android.widget.TextView
import java.text.SimpleDateFormat
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.BookMainInfo

interface BookViewHolderProvider {

    fun isArchiveBook(bookId: Long): Boolean

    fun isBookOnShelf(bookId: Long, shelfId: Long): Boolean

    fun getMinSizeForDeleteAllShelves(): Long

    val belverexPrice: Float

    val isBelverexOfferSkipped: Boolean

    val isUserNeedBelverexTest: Boolean

    val noSequenceId: Long

    fun isNotInListBook(bookId: Long): Boolean

    fun openBook(context: Context, bookId: Long, listName: String?)

    fun openBookCard(ms: BookMainInfo, listName: String?)

    fun openBookExternally(context: Context, book: BookMainInfo, openExternallyFrom: String)

    fun addToSubscrBooks(book: BookMainInfo)

    fun bookIsPostponed(bookId: Long): Boolean

    fun postponeBook(bookId: BookMainInfo)

    fun isBookAvailableForFreeReading(bookMainInfo: BookMainInfo): Boolean

    fun isBookAvailabilityCheckingInProgress(bookId: Long): Boolean

    fun isBookGotBySubscr(book: BookMainInfo): Boolean

    fun shouldShowReadBySubscription(book: BookMainInfo): Boolean

    /**
     * There are two overloads: this one takes the SimpleDateFormat to use, and the next leaves the
     * format to the implementation. Both may return null.
     */
    fun getFormattedDate(notForamattedDate: String, sdf: SimpleDateFormat): String?

    fun getFormattedDate(notForamattedDate: String): String?

    fun playBook(context: Context, book: Book, playPosOpenActivity: Boolean = false)

    fun isBookAvailableBySubscription(book: BookMainInfo): Boolean

    fun isPurchaseInProgress(bookId: Long): Boolean

    fun deleteFiles(book: BookMainInfo, context: Context)

    /**
     * Takes an optional callback that receives the book, and a required runnable. The declaration
     * leaves it to the implementation whether and when either of them runs.
     */
    fun markBookAsRead(
        book: BookMainInfo,
        completeStatus: Int,
        callback: ((book: BookMainInfo) -> Unit)?,
        runnableNeedAfterModify: () -> Unit
    )

    fun showRejectedReasonDialog(reason: String, rejectDate: String)

    fun getActualFinalPrice(bookMainInfo: BookMainInfo): Float

    fun getActualBasePrice(bookMainInfo: BookMainInfo): Float

    fun getTtsAudioBookAsPresent(bookForPresent: BookMainInfo, activityName: String)

    fun needAddAsteriskToPrice(ms: BookMainInfo): Boolean

    fun getAuthorsWithEtc(ms: BookMainInfo): String?

    fun showSubscriptionHasProblemDialog()

    fun showSnack(s: String)

    fun getFormattedDiscountPrice(price: Float, context: Context): CharSequence

    /**
     * startText is nullable, and needAsterisk can come from needAddAsteriskToPrice for the same
     * book.
     */
    fun getFormattedPrice(
        startText: String?,
        price: Float,
        needAsterisk: Boolean,
        context: Context
    ): CharSequence

    fun putBookInShelf(bookId: Long)

    fun putToArchive(bookId: Long, context: Context)

    fun getBookTotalProgress(book: BookMainInfo): Long

    fun getBookTotalTime(book: BookMainInfo): Long

    fun unpostponeBook(bookId: Long)

    /**
     * Writes the format label straight into the given TextView instead of returning text.
     */
    fun initBookFormatLabel(book: BookMainInfo, textView: TextView)
}
