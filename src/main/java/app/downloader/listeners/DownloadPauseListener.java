/*
 * Relays a download library's pause callback for one request id to a DownloaderImpl by logging the
 * id and forwarding it to the downloader's listener, leaving the requests map untouched.
 */
package app.downloader.listeners;

import com.downloader.OnPauseListener;

import ru.calvovel.android.downloader.DownloaderImpl;
import ru.calvovel.android.logger.Logger;

public final class DownloadPauseListener implements OnPauseListener {
    public final DownloaderImpl downloader;
    public final int requestId;

    public DownloadPauseListener(DownloaderImpl downloaderImpl, int i) {
        downloader = downloaderImpl;
        requestId = i;
    }

    @Override
    public final void onPause() {
        DownloaderImpl downloaderImpl = downloader;
        Logger logger = downloaderImpl.logger;
        int id = requestId;
        logger.d("onDownloadPause requestId: " + id);
        downloaderImpl.listener.onDownloadPause(id);
    }
}
