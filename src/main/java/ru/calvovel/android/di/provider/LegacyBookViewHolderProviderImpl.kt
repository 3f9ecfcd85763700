package ru.calvovel.android.di.provider

import android.content.Context
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.book.ui.holders.BookViewHolderProvider
import ru.calvovel.android.booklist.di.BookListHolderDependencyProvider
import ru.calvovel.android.checkout.utils.getAuthorsWithEtc
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.managers.LTReadProgressManager
import ru.calvovel.android.player.PlayerDependencyProvider
import ru.calvovel.android.player.event.PlayingItem
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.belverexOneMonthPrice
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.SubscriptionHasProblemsDialog
import ru.calvovel.android.ui.fragments.booklists.SequenceId
import ru.calvovel.android.ui.fragments.booklists.getSourceInternalFromListName
import ru.calvovel.android.ui.fragments.booklists.toMiniBookDomain
import ru.calvovel.android.utils.BookHelper
import ru.calvovel.android.utils.BookPriceTextBuilder
import ru.calvovel.android.utils.SubscriptionHelper
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.isAllPaymentsEnabledForGpBuild

/**
 * The legacy list holders' provider (my books' shelf and search rows, [BookViewHolderProvider] of
 * book.ui.holders): the holders pass the BookMainInfo they show, and each action goes to the app's
 * own helpers, or to the list provider of the newer holders ([books]) with the book as its domain
 * model.
 */
