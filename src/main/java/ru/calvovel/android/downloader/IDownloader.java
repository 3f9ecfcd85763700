/*
 * Defines the contract for the download engine the service drives: downloads are started, paused,
 * resumed, cancelled and queried by an integer request id chosen by the caller. Each request id
 * maps to an engine DownloadRequest and a target path. One DownloadListener, set with setListener,
 * receives lifecycle, progress and retry events keyed by that same id.
 */
package ru.calvovel.android.downloader;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.UrlResolver;
import com.downloader.request.DownloadRequest;

import ru.calvovel.android.downloader.data.DownloadTask;
import ru.calvovel.android.downloader.data.DownloaderError;

public interface IDownloader {

    void setListener(DownloadListener listener);

    void resume(int requestId);

    void pause(int requestId);

    void cancel(int requestId);

    void cancelAll();

    Status getDownloadStatus(int requestId);

    /**
     * The caller supplies the id rather than receiving one, which lets the service reuse its task
     * ids as request ids. The task type and encryption flag are passed through with the URL, file
     * path and name.
     */
    void start(int requestId,
               String url,
               @Nullable UrlResolver urlResolver,
               String filePath,
               String fileName,
               DownloadTask.DownloadTaskType taskType,
               boolean needEncrypt);

    boolean isUriDownloading(Uri uri);

    DownloadRequest getRequestForId(int id);

    int getRequestIdForUri(@Nullable Uri uri);

    String getPathForDownload(int id);

    interface DownloadListener {
        void onDownloadStarted(int id);

        void onDownloadCancel(int id);

        void onDownloadPause(int id);

        void onDownloadProgress(int id, @Nullable Progress progress);

        void onDownloadComplete(int id);

        void onDownloadError(DownloaderError error, int id);

        /**
         * Retry notices carry the attempt number, the maximum attempts and a delay, but no request
         * id.
         */
        void onNextDownloadAttempt(DownloaderError error, int attemptNumber, int maxAttempts, int delay);
    }
}
