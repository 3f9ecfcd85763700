/*
 * Process-wide singleton that binds to DownloaderService, forwards book and chapter download
 * requests to it, and relays the service's events to registered delegates. Until the binding
 * callback arrives, and after a disconnect, requests do nothing and queries return false, 0, null
 * or a value built from two zeros. Before each notification the delegate holder is pruned with
 * removeNulled. Most events are then posted to the main looper, but book completion is delivered
 * on the calling thread. Chapter events reach only delegates that implement ChapterDelegate. A
 * completed purchase starts an automatic download.
 */
package ru.calvovel.android.downloader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.g.j_2;

import java.io.File;

import k.a.a_2;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.billing.LtPurchaseManager;
import ru.calvovel.android.models.BookMainInfo;
import ru.calvovel.android.player.event.PlaybackChangeEvent;
import ru.calvovel.android.utils.DelegatesHolder;

public class LtBookDownloadManager implements LtPurchaseManager.Delegate, DownloaderService.Listener {

    /**
     * aError receives the ordinal of a DownloadFailReason.
     */
    public interface Delegate {
        void onDownloadStarted(long aBookId);
        void onDownloadFailed(long aBookId, int aError);
        void onDownloadProgressChanged(long aBookId, int aTotalPercentage);
        void onDownloadCompleted(long aBookId);
        void onDownloadCancelled(long aBookId);
        void onBookDeleted(long aBookId);
        void onFragmentDeleted(long aBookId);
    }

    /**
     * Registered through the same addDelegate; chapter events are delivered only to delegates of
     * this type.
     */
    public interface ChapterDelegate extends Delegate {
        void onChapterDownloadStart(long aBookId, int chapterNumber);
        void onChapterDownloadProgressChanged(long aBookId, int chapterNumber, long currentLength, long totalLength);
        void onChapterDownloadComplete(long aBookId, int chapterNumber);
        void onChapterDownloadPaused(long aBookId, int chapterNumber);
        void onChapterDownloadFailed(long aBookId, int chapterNumber);
        void onChapterDownloadCancelled(long aBookId, int chapterNumber);
    }

    /**
     * Class initialization runs once, on the first getInstance call, so concurrent first calls
     * share one instance.
     */
    private static class InstanceHolder {
        public static final LtBookDownloadManager sInstance = new LtBookDownloadManager();
    }

    public static final String BOOK_EXTENSION_MP3 = ".mp3";

    private DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();

    private final LtBookPathGenerator bookPathGenerator;
    /**
     * Null until onServiceConnected; every use is guarded by bound.
     */
    private DownloaderService service;

