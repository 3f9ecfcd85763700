/*
 * Prefetches covers of the user's own books into Glide's cache when a book download begins. The
 * singleton listens to LTBookDownloadManager only after init() registers it. onDownloadStarted
 * loads the book, and if isMine() is true, downloadCoverMyBook fetches the cover at 60 by 90 dp;
 * the other download callbacks are empty.
 */
package ru.calvovel.android.network.catalit;

import android.content.Context;

import com.bumptech.glide.Glide;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.UiUtils;

/**
 * Download cover myBook
 */
public class LTDownloadCoverBook implements LTBookDownloadManager.Delegate {
    private static final LTDownloadCoverBook instance = new LTDownloadCoverBook();

    private LTDownloadCoverBook() {

    }

    /**
     * Must be called for onDownloadStarted to ever fire.
     */
    public void init() {
        LTBookDownloadManager.INSTANCE.addDelegate(this);
    }

    public static LTDownloadCoverBook getInstance() {
        return instance;
    }

    /**
     * Download cover my book
     * @param coverUrl a book covers
     */
    public void downloadCoverMyBook(String coverUrl) {
        // Uses the application instance as the Glide context, so the request is not tied to an
        // activity.
        downloadCoverMyBook(coverUrl, LitresApp.getInstance());
    }

    /**
     * Downloads a cover
     *
     * @param coverUrl book cover
     * @param context  context
     */
    public void downloadCoverMyBook(String coverUrl, Context context) {
        // A null URL is ignored.
        if (coverUrl == null) {
            return;
        }
        // downloadOnly stores the image without binding it to a view; the dp sizes are converted
        // to pixels for the request.
        Glide.with(context)
             .load(coverUrl)
             .downloadOnly(UiUtils.dpToPx(60.0F), UiUtils.dpToPx(90.0F));
    }

    @Override
    public void onDownloadProgressChanged(long bookId, int progress) {
        // not needed
    }

    @Override
    public void onDownloadProgressChanged(long bookId, long downloaded, long total) {
        // not needed
    }

    @Override
    public void onDownloadStarted(long bookId) {
        BookHelper.loadBook(bookId, book -> {
            // Covers are fetched only for books the user owns.
            if (book.isMine()) {
                LTDownloadCoverBook.this.downloadCoverMyBook(book.getCoverUrl());
            }
        });
    }

    @Override
    public void onDownloadCompleted(long bookId) {
        // not needed
    }

    @Override
    public void onDownloadCancelled(long bookId, boolean downloadFailed) {
        // not needed
    }

    @Override
    public void onDownloadFailed(long bookId, int errorCode) {
        // not needed
    }

    @Override
    public void onBookDeleted(long bookId) {
        // not needed
    }

    @Override
    public void onFragmentDeleted(long bookId) {
        // not needed
    }

}
