/*
 * Supplies the player modules with app-side services: book loading, chapter lengths and progress,
 * podcast episode order, intents, notifications and stored progress. Books come from the local
 * database or a server request as Book and are wrapped in BookInfoWrapper. deliverBook then hands
 * them to callers on the main thread after loading on the io scheduler. Chapter data comes from
 * generateServerBookSources. When AudioPlayerInteractor is playing the same book, its live
 * duration and progress take precedence. Database writes also run on io, and the my-books list is
 * told on the main thread only after they succeed.
 */
package ru.calvovel.android.di.provider

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.core.classifier.enums.BookDrmType
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.BookMediaGroup
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.MyBookMainInfo
import ru.calvovel.android.core.models.downloader.ServerBookSources
import ru.calvovel.android.core.models.downloader.ServerChapterSource
import ru.calvovel.android.core.wrappers.BookInfoWrapper
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.notifications.NotificationChannelManager
import ru.calvovel.android.player.AudioFragmentHelper
import ru.calvovel.android.player.AudioPlayerInteractor
import ru.calvovel.android.player.PlayerDependencyProvider
import ru.calvovel.android.player.additional.BookRepository
import ru.calvovel.android.player.shared.SharedPlayerDependencyProvider
import ru.calvovel.android.playerx.services.player.PlayerXService
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.SubscriptionHasProblemsDialog
import ru.calvovel.android.utils.BookHelper
import ru.calvovel.android.utils.SubscriptionHelper
import ru.calvovel.android.utils.Utils
import ru.calvovel.catalit.LTCatalitClient
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