internal class LegacyBookViewHolderProviderImpl(
    private val context: Context,
    private val books: ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider,
    private val purchases: PurchaseDependencyProvider,
    private val holderDependencies: BookListHolderDependencyProvider,
    private val playerDependencyProvider: PlayerDependencyProvider,
    private val playAudioBookScenario: PlayAudioBookScenario,
    private val postponeBookScenario: PostponeBookScenario,
    private val eBookLauncher: EBookLauncher,
    private val appNavigator: AppNavigator,
    private val remoteConfig: RemoteConfig,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io()),
) : BookViewHolderProvider {

    override fun isArchiveBook(bookId: Long): Boolean = BookHelper.isArchiveBook(bookId)

    override fun isBookOnShelf(bookId: Long, shelfId: Long): Boolean =
        bookId in BookShelvesManager.getBookIdsForShelf(shelfId)

    /**
     * On a shelf's own list the book stands on that shelf, so "delete from all lists" is offered
     * once it stands on more than this one.
     */
    override fun getMinSizeForDeleteAllShelves(): Long = 1L

    override val belverexPrice: Float
        get() = remoteConfig.belverexOneMonthPrice()

    /** Nothing in the app lets the reader skip the belverex offer, so it is never skipped. */
    override val isBelverexOfferSkipped: Boolean
        get() = false

    /** The offer is for readers who have no belverex yet. */
    override val isUserNeedBelverexTest: Boolean
        get() = holderDependencies.getBelverex() == null

    override val noSequenceId: Long
        get() = SequenceId.NO_SEQUENCE_ID

    override fun isNotInListBook(bookId: Long): Boolean = BookHelper.isNotInListBook(bookId)

    override fun openBook(context: Context, bookId: Long, listName: String?) = books.openBook(context, bookId, listName)

    override fun openBookCard(ms: BookMainInfo, listName: String?) =
        appNavigator.openBookCardFragment(ms.hubId, true, listName.getSourceInternalFromListName(), ms.isAnyAudio, listName, ms.isAdultContent)

    /** The launcher hands a book that the app does not read itself (an epub it cannot open) to another app. */
    override fun openBookExternally(context: Context, book: BookMainInfo, openExternallyFrom: String) =
        eBookLauncher.openBookAsync(book.hubId, openExternallyFrom)

    /** Takes the book by the belverex collection, as a subscription book is taken. */
    override fun addToSubscrBooks(book: BookMainInfo) {
        purchases.getTalleZa(book.toMiniBookDomain())
    }

    override fun bookIsPostponed(bookId: Long): Boolean = BookHelper.isPostponed(bookId)

    override fun postponeBook(bookId: BookMainInfo) = postponeBookScenario(bookId.toMiniBookDomain(), SourceInternal.Unknown)

    override fun isBookAvailableForFreeReading(bookMainInfo: BookMainInfo): Boolean =
        BookHelper.isBookAvailableForFreeReading(bookMainInfo)

    /** Nothing in the app checks a book's availability in the background, so no check is ever in progress. */
    override fun isBookAvailabilityCheckingInProgress(bookId: Long): Boolean = false

    override fun isBookGotBySubscr(book: BookMainInfo): Boolean = SubscriptionHelper.isBookGotBySubscr(book)

    override fun shouldShowReadBySubscription(book: BookMainInfo): Boolean =
        OperatorSubscriptionHelper.shouldShowReadByOperatorSubscription(book.toMiniBookDomain())

    override fun getFormattedDate(notForamattedDate: String, sdf: SimpleDateFormat): String? =
        Utils.getFormattedDate(notForamattedDate, sdf, null).ifEmpty { null }

    override fun getFormattedDate(notForamattedDate: String): String? =
        getFormattedDate(notForamattedDate, SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()))

    override fun playBook(context: Context, book: Book, playPosOpenActivity: Boolean) {
        scope.launch { playAudioBookScenario(bookId = book.hubId, openPlayer = playPosOpenActivity) }
    }

    override fun isBookAvailableBySubscription(book: BookMainInfo): Boolean = SubscriptionHelper.isBookAvailableBySubscription(book)

    override fun isPurchaseInProgress(bookId: Long): Boolean = books.isPurchaseInProgress(bookId)

    override fun deleteFiles(book: BookMainInfo, context: Context) = books.deleteFiles(book.toMiniBookDomain(), context)

    override fun markBookAsRead(
        book: BookMainInfo,
        completeStatus: Int,
        callback: ((book: BookMainInfo) -> Unit)?,
        runnableNeedAfterModify: () -> Unit
    ) {
        val marked = book
        LTReadProgressManager.markBookAsRead(book.hubId, completeStatus, object : LTReadProgressManager.MarkAsReadCallback {
            override fun onError() = Unit

            // (the callback is handed the book the holder shows)
            override fun onSuccess(book: MiniBookDomain) {
                callback?.invoke(marked)
                runnableNeedAfterModify()
            }
        })
    }

    override fun showRejectedReasonDialog(reason: String, rejectDate: String) = books.showRejectedReasonDialog(reason, rejectDate)

    override fun getActualFinalPrice(bookMainInfo: BookMainInfo): Float = books.getActualFinalPrice(bookMainInfo.toMiniBookDomain())

    override fun getActualBasePrice(bookMainInfo: BookMainInfo): Float = books.getActualBasePrice(bookMainInfo.toMiniBookDomain())

    /** The robovoice audiobook is given as the four-book present. */
    override fun getTtsAudioBookAsPresent(bookForPresent: BookMainInfo, activityName: String) {
        purchases.getAsFourBookPresent(bookForPresent.toMiniBookDomain())
    }

    /** As the store's prices: a book without an in-app product in a build that lacks all payments. */
    override fun needAddAsteriskToPrice(ms: BookMainInfo): Boolean = !isAllPaymentsEnabledForGpBuild() && ms.inAppName == null

    override fun getAuthorsWithEtc(ms: BookMainInfo): String? = ms.toMiniBookDomain().getAuthorsWithEtc(context)

    override fun showSubscriptionHasProblemDialog() =
        LTDialogManager.getInstance().showDialog(SubscriptionHasProblemsDialog.newBuilder().build())

    override fun showSnack(s: String) = Utils.showSnackbarMessage(s)

    override fun getFormattedDiscountPrice(price: Float, context: Context): CharSequence =
        getFormattedPrice(null, price, false, context)

    override fun getFormattedPrice(startText: String?, price: Float, needAsterisk: Boolean, context: Context): CharSequence =
        BookPriceTextBuilder().apply { startText?.let { setStartText(it) } }.addAsterisk(needAsterisk).setPrice(price).build(context)

    override fun putBookInShelf(bookId: Long) = books.putBookInShelf(bookId, SourceInternal.Unknown)

    override fun putToArchive(bookId: Long, context: Context) = books.putToArchive(bookId, context, false)

    /** Where the listener stands in the whole book: its length less what is left from the saved position. */
    override fun getBookTotalProgress(book: BookMainInfo): Long =
        PlayingItem.createFromBook(book, playerDependencyProvider)?.let {
            it.totalDuration - it.totalCurrentChaptersLeft - (it.currentChapterDuration - it.currentChapterProgress)
        } ?: 0L

    override fun getBookTotalTime(book: BookMainInfo): Long = playerDependencyProvider.getBookTotalTime(book).toLong()

    override fun unpostponeBook(bookId: Long) = LTBookListManager.getInstance().postponedBookList.unpostponeBook(bookId)

    override fun initBookFormatLabel(book: BookMainInfo, textView: TextView) =
        ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider.initBookFormatLabel(book.toMiniBookDomain(), textView)
}
