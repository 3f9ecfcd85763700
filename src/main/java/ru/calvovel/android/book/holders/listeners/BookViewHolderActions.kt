package ru.calvovel.android.book.holders.listeners

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Emitter
import rx.functions.Action1
import ru.calvovel.android.book.ui.holders.BookViewHolderHorizontal
import ru.calvovel.android.book.ui.holders.BookViewHolderHorizontal.AnalyticsActionMiniCard
import ru.calvovel.android.book.ui.holders.BookViewHolderHorizontalAsync
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.managers.LTPreorderManager
import ru.calvovel.android.player.AudioPlayerInteractor
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.ui.fragments.booklists.getSourceInternalFromListName

// Click listeners and menu actions of the legacy book list holders (BookViewHolderHorizontal and its subclasses).

/** "..." button: opens the actions popup. */
class ActionsButtonClickListener(private val holder: BookViewHolderHorizontal) : View.OnClickListener {
    override fun onClick(v: View?) = holder._showActionsPopup()
}

/** Popup item: menu item ids are indexes into mActions. */
class ActionsMenuItemClickListener(private val holder: BookViewHolderHorizontal) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val action = holder.mActions?.getOrNull(item.itemId)?.action ?: return false
        action.run()
        return true
    }
}

/** Cancel button of the download progress. */
class CancelDownloadClickListener(private val holder: BookViewHolderHorizontal) : View.OnClickListener {
    override fun onClick(v: View?) = holder._cancelDownload()
}

/** Main button: runs the first action. */
class MainActionClickListener(private val holder: BookViewHolderHorizontal) : View.OnClickListener {
    override fun onClick(v: View?) = holder.performMainAction()
}

/** Book status area: opens the book card. */
class BookStatusClickListener(private val holder: BookViewHolderHorizontal) : View.OnClickListener {
    override fun onClick(v: View?) {
        val book = holder.mBook ?: return
        holder.bookViewHolderProvider.value.openBookCard(book, holder.listSource)
    }
}

class BuyAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.BUY, book.hubId)
        holder.purchaseDependencyProvider.purchaseTheBook(book)
    }
}

class FreeAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.FREE, book.hubId)
        holder.purchaseDependencyProvider.getTalleZa(book.hubId)
    }
}

/** Takes the book as the four-books offer gift. */
class GiftTakeAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.FOUR_BOOK_GIFT, book.hubId)
        holder.purchaseDependencyProvider.getTalleZa(book.hubId)
    }
}

/** Takes the book as the collection gift. */
class CollectionTakeAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.COLLECTION_GIFT, book.hubId)
        holder.purchaseDependencyProvider.getTalleZa(book.hubId)
    }
}

class GetAsPresentAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        holder.bookViewHolderProvider.value.getTtsAudioBookAsPresent(book, holder.bookSourceName)
    }
}

class RequestAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.LIBARY_REQUEST, book.hubId)
        holder.libraryDependencyProvider.requestTheBook(book.hubId)
    }
}

/** Library book available instantly: the request obtains it. */
class ObtainAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.LIBRARY_OBTAIN, book.hubId)
        holder.libraryDependencyProvider.requestTheBook(book.hubId)
    }
}

class CancelRequestAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.LIBRARY_CANCEL, book.hubId)
        holder.libraryDependencyProvider.cancelRequestBook(book.hubId)
    }
}

/**
 * Library, subscription-free or free-reading books open at once; a subscription book not yet owned is taken by
 * subscription; otherwise the book is downloaded and opened when the download completes.
 */
class DownloadAction(
    private val holder: BookViewHolderHorizontal,
    private val book: BookMainInfo,
    private val readBySubscription: Boolean,
    private val context: Context
) : Runnable {
    override fun run() {
        val provider = holder.bookViewHolderProvider.value
        if (book.isIssuedFromLibrary && !book.isAnyAudio || provider.isBookAvailableForFreeReading(book)) {
            holder.trackAction(AnalyticsActionMiniCard.READ, book.hubId)
            provider.openBook(context, book.hubId, holder.listSource)
        } else if (readBySubscription && !book.isMine) {
            holder.trackAction(AnalyticsActionMiniCard.SUBSCRIPTION, book.hubId)
            holder.purchaseDependencyProvider.getAsSubscriptionBook(book.hubId)
        } else {
            holder.trackAction(AnalyticsActionMiniCard.DOWNLOAD, book.hubId)
            BookViewHolderHorizontal.pendingDownloadBookId = book.hubId
            LTBookDownloadManager.downloadBook(book.hubId, holder.listSource.getSourceInternalFromListName())
        }
    }
}

/** Audio books play, other books open in the reader. */
class ReadAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo, private val context: Context) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.READ, book.hubId)
        val fullBook = book.book
        if (book.isAnyAudio && fullBook != null) {
            holder.bookViewHolderProvider.value.playBook(context, fullBook, false)
        } else {
            holder.bookViewHolderProvider.value.openBook(context, book.hubId, holder.listSource)
        }
    }
}

class ReadExternallyAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        holder.bookViewHolderProvider.value.openBookExternally(holder.mView.context, book, holder.bookSourceName)
    }
}

class PauseAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.PAUSE, book.hubId)
        AudioPlayerInteractor.getInstance().pause()
    }
}

class PostponeAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo, private val context: Context) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.POSTPONE, book.hubId)
        holder.bookViewHolderProvider.value.postponeBook(book)
    }
}

class UnpostponeAction2(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo, private val context: Context) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.UNPOSTPONE, book.hubId)
        holder.bookViewHolderProvider.value.unpostponeBook(book.hubId)
    }
}

/** FREE_READ: removes the holder's (postponed) book from "my books". */
class RemoveFromMyBooksAction(private val holder: BookViewHolderHorizontal) : Runnable {
    override fun run() {
        val book = holder.mBook ?: return
        holder.trackAction(AnalyticsActionMiniCard.UNPOSTPONE, book.hubId)
        holder.bookViewHolderProvider.value.unpostponeBook(book.hubId)
    }
}

class ToShelfAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.ADD_TO_SHELFE, book.hubId)
        holder.bookViewHolderProvider.value.putBookInShelf(book.hubId)
    }
}

class PutToArchiveAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        holder.bookViewHolderProvider.value.putToArchive(book.hubId, holder.mView.context)
    }
}

/** Takes the book off the archive shelf. */
class GetFromArchiveAction(private val book: BookMainInfo) : Runnable {
    override fun run() {
        CoroutineScope(Dispatchers.IO).launch {
            val archiveShelf = BookShelvesManager.getArchiveShelf()
            BookShelvesManager.removeBookFromShelf(book.hubId, null, archiveShelf.id)
        }
    }
}

/** "Delete from all lists". */
class DropShelvesAction(private val book: BookMainInfo) : Runnable {
    override fun run() {
        CoroutineScope(Dispatchers.IO).launch { BookShelvesManager.removeBookFromAllShelves(book.hubId) }
    }
}

/** LTMyBooksViewHolder: removes the book from the holder's shelf. */
class DeleteFromListAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        val shelfId = (holder as? ru.calvovel.android.book.ui.holders.LTMyBooksViewHolder)?.shelfId ?: return
        BookShelvesManager.removeBookFromShelf(book.hubId, null, shelfId)
    }
}

class DeleteFileAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo, private val context: Context) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.DELETE_FILE, book.hubId)
        holder.bookViewHolderProvider.value.deleteFiles(book, context)
    }
}

/** Deletes the downloaded audio fragment of a not purchased book. */
class DeleteFragmentFileAction(private val book: BookMainInfo) : Runnable {
    override fun run() {
        LTBookDownloadManager.deleteBookFragmentFilesBg(book.hubId)
    }
}

/** Toggles read / listened. */
class SetReadStatusAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo, private val context: Context) : Runnable {
    override fun run() {
        holder.trackAction(AnalyticsActionMiniCard.FINISHED_STATE, book.hubId)
        val newStatus = if (book.completeStatusWithSyncState == 0) 1 else 0
        holder.bookViewHolderProvider.value.markBookAsRead(book, newStatus, null) {
            holder.bindInfo(context, book, holder.seriesId)
        }
    }
}

class BookDetailsAction(private val holder: BookViewHolderHorizontal, private val book: BookMainInfo) : Runnable {
    override fun run() {
        holder.bookViewHolderProvider.value.openBookCard(book, holder.listSource)
    }
}

class SubscribeOnReleaseAction(private val book: BookMainInfo) : Runnable {
    override fun run() {
        LTPreorderManager.getInstance().subscribeOnBookRelease(book.hubId)
    }
}

/** Emits the book's number in the series (null when unknown). */
class SeriesIconEmitter(private val holder: BookViewHolderHorizontal, private val seriesId: Long) : Action1<Emitter<Long?>> {
    override fun call(emitter: Emitter<Long?>) {
        emitter.onNext(holder.mBook?.book?.getNumberInSequence(seriesId))
        emitter.onCompleted()
    }
}

/** Shows the series number on the cover. */
class SeriesIconSubscriber(private val holder: BookViewHolderHorizontal) : Action1<Long?> {
    override fun call(number: Long?) {
        val view = holder.mSequenceNumber ?: return
        if (number != null && number > 0) {
            view.text = number.toString()
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}

/** Async inflation of the card: adds the card view, binds the book and reports the bind. */
class InflateFinishedListener(
    private val holder: BookViewHolderHorizontalAsync,
    private val context: Context,
    private val book: BookMainInfo,
    private val shelfId: Long
) : AsyncLayoutInflater.OnInflateFinishedListener {
    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        parent?.addView(view)
        holder.initLayout(holder.mView)
        holder.inflating = false
        holder.bound = true
        holder.bindInfo(context, book, shelfId)
        holder.bindCallback?.onBindFinished(holder)
    }
}
