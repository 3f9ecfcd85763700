/*
 * Keeps the listening position of the playing book in step between the local database and the
 * server. A five-minute interval saves and sends the position while the provider reports
 * listening. synchronize either does this at once or feeds a PublishSubject debounced by two
 * seconds, and both paths end in syncPositionNow. syncTime fetches the server's last-listen
 * bookmark and checks it against the local one. If it is newer, valid for the playing book and
 * different from the current position, a dialog asks the user whether to jump there through the
 * Callback.
 */
package ru.calvovel.android.player;

import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.downloader.old.repository.book.booksource.ServerChapterSource;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.Bookmark;
import ru.calvovel.android.player.additional.BookRepository;
import ru.calvovel.android.player.additional.BookmarkManager;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

class SyncManager{
    public static final int SYNC_INTERVAL_MINUTES = 5;
    /**
     * Pending server-bookmark request from syncTime; each new call cancels the previous one.
     */
    private Subscription syncSubscription;
    /**
     * Dialog currently shown, or null. It prevents a second dialog from opening while one is
     * visible.
     */
    private AlertDialog syncDialog;
    private PlayingBookInfoProvider bookProvider;

    /**
     * Positions from synchronize(false) pass through this subject, debounced before being saved.
     */
    private PublishSubject<Bookmark> syncSubject;

    /**
     * Supplies the playing book, which may be null, and whether playback is running.
     */
    interface PlayingBookInfoProvider{
        Book getPlayingBook();
        boolean isListening();
    }

    /**
     * Result of comparing the server bookmark with the local one. Only instances with the newer
     * flag set pass the filter in syncTime.
     */
    private class SyncListenTimeData {
        private boolean serverBookmarkNewer;
        private Bookmark serverBookmark;

        public SyncListenTimeData(boolean isServerBookmarkNewer, Bookmark serverBookmark) {
            this.serverBookmarkNewer = isServerBookmarkNewer;
            this.serverBookmark = serverBookmark;
        }

        public boolean isServerBookmarkNewer() {
            return serverBookmarkNewer;
        }

        public Bookmark getServerBookmark() {
            return serverBookmark;
        }
    }

    public SyncManager(@NonNull PlayingBookInfoProvider bookProvider) {
        this.bookProvider = bookProvider;
        initSynchronizeTimer();
        syncSubject = PublishSubject.create();
        // Debounce keeps only the last position of a burst. Three calls within two seconds save
        // just the third, two seconds after it arrives.
        syncSubject.debounce(2, TimeUnit.SECONDS)
                .subscribe(this::syncPositionNow);
    }

    private void initSynchronizeTimer() {
        Timber.d("initSynchronizeTimer");
        // First fires after five minutes and then every five minutes. It saves and sends the
        // position only while the provider reports listening.
        Observable.interval(SYNC_INTERVAL_MINUTES, TimeUnit.MINUTES)
                .subscribe((Long aLong) -> {
                    if (bookProvider.isListening()) {
                        Timber.d("Synchronize book in db on timer");
                        synchronize(true);
                    }
                });
    }

    public void syncTime(Book book, @NonNull Callback callback) {
        Timber.d("Synctime start");
        // local bookmark
        long localBookmarkTime = book.getListenPosition().getLastUpdate().getTime();
        // Used only to make the log lines readable.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        if (syncSubscription != null && !syncSubscription.isUnsubscribed()) {
            syncSubscription.unsubscribe();
        }

