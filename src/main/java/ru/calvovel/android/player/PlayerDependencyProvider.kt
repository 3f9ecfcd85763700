/*
 * Declares the services the player code calls but does not implement: loading books, picking the
 * next podcast episode, tracking progress and finishing, subscription and upsale checks, and
 * notification and intent setup. Implementations supply all of it, and the interface holds no
 * state beyond one constant.
 */
package ru.calvovel.android.player

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.BookMediaGroup
import ru.calvovel.android.core.models.downloader.ServerBookSources

import rx.Observable

interface PlayerDependencyProvider {

    fun isNumeric(possibleNumber: String): Boolean
    fun openPermissionActivity()
    fun playPodcastEpisode(context: Context?, episode: BookMainInfo)
    /**
     * The result is a nullable BookMainInfo, so callers must handle a null episode.
     */
    fun getNextEpisodeToBuy(
        podcastId: Long,
        order: BooksRequestSortOrder
    ): BookMainInfo?

    fun getBookTotalTime(book: BookMainInfo): Int
    /**
     * The two callback overloads pass a BookMainInfo to function, and the second also takes a
     * fields array.
     */
    fun loadBook(bookId: Long, function: (BookMainInfo) -> Unit)
    fun loadBook(bookId: Long, fields: Array<String>, function: (BookMainInfo) -> Unit)
    /**
     * Unlike the overloads above, this one returns an rx Observable of the full Book and takes a
     * cache flag.
     */
    fun loadBook(bookId: Long, cache: Boolean): Observable<Book>
    fun getChapterTotal(book: Book, chapter: Int): Int
    fun isCarUiMode(context: Context): Boolean
    fun createContentIntent(context: Context): PendingIntent
    fun isBookAvailableBySubscription(book: BookMainInfo): Boolean
    fun tryToShowUpsale(bookId: Long)

    fun getListeningChapterProgress(book: BookMainInfo): Int
    fun showSubscriptionHasProblemDialog()
    fun getAudioPlayerChannel(notificationManager: NotificationManager): NotificationChannel?
    fun getNextEpisodeToListen(
        podcastId: Long,
        needRepeatEpisode: Boolean,
        order: BooksRequestSortOrder,
        episodeId: Long
    ): BookMainInfo?

    fun getPlayerIntent(): Intent
    /**
     * Both inputs and the result are nullable.
     */
    fun generateServerBookSources(
        bookMediaGroup: List<BookMediaGroup>?,
        book: Book?
    ): ServerBookSources?

    fun updateBookReadProgress(bookId: Long, max: Int)
    fun markAsFinished(book: BookMainInfo)
    fun needAudioEncrypt(book: BookMainInfo): Boolean

    fun showAudioFragmentPush(context: Context, bookId: Long)
    fun provideMyBooksObservable(): Observable<List<BookMainInfo>>
    fun closeNotification(context: Context?)

    companion object {
        const val REQUEST_CODE = 3737
    }
}