internal class PlayerDependencyProviderImpl(
    private val resourceUrlGenerator: BookCoverUrlGenerator,
) : SharedPlayerDependencyProvider, PlayerDependencyProvider, KoinComponent {
    /**
     * Resolved from Koin on first use, which is the server branch of loadBook, where its currency
     * code goes into the request.
     */
    private val currencyManager by inject<LTCurrencyManager>()
    /**
     * Shared by every server request to turn the response model into a Book.
     */
    private val gson = Gson()

    /**
     * Read anew on each access from the core dependency storage, so methods use whatever context
     * is stored at that moment.
     */
    private val context: Context
        get() = CoreDependencyStorage.getCoreDependency().context

    override fun generateHighQualityImageUrl(bookId: Long): ArtCover =
        resourceUrlGenerator.generateHighQualityImageUrl(bookId)

    override fun getPlayerXServiceClass(): Class<*> = PlayerXService::class.java

    override fun isNumeric(possibleNumber: String): Boolean = Utils.isNumeric(possibleNumber)

    /**
     * MainActivity asks for the storage permission that Android Auto playback needs.
     */
    override fun openPermissionActivity() {
        val intent = Intent(context, MainActivity::class.java)
        // This flag lets the activity start even when the stored context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun playPodcastEpisode(context: Context?, episode: BookMainInfo) {
        // The context argument is ignored; playback starts by the episode's hub id alone.
        AudioPlayerInteractor.getInstance().play(episode.hubId)
    }

    /**
     * The first episode of the podcast in the given order that is not purchased yet.
     */
    override fun getNextEpisodeToBuy(podcastId: Long, order: BooksRequestSortOrder): BookMainInfo? =
        getPodcastEpisodes(podcastId, order).firstOrNull { !it.isPurchased }?.let { BookInfoWrapper(it) }

    override fun getBookTotalTime(book: BookMainInfo): Int {
        // A stored non-zero duration wins. Otherwise chapter seconds are summed, with missing
        // chapters counted as 0, so chapters of 300 s, 420 s and one missing give 720. No media
        // groups or no book gives 0.
        if (book.duration != 0L) return book.duration.toInt()
        val sources = generateServerBookSources(book.book?.bookMediaGroups?.toList(), book.book) ?: return 0
        return (0 until sources.audioNumChapters).sumOf { sources.getAudioChapter(it)?.seconds ?: 0L }.toInt()
    }

    override fun loadBook(bookId: Long, function: (BookMainInfo) -> Unit) {
        // Passes cache = true, so a stored book is used before any network request.
        deliverBook(loadBook(bookId, true), function)
    }

    /**
     * The fields are asked from the server, so the book is not taken from the database.
     */
    override fun loadBook(bookId: Long, fields: Array<String>, function: (BookMainInfo) -> Unit) {
        deliverBook(loadBook(bookId, false), function)
    }

    /**
     * With cache the stored book is used when there is one; otherwise the book is requested from
     * the server.
     */
    override fun loadBook(bookId: Long, cache: Boolean): Observable<Book> {
        // The request starts only when something subscribes. Each subscription therefore sends its
        // own request.
        val fromServer = Observable.create(Observable.OnSubscribe<Book> { subscriber ->
            LTCatalitClient.getInstance().requestBook(bookId.toString(), currencyManager.currency.currencyCode,
                { response ->
                    if (!subscriber.isUnsubscribed) {
                        // Only the first book of the response is emitted. The JSON round trip
                        // copies it into a Book by matching field names.
                        response.books?.firstOrNull()?.let { subscriber.onNext(gson.fromJson(gson.toJson(it), Book::class.java)) }
                        // Completion is sent even when the response held no book. deliverBook then
                        // never calls its callback.
                        subscriber.onCompleted()
                    }
                },
                { errorCode, errorMessage ->
                    if (!subscriber.isUnsubscribed) {
                        // The error text carries the book id with the server's code and message,
                        // and goes to the error log in deliverBook.
                        subscriber.onError(IllegalStateException("book $bookId: $errorCode $errorMessage"))
                    }
                })
        })
        if (!cache) return fromServer
        // A null from the database switches to the server request, so the network is used only for
        // books not stored.
        return BookRepository.getInstance().getBookFromDb(bookId)
            .flatMap { book -> if (book != null) Observable.just(book) else fromServer }
    }

    override fun getChapterTotal(book: Book, chapter: Int): Int {
        val playingItem = AudioPlayerInteractor.getInstance().playingItem
        // The live chapter duration is used only when the same book and the same chapter are
        // playing. Every other chapter is computed from the media groups.
        if (playingItem != null && playingItem.hubId == book.hubId && chapter == playingItem.currentChapterIndex) {
            return playingItem.currentChapterDuration
        }
        val sources = generateServerBookSources(book.bookMediaGroups?.toList(), book) ?: return 0
        // A chapter the sources do not know returns 0, as do a book without media groups.
        return sources.getAudioChapter(chapter)?.seconds?.toInt() ?: 0
    }

    override fun isCarUiMode(context: Context): Boolean = Utils.isCarUiMode(context)

    override fun createContentIntent(context: Context): PendingIntent =
        PendingIntent.getActivity(context, PlayerDependencyProvider.REQUEST_CODE, getPlayerIntent(),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    override fun isBookAvailableBySubscription(book: BookMainInfo): Boolean =
        SubscriptionHelper.isBookAvailableBySubscription(book)

    /**
     * At the end of a fragment the user is offered the full book by the audio fragment push.
     */
    override fun tryToShowUpsale(bookId: Long) {
        // Books the user already owns get no upsale push.
        if (!BookHelper.isMine(bookId)) {
            AudioFragmentHelper.showAudioFragmentPush(context, bookId)
        }
    }

    override fun getListeningChapterProgress(book: BookMainInfo): Int {
        val playingItem = AudioPlayerInteractor.getInstance().playingItem
        // A playing item of the same book supplies live progress. Otherwise the second value of
        // the stored listen position is used, and 0 when there is none.
        if (playingItem != null && playingItem.hubId == book.hubId) return playingItem.currentChapterProgress
        return book.listenPosition?.second ?: 0
    }

    override fun showSubscriptionHasProblemDialog() {
        LTDialogManager.getInstance().showDialog(SubscriptionHasProblemsDialog.newBuilder().build())
    }

    override fun getAudioPlayerChannel(notificationManager: NotificationManager): NotificationChannel? =
        NotificationChannelManager.getAudioPlayerChannel(notificationManager)

    /**
     * The episode after episodeId in the given order; with needRepeatEpisode the list starts over
     * after the last one.
     */
    override fun getNextEpisodeToListen(
        podcastId: Long,
        needRepeatEpisode: Boolean,
        order: BooksRequestSortOrder,
        episodeId: Long
    ): BookMainInfo? {
        val episodes = getPodcastEpisodes(podcastId, order)
        val index = episodes.indexOfFirst { it.hubId == episodeId }
        // Example: episodes A, B, C and episodeId C give index 2. getOrNull(3) is null, so the
        // result is A with repeat and null without. An unknown episodeId gives index -1 and thus
        // the first episode. An empty list gives null in every case.
        val next = episodes.getOrNull(index + 1) ?: if (needRepeatEpisode) episodes.firstOrNull() else null
        return next?.let { BookInfoWrapper(it) }
    }

    override fun getPlayerIntent(): Intent {
        val intent = Intent(context, MainActivity::class.java)
        // SINGLE_TOP lets a MainActivity already on top receive the intent instead of a new
        // instance being created. The action tells it the player was requested.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.action = "ru.calvovel.android.ui.activities.MainActivity.ACTION_OPEN_PLAYER"
        return intent
    }

    /**
     * Groups of type 1 give entries with chapter -1 and no size or duration; supported audio
     * groups are numbered from 0 within each group; other types are dropped.
     */
    override fun generateServerBookSources(bookMediaGroup: List<BookMediaGroup>?, book: Book?): ServerBookSources? {
        // Either argument missing means no sources at all, and callers treat that as 0 seconds.
        if (bookMediaGroup == null || book == null) return null
        val chapterSources = ArrayList<ServerChapterSource>()
        for (mediaGroup in bookMediaGroup) {
            // The counter restarts for every group. Two audio groups with three and two files are
            // numbered 0, 1, 2, 0, 1.
            var chapterCount = 0
            for (bookMedia in mediaGroup.bookMedias) {
                if (mediaGroup.valueType == 1) {
                    chapterSources.add(ServerChapterSource(bookMedia.mediaId, -1, -1, book.hubId, 0, 0))
                } else if (mediaGroup.valueType in ServerBookSources.audioSupportedGroups) {
                    chapterSources.add(ServerChapterSource(bookMedia.mediaId, chapterCount, mediaGroup.valueType,
                        book.hubId, bookMedia.size, bookMedia.seconds))
                    // Only supported audio entries advance the number, so skipped and type 1
                    // entries leave no gaps.
                    chapterCount++
                }
            }
        }
        return ServerBookSources(chapterSources)
    }

    /**
     * Stores the read percent (100 also marks the book finished) and tells my books about it.
     */
    override fun updateBookReadProgress(bookId: Long, max: Int) {
        // The writes run on the io scheduler. The my-books list is told on the main thread only
        // after both writes succeed; a failure is only logged.
        Observable.fromCallable {
            val booksDao = DatabaseHelper.getInstance().booksDao
            booksDao.updateBookFieldValue(bookId, Book.COLUMN_READ_PERCENT, max)
            if (max == 100) booksDao.updateBookFieldValue(bookId, Book.COLUMN_COMPLETE_STATUS, 1)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ LTBookListManager.getInstance().myBookList.progressChanged(bookId, max) },
                { Timber.e(it, "Failed to store read progress of book %d", bookId) })
    }

    override fun markAsFinished(book: BookMainInfo) {
        val bookId = book.hubId
        Observable.fromCallable {
            // Like updateBookReadProgress, only the complete status is written here. The list
            // update follows only after a successful write.
            DatabaseHelper.getInstance().booksDao.updateBookFieldValue(bookId, Book.COLUMN_COMPLETE_STATUS, 1)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ LTBookListManager.getInstance().myBookList.isFinishedChanged(bookId, 1) },
                { Timber.e(it, "Failed to mark book %d as finished", bookId) })
    }

    override fun needAudioEncrypt(book: BookMainInfo): Boolean =
        book.isAudio && ((book.isMine && (book.isIssuedFromLibrary ||
            book.classifier.hasDrmType(BookDrmType.LITRES) || book.classifier.hasDrmType(BookDrmType.SOFT))) ||
            SubscriptionHelper.isBookAvailableBySubscription(book) && !book.isMine)

    override fun showAudioFragmentPush(context: Context, bookId: Long) {
        // Unlike tryToShowUpsale, this shows the push without checking ownership.
        AudioFragmentHelper.showAudioFragmentPush(context, bookId)
    }

    override fun provideMyBooksObservable(): Observable<List<BookMainInfo>> = Observable.fromCallable {
        // The list is read when the observable is subscribed, not when it is created. A null value
        // gives an empty list.
        LTBookListManager.getInstance().myBookList.books.value.orEmpty().map { MyBookMainInfo(it) }
    }

    override fun closeNotification(context: Context?) {
        // A null context makes this a no-op.
        if (context != null) AudioFragmentHelper.closeNotification(context)
    }

    private fun deliverBook(book: Observable<Book>, function: (BookMainInfo) -> Unit) {
        // A failed load is only logged, so the callback runs only for a book that was actually
        // emitted.
        book.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ function(BookInfoWrapper(it)) }, { Timber.e(it, "Failed to load book") })
    }

    /**
     * Stored episodes of the podcast by serial number, the newest first for NEW.
     */
    private fun getPodcastEpisodes(podcastId: Long, order: BooksRequestSortOrder): List<Book> {
        // A DAO is created on each call from the shared connection source.
        val dao: Dao<Book, Long> = DaoManager.createDao(DatabaseHelper.getInstance().connectionSource, Book::class.java)
        val episodes = dao.queryForEq(Book.COLUMN_PODCAST_PARENT_ID, podcastId)
        // A missing serial number sorts as 0. Serials 3, none and 1 come out as 3, 1, none for NEW
        // and none, 1, 3 otherwise.
        return if (order == BooksRequestSortOrder.NEW) episodes.sortedByDescending { it.podcastSerialNumber ?: 0 }
        else episodes.sortedBy { it.podcastSerialNumber ?: 0 }
    }
}