    private boolean bound = false;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            DownloaderService.LocalBinder localBinder = (DownloaderService.LocalBinder) binder;
            service = localBinder.getService();
            // Registering here is what routes the service's events into this manager.
            service.setListener(LtBookDownloadManager.this);
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // bound is cleared first so the forwarding methods stop calling the service before its
            // listener is removed.
            bound = false;
            service.removeListener();
        }
    };

    /**
     * Posting through this handler runs delegate callbacks on the main thread, whatever thread the
     * service reports from.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * BIND_AUTO_CREATE creates the service if needed, but the connection arrives later, so calls
     * made right after the first getInstance still see bound as false.
     */
    private LtBookDownloadManager() {
        LtPurchaseManager.getInstance().addDelegate(this);
        final Context context = LitresApp.getInstance();
        Intent intent = new Intent(context, DownloaderService.class);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);

        bookPathGenerator = new LtBookPathGenerator();
    }

    public static LtBookDownloadManager getInstance() {
        return InstanceHolder.sInstance;
    }

    public void addDelegate(Delegate aDelegate) {
        delegates.add(aDelegate);
    }

    public void removeDelegate(Delegate aDelegate) {
        delegates.remove(aDelegate);
    }

    /**
     * Like the other forwarding methods, the request is dropped, not queued, while unbound.
     */
    public void downloadFirst(long hubId, int chapter) {
        if (bound) service.downloadFirst(hubId, chapter);
    }

    public void downloadBookFull(long aBookHubId) {
        if (bound) service.downloadBookFull(aBookHubId);
    }

    public boolean downloadInProgressForBook(long aBookHubId) {
        // The && short-circuit keeps service from being touched while unbound.
        return bound && service.downloadInProgressForBook(aBookHubId);
    }

    public int getProgressForBook(BookMainInfo bookInfo) {
        long hubId = bookInfo.getHubId();
        return getProgressForBook(hubId);
    }

    public int getProgressForBook(long aBookId) {
        // While unbound this returns 0, the same as no progress.
        if (bound) return service.getProgressForBook(aBookId);
        return 0;
    }

    public void cancelDownload(long aBookId) {
        if (bound) service.cancelDownload(aBookId);
    }

    /**
     * This overload always deletes the playlist as well.
     */
    public void deleteBookFiles(final long aBookHubId) {
        if (bound) service.deleteBookFiles(aBookHubId, true);
    }

    public void deleteBookFiles(final long aBookHubId, boolean deletePlaylist) {
        if (bound) service.deleteBookFiles(aBookHubId, deletePlaylist);
    }

    public boolean isBookDownloaded(long aBookHubId) {
        return bound && service.isBookDownloaded(aBookHubId);
    }

    public boolean hasDownloadedBooks() {
        return bound && service.hasDownloadedBooks();
    }

    public void markBookAsNotDownLoaded(long aBookHubId) {
        if (bound) service.markBookAsNotDownLoaded(aBookHubId);
    }

    public void deleteFragmentFile(long aBookId) {
        if (bound) service.deleteFragmentFile(aBookId);
    }

    /**
     * Built locally from the path generator without the service, so it works while unbound; the
     * result is the directory, a separator and the file name.
     */
    public String getPathForBook(long aBookHubId, int voiceActingType, boolean full) {
        String fileName = bookPathGenerator.getFileName(aBookHubId, voiceActingType, full);
        return bookPathGenerator.getFilePath() + File.separator + fileName;
    }

    public boolean isUriDownloading(Uri aUri) {
        return bound && service.isUriDownloading(aUri);
    }

    public boolean isChapterDownloaded(long bookId, int chapter) {
        return bound && service.isChapterDownloaded(bookId, chapter);
    }

    public boolean isChapterDownloading(long bookId, int chapter) {
        return bound && service.isChapterDownloading(bookId, chapter);
    }

    public DownloadTask getTask(long bookId, int chapter) {
        if (bound) return service.getTask(bookId, chapter);
        // Null here means either not bound or whatever the service returns.
        return null;
    }

    public j_2<Long, Long> getProgressInBytes(Uri aUri) {
        if (bound) return service.getProgressInBytes(aUri);
        // A new instance of two zeros is returned on each unbound call.
        return new j_2<>(0L, 0L);
    }

    public j_2<Long, Long> getProgressInBytes(long bookId, int chapter) {
        if (bound) return service.getProgressInBytes(bookId, chapter);
        return new j_2<>(0L, 0L);
    }

    public void bookPlayBackChanged(PlaybackChangeEvent event) {
        if (bound) service.bookPlayBackChanged(event);
    }

    /**
     * Purchase start and failure are ignored; only completion acts.
     */
    @Override
    public void onPurchaseFail(long aBookHubId) {

    }

    @Override
    public void onPurchaseStart(long aBookHubId) {

    }

    @Override
    public void onPurchaseComplete(long aBookId) {
        // Dropped if the service is not bound at that moment.
        autoDownloadBook(aBookId);
    }

    public void autoDownloadBook(long aBookId) {
        if (bound) service.autoDownloadBook(aBookId);
    }

    @Override
    public void onDownloadFailed(Long bookId, DownloadFailReason reason) {
        a_2.b("_notifyDownloadFail bookId: " + bookId + ", error: " + reason);
        delegates.removeNulled();
        // Delegates receive the ordinal, so the order of DownloadFailReason constants sets the
        // codes they see.
        handler.post(() -> delegates.forAllDo(lisneter -> lisneter.onDownloadFailed(bookId, reason.ordinal())));
    }

    @Override
    public void onDownloadStarted(long bookId) {
        a_2.b("_notifyBookDownloadStart bookId: " + bookId);
        delegates.removeNulled();
        handler.post(() -> delegates.forAllDo(lisneter -> lisneter.onDownloadStarted(bookId)));
    }

    @Override
    public void onDownloadProgressChanged(long bookId, int totalPercentage) {
        delegates.removeNulled();
        // With no delegates nothing is posted, which skips a main-thread post on each progress
        // update.
        if(delegates.size() == 0) return;
        handler.post(() -> delegates.forAllDo(lisneter -> lisneter.onDownloadProgressChanged(bookId, totalPercentage)));
    }

    @Override
    public void onDownloadCompleted(long bookId) {
        a_2.b("_notifyDownloadComplete bookId: " + bookId);
        delegates.removeNulled();
        // Unlike the other events this runs immediately on the caller's thread, not through the
        // handler.
        delegates.forAllDo(lisneter -> lisneter.onDownloadCompleted(bookId));
    }

    @Override
    public void onChapterDownloadStart(long bookId, int chapterNumber) {
        a_2.b("_notifyChapterDownloadStart bookId: " + bookId + ", chapter: " + chapterNumber);
        delegates.removeNulled();
        // Plain Delegate instances are skipped; only ChapterDelegate gets chapter events.
        handler.post(() -> delegates.forAllDo(listener -> {
            if(listener instanceof ChapterDelegate)
                ((ChapterDelegate)listener).onChapterDownloadStart(bookId, chapterNumber);
        }));
    }

    @Override
    public void onChapterDownloadProgressChanged(long bookId, int chapterNumber,
                                                 long currentLength, long totalLength) {
        delegates.removeNulled();
        // No early exit on an empty holder here, unlike book-level progress, so a post happens on
        // every update.
        handler.post(() -> delegates.forAllDo(listener -> {
            if(listener instanceof ChapterDelegate)
                ((ChapterDelegate)listener).onChapterDownloadProgressChanged(bookId, chapterNumber,
                        currentLength, totalLength);
        }));
    }

    @Override
    public void onChapterDownloadComplete(long bookId, int chapterNumber) {
        a_2.b("_notifyChapterDownloadComplete bookId: " + bookId + ", chapter: " + chapterNumber);
        delegates.removeNulled();
        handler.post(() -> delegates.forAllDo(listener -> {
            if(listener instanceof ChapterDelegate)
                ((ChapterDelegate)listener).onChapterDownloadComplete(bookId, chapterNumber);
        }));
    }

    @Override
    public void onChapterDownloadPaused(long bookId, int chapterNumber) {
        a_2.b("_notifyChapterDownloadPaused bookId: " + bookId + ", chapter: " + chapterNumber);
        delegates.removeNulled();
        handler.post(() -> delegates.forAllDo(listener -> {
            if(listener instanceof ChapterDelegate)
                ((ChapterDelegate)listener).onChapterDownloadPaused(bookId, chapterNumber);
        }));
    }

    @Override
    public void onChapterDownloadFailed(long bookId, int chapterNumber) {
        a_2.b("_notifyChapterDownloadFailed bookId: " + bookId + ", chapter: " + chapterNumber);
        delegates.removeNulled();
        handler.post(() -> delegates.forAllDo(listener -> {
            if(listener instanceof ChapterDelegate)
                ((ChapterDelegate)listener).onChapterDownloadFailed(bookId, chapterNumber);
        }));
    }

    @Override
    public void onChapterDownloadCancelled(long bookId, int chapterNumber) {
        a_2.b("_notifyChapterDownloadCancelled bookId: " + bookId + ", chapter: " + chapterNumber);
        delegates.removeNulled();
        handler.post(() -> delegates.forAllDo(listener -> {
            if(listener instanceof ChapterDelegate)
                ((ChapterDelegate)listener).onChapterDownloadCancelled(bookId, chapterNumber);
        }));
    }

    @Override
    public void onBookDeleted(long bookId) {
        a_2.b("_notifyBookDeleted bookId: " + bookId);
        delegates.removeNulled();
        // Deletion events go to every delegate, not just ChapterDelegate ones.
        handler.post(() -> delegates.forAllDo(delegate -> delegate.onBookDeleted(bookId)));
    }

    @Override
    public void onFragmentDeleted(long bookId) {
        a_2.b("_notifyBookFragmentDeleted bookId: " + bookId);
        delegates.removeNulled();
        handler.post(() -> delegates.forAllDo(delegate -> delegate.onFragmentDeleted(bookId)));
    }

    @Override
    public void onDownloadCancelled(long bookId) {
        a_2.b("_notifyDownloadCancelled bookId: " + bookId);
        delegates.removeNulled();
        // Cancellation is posted to the main thread like most events, with the book id only.
        handler.post(() -> delegates.forAllDo(lisneter -> lisneter.onDownloadCancelled(bookId)));
    }
}
