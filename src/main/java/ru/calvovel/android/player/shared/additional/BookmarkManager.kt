/*
 * Manages a user's book bookmarks: reads go straight to OldBookmarkRepository, while add, remove
 * and rename subscribe to the repository's Rx observables and report success to registered
 * Delegate listeners. The manager registers itself with the AuthProvider at construction, so a
 * logout clears every stored bookmark, and it acts as the repository's callback, relaying
 * refreshed lists as bookmarks-changed events. Each notification calls removeNulled on the holder
 * before visiting every remaining delegate. Failures of add, remove and rename are only logged, so
 * delegates hear nothing when a request fails.
 */
package ru.calvovel.android.player.shared.additional

import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.models.User
import ru.calvovel.android.logger.Logger
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BookmarkManager(
    authProvider: AuthProvider,
    private val logger: Logger
) : OldBookmarkRepository.Callback, UserAuthDelegate {

    private val delegates = DelegatesHolder<Delegate>()
    /**
     * Built on first access and handed this manager as its callback, which is how
     * bookmarksRefreshed gets called.
     */
    private val bookmarkRepository by lazy {
        OldBookmarkRepository(this, logger)
    }

    init {
        // Registration happens during construction, so login and logout events arrive for as long
        // as the provider holds this manager; no unregister call appears here.
        authProvider.addDelegate(this)
    }

    /**
     * @param bookId book's id
     * @param newBookmarks refreshed bookmarks of the book
     */
    override fun bookmarksRefreshed(bookId: Long, newBookmarks: List<Bookmark>) {
        notifyBookmarksChanged(bookId, newBookmarks)
    }

    override fun userDidLogout(loginUser: User?) {
        // Logout wipes all stored bookmarks rather than only those of one book.
        bookmarkRepository.removeAllBookmarks()
    }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
    }

    override fun userDidLogin() {
    }

    /**
     * Returns true when an add request was subscribed and false when an existing bookmark at the
     * same position was removed instead. onBookmarkStartAdd fires in both cases, before the check.
     * Example: if the book already has a bookmark whose second is 120, adding another with second
     * 120 removes the old one and returns false.
     */
    fun addUserBookmark(bookmark: Bookmark): Boolean {
        notifyBookmarkStartAdd(bookmark)
        // The cached list is read synchronously, so the duplicate check sees only what the cache
        // holds at this moment.
        val bookmarks = bookmarkRepository.getUserListBookmarks(bookmark.bookId, true)
        // A bookmark at the same position toggles it off instead of adding a duplicate
        val foundedBookmark = bookmarks.firstOrNull { it.second == bookmark.second }
        if (foundedBookmark != null) {
            removeBookmark(foundedBookmark)
            return false
        } else {
            // No schedulers are set here, so the work and the onBookmarkAdded callback run
            // wherever the repository's observable runs.
            bookmarkRepository
                .addUserBookmark(bookmark)
                .subscribe(
                    { onAddBookmarkDone(bookmark) },
                    { error ->
                        onAddBookmarkError(error)
                    }
                )
            // True means the request was started, not that it succeeded; a later error is only
            // logged.
            return true
        }
    }

    fun getUserBookmarks(bookId: Long, fromCache: Boolean): Observable<List<Bookmark>> {
        return bookmarkRepository.getUserBookmarks(bookId, fromCache)
    }

    fun getUserListBookmarks(bookId: Long, fromCache: Boolean): List<Bookmark> {
        return bookmarkRepository.getUserListBookmarks(bookId, fromCache)
    }

    fun getBookmarkForLastListen(bookId: Long): Observable<Bookmark> {
        return bookmarkRepository.getBookmarkForLastListen(bookId)
    }

    /**
     * Bridges the Rx call to a coroutine on the io scheduler. An error resumes with null instead
     * of throwing, so callers cannot tell a failure from a null result.
     */
    suspend fun getBookmarkForLastListenSuspend(
        bookId: Long
    ): Bookmark? = suspendCancellableCoroutine { continuation ->
        val subscription = bookmarkRepository.getBookmarkForLastListen(bookId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { bookmark -> continuation.safeResume(bookmark) },
                { error -> continuation.safeResume(null) }
            )

        // Cancelling the coroutine unsubscribes, so the repository request is dropped when the
        // caller goes away.
        continuation.invokeOnCancellation {
            subscription.unsubscribe()
        }
    }


    /**
     * Unlike removal, no schedulers are set, so the rename callback runs on the observable's own
     * thread.
     */
    fun renameBookmark(bookmark: Bookmark?) {
        bookmarkRepository
            .renameBookmark(bookmark)
            .subscribe({ renamedBookmark: Bookmark -> onRenameBookmarkDone(renamedBookmark) }, ::onRenameBookmarkError)
    }

    /**
     * Work runs on the io scheduler and the result is observed on the Android main thread, so
     * onBookmarkRemoved reaches delegates on the main thread.
     */
    fun removeBookmark(bookmark: Bookmark) {
        bookmarkRepository
            .removeBookmark(bookmark)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onRemoveBookmarkDone(bookmark) }, { error -> onRemoveBookmarkError(error) })
    }

    fun addDelegate(delegate: Delegate) {
        delegates.add(delegate)
    }

    fun removeDelegate(delegate: Delegate?) {
        // A null delegate is ignored instead of being passed to the holder.
        if (delegate != null) delegates.remove(delegate)
    }

    fun sendBookmarkForLastListen(bookId: Long) {
        // Despite the method name, this only asks the repository to sync the book's bookmarks.
        bookmarkRepository.syncBookmarks(bookId)
    }

    private fun onAddBookmarkDone(bookmark: Bookmark) {
        notifyBookmarkAdded(bookmark)
    }

    private fun onAddBookmarkError(throwable: Throwable) {
        logger.d(throwable, "Error when send bookmark")
    }

    private fun onRemoveBookmarkDone(bookmark: Bookmark) {
        notifyBookmarkRemoved(bookmark)
    }

    private fun onRemoveBookmarkError(throwable: Throwable) {
        logger.d(throwable, "Error when remove bookmark")
    }

    private fun onRenameBookmarkDone(bookmark: Bookmark) {
        notifyBookmarkRenamed(bookmark)
    }

    private fun onRenameBookmarkError(throwable: Throwable) {
        logger.d(throwable, "Error when rename bookmark")
    }

    private fun notifyBookmarksChanged(bookId: Long, bookmarks: List<Bookmark>) {
        delegates.removeNulled()
        delegates.forAllDo { delegate ->
            delegate.onBookmarksChanged(bookId, bookmarks)
        }
    }

    private fun notifyBookmarkAdded(bookmark: Bookmark) {
        delegates.removeNulled()
        delegates.forAllDo { delegate ->
            dispatchAdded(bookmark, delegate)
        }
    }

    private fun notifyBookmarkStartAdd(bookmark: Bookmark) {
        delegates.removeNulled()
        delegates.forAllDo { delegate ->
            dispatchStartAdd(bookmark, delegate)
        }
    }

    private fun notifyBookmarkRemoved(bookmark: Bookmark) {
        delegates.removeNulled()
        delegates.forAllDo { delegate ->
            dispatchRemoved(bookmark, delegate)
        }
    }

    private fun notifyBookmarkRenamed(bookmark: Bookmark) {
        delegates.removeNulled()
        delegates.forAllDo { delegate ->
            dispatchRenamed(bookmark, delegate)
        }
    }

    private fun dispatchAdded(bookmark: Bookmark, delegate: Delegate) {
        delegate.onBookmarkAdded(bookmark.bookId, bookmark)
    }

    private fun dispatchStartAdd(bookmark: Bookmark, delegate: Delegate) {
        delegate.onBookmarkStartAdd(bookmark.bookId, bookmark)
    }

    private fun dispatchRemoved(bookmark: Bookmark, delegate: Delegate) {
        delegate.onBookmarkRemoved(bookmark.bookId, bookmark)
    }

    private fun dispatchRenamed(bookmark: Bookmark, delegate: Delegate) {
        delegate.onBookmarkRenamed(bookmark.bookId, bookmark)
    }

    /**
     * Every callback receives the book id taken from the bookmark itself. The bookmark parameters
     * are nullable, though this manager always passes non-null values.
     */
    interface Delegate {
        fun onBookmarksChanged(bookId: Long, bookmarks: List<Bookmark>?)
        fun onBookmarkStartAdd(bookId: Long, bookmark: Bookmark?)
        fun onBookmarkAdded(bookId: Long, bookmark: Bookmark?)
        fun onBookmarkRemoved(bookId: Long, bookmark: Bookmark?)
        fun onBookmarkRenamed(bookId: Long, bookmark: Bookmark?)
    }
}
