/*
 * Relays the download library's start-or-resume callback for one request id to a DownloaderImpl by
 * logging it and calling onDownloadStarted, so a resume reaches the listener the same way as a
 * first start.
 */
package app.downloader.listeners;

import com.downloader.OnStartOrResumeListener;

import ru.calvovel.android.downloader.DownloaderImpl;
import ru.calvovel.android.logger.Logger;

public final class DownloadStartListener implements OnStartOrResumeListener {
    public final DownloaderImpl downloader;
    public final int requestId;

    public DownloadStartListener(DownloaderImpl downloaderImpl, int i) {
        downloader = downloaderImpl;
        requestId = i;
    }

    @Override
    public final void onStartOrResume() {
        DownloaderImpl downloaderImpl = downloader;
        Logger logger = downloaderImpl.logger;
        int id = requestId;
        logger.d("onDownloadStart requestId: " + id);
        downloaderImpl.listener.onDownloadStarted(id);
    }
}