        // get server bookmark and compare with local
        syncSubscription = BookmarkManager.getInstance().getBookmarkForLastListen(book.getHubId())
                .map(serverBookmark -> {
                    if(serverBookmark == null){
                        Timber.d("serverBookmark  is null");
                        return new SyncListenTimeData(false, null);
                    }else {
                        // Strictly greater: equal times count as not newer and are filtered out
                        // below.
                        boolean isNewerBookmarkOnServer = serverBookmark.getLastUpdate().getTime() > localBookmarkTime;
                        Timber.d("local bookmark time: " + dateFormat.format(new Date(localBookmarkTime))
                                + " server bookmark time: " + dateFormat.format(serverBookmark.getLastUpdate())
                                + " is server bookmark newer: " + isNewerBookmarkOnServer);
                        return new SyncListenTimeData(isNewerBookmarkOnServer, serverBookmark);
                    }
                })
                .filter(SyncListenTimeData::isServerBookmarkNewer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(syncListenTimeData -> {
                    Timber.d("server bookmark is newer then the local for book - %s", book.getHubId());
                    Book playingBook = bookProvider.getPlayingBook();
                    // The server bookmark is applied only if the requested book is still the one
                    // playing.
                    if(playingBook != null && book.getHubId() == playingBook.getHubId()) {
                        // a broken bookmark is only logged, the user is not offered to go to it
                        Timber.d("check broken bookmark for book - %s", book);
                        Timber.d("chapter index: %s", syncListenTimeData.getServerBookmark().getChapterIndex());
                        Timber.d("chapters in book: %s", playingBook.getServerBookSources().getNumChapters());
                        // Chapter index must lie in the range from 0 to the number of chapters
                        // minus 1.
                        if ((syncListenTimeData.getServerBookmark().getChapterIndex() >= 0)
                                && (syncListenTimeData.getServerBookmark().getChapterIndex() < playingBook.getServerBookSources().getNumChapters())) {
                            ServerChapterSource chapterSource = playingBook.getServerBookSources()
                                    .getChapter(syncListenTimeData.getServerBookmark().getChapterIndex());

                            Timber.d("bookmark second: %s", syncListenTimeData.getServerBookmark().getSecond());
                            Timber.d("chapter second: %s", chapterSource.getSecond());

                            // The second must be non-negative and, when the chapter length is
                            // known (above 0), not past it. For example, with a 600-second chapter
                            // a bookmark at 650 is rejected; with length 0 any non-negative second
                            // passes.
                            if (syncListenTimeData.getServerBookmark().getSecond() >= 0
                                    && (chapterSource.getSecond() <= 0 ||
                                    syncListenTimeData.getServerBookmark().getSecond() <= chapterSource.getSecond())) {
                                // check is new book position equal to current book position, if yes then do nothing
                                if(syncListenTimeData.getServerBookmark().getChapterIndex() == playingBook.getListenPosition().getChapterIndex()
                                        && syncListenTimeData.getServerBookmark().getSecond() == playingBook.getListenPosition().getSecond()) {
                                    Timber.d("positions equals");
                                    return;
                                }else{
                                    Timber.d("offer to user go to new bookmark for book - %s", book);
                                    //we have not broken bookmark, ask user do synchronization
                                    final Bookmark newBookmark = syncListenTimeData.getServerBookmark();
                                    // The chapter is shown 1-based and the second as elapsed time.
                                    // For example, index 2 and 3725 seconds become "3" and
                                    // "1:02:05".
                                    String msg = LitresApp.getInstance().getResources().getString(R.string.book_synctime_popup_message)
                                            .replace("%s1", String.valueOf(newBookmark.getChapterIndex()+1))
                                            .replace("%s2", DateUtils.formatElapsedTime(newBookmark.getSecond()));
                                    AppCompatActivity mainFragment = LitresApp.getInstance().getCurrentActivity();
                                    // Without a current activity no dialog can be shown, so the
                                    // newer server position is dropped.
                                    if(mainFragment == null) return;
                                    if (syncDialog == null) {
                                        AnalyticsHelper.getInstance(LitresApp.getInstance()).trackEvent("Player", "Sync dialog shown", "");
                                        syncDialog = new MaterialAlertDialogBuilder(mainFragment, R.style.DialogStyle)
                                                .setMessage(msg)
                                                .setCancelable(false)
                                                .setOnDismissListener(dialog -> syncDialog = null)
                                                .setPositiveButton(R.string.sync_dialog_yes, (dialog, which) -> {
                                                    AnalyticsHelper.getInstance(LitresApp.getInstance()).trackEvent("Player", "Sync dialog ok", "");
                                                    // Saves the current position at once, then asks the
                                                    // callback to play from the server bookmark.
                                                    synchronize(true);
                                                    callback.playFromSync(book.getHubId(), newBookmark.getChapterIndex(), newBookmark.getSecond());
                                                    syncDialog = null;
                                                })
                                                .setNegativeButton(R.string.sync_dialog_no, (dialog, which) -> {
                                                    AnalyticsHelper.getInstance(LitresApp.getInstance()).trackEvent("Player", "Sync dialog cancel", "");
                                                    // Keeps the local position and pushes it right away.
                                                    synchronize(true);
                                                    syncDialog = null;
                                                })
                                                .create();
                                        syncDialog.show();
                                    }
                                }
                            } else {
                                Timber.w("Broken bookmark! Time of chapter is wrong");
                            }
                        } else {
                            Timber.w("Broken bookmark! There is no such chapter in current book");
                        }
                    }else{
                        Timber.d("there is no book in player");
                    }
                }, e->Timber.e(e, "Try sync listen position error"));
    }

    /**
     * Does nothing without a playing book. now=true saves immediately; otherwise the position goes
     * through the debounced subject.
     */
    void synchronize(boolean now) {
        if(bookProvider.getPlayingBook() == null){
            return;
        }
        Bookmark listenPos = bookProvider.getPlayingBook().getListenPosition();
        if(now) {
            syncPositionNow(listenPos);
        }else {
            if(bookProvider.getPlayingBook() != null){
                syncSubject.onNext(listenPos);
            }
        }
    }

    /**
     * Always writes to the database. A chapter index of -1 is not sent to the server.
     */
    private void syncPositionNow(@NonNull Bookmark bookmark){
        Timber.d("synchronize listen position for book: " + bookmark.getBookId());
        flushInDb(bookmark);
        if(bookmark.getChapterIndex() != -1){
            sendBookmarkToServer(bookmark);
        }
    }

    /**
     * Ignores a bookmark that belongs to another book. Otherwise it stores the bookmark on the
     * playing book and saves the book on the io scheduler without waiting for the result.
     */
    private void flushInDb(Bookmark bookmark) {
        Book playingBook = bookProvider.getPlayingBook();
        if(playingBook == null || bookmark.getBookId() != playingBook.getHubId()) return;
        playingBook.setListenPosition(bookmark);
        BookRepository.getInstance()
                .saveBook(playingBook)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void sendBookmarkToServer(Bookmark bookmark){
        BookmarkManager.getInstance().sendBookmarkForLastListen(bookmark);
    }

    /**
     * Asks the player to start the given book at a chapter index and a second within that chapter,
     * as taken from the server bookmark.
     */
    interface Callback{
        void playFromSync(long bookId, int chapterIndex, int chapterTime);
    }
}
