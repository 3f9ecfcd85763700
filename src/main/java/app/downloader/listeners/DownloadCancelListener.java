/*
 * Relays a download library's cancel callback to a DownloaderImpl, dropping the request from its
 * shared requests map and notifying its listener.
 */
package app.downloader.listeners;

import com.downloader.OnCancelListener;

import java.util.concurrent.ConcurrentHashMap;

import ru.calvovel.android.downloader.DownloaderImpl;

public final class DownloadCancelListener implements OnCancelListener {
    public final DownloaderImpl downloader;
    public final int requestId;

    public DownloadCancelListener(DownloaderImpl downloaderImpl, int i) {
        downloader = downloaderImpl;
        requestId = i;
    }

    @Override
    public final void onCancel() {
        DownloaderImpl downloaderImpl = downloader;
        ConcurrentHashMap activeRequests = downloaderImpl.requests;
        int id = requestId;
        // Only the log depends on the id still being tracked; removal and notification run either
        // way, so a repeated cancel is forwarded again.
        if (activeRequests.containsKey(id)) {
            downloaderImpl.logger.d("onDownloadCancel requestId: " + id);
        }
        activeRequests.remove(Integer.valueOf(id));
        downloaderImpl.listener.onDownloadCancel(id);
    }
}
