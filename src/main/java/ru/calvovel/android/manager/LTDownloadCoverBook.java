/*
 * Prefetches book cover images. Once init registers it with the download manager, each download
 * start loads that book through a BookLoadCallback holding this object, and every other download
 * event is ignored. downloadCoverMyBook places a cover in Glide's cache at 60 by 90 dp.
 */
package ru.calvovel.android.manager;

import android.content.Context;

import com.bumptech.glide.Glide;

import app.litres.internal.manager.BookLoadCallback;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.UiUtils;

public class LTDownloadCoverBook implements LTBookDownloadManager.Delegate {

    public static final LTDownloadCoverBook instance = new LTDownloadCoverBook();

    public static LTDownloadCoverBook getInstance() {
        return instance;
    }

    /**
     * Must run before download starts can reach this object; until then no callbacks arrive.
     */
    public void init() {
        LTBookDownloadManager.INSTANCE.addDelegate(this);
    }

    @Override
    public void onDownloadStarted(long hubId) {
        BookHelper.loadBook(hubId, new BookLoadCallback(this));
    }

    @Override
    public void onDownloadCompleted(long hubId) {

    }

    @Override
    public void onDownloadFailed(long hubId, int failReason) {

    }

    @Override
    public void onDownloadCancelled(long hubId, boolean byError) {

    }

    @Override
    public void onDownloadProgressChanged(long hubId, int progressInPercent) {

    }

    @Override
    public void onBookDeleted(long hubId, boolean isRemoved) {

    }

    @Override
    public void onFragmentDeleted(long hubId) {

    }

    public void downloadCoverMyBook(String artUrl) {
        // Uses the application context, so the request is not tied to any screen.
        downloadCoverMyBook(artUrl, LitresApp.getInstance());
    }

    public void downloadCoverMyBook(String artUrl, Context context) {
        // A null address makes no request.
        if (artUrl == null)
            return;

        // downloadOnly fetches the image into Glide's cache without displaying it, sized from 60
        // by 90 dp converted to pixels.
        Glide.with(context)
                .load(artUrl)
                .downloadOnly(UiUtils.dpToPx(60.0F), UiUtils.dpToPx(90.0F));
    }

}
