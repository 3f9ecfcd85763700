package ru.calvovel.android.downloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Priority;
import com.downloader.Status;
import com.downloader.UrlResolveException;
import com.downloader.UrlResolver;
import com.downloader.request.DownloadRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.downloader.listeners.DownloadCancelListener;
import app.downloader.listeners.DownloadPauseListener;
import app.downloader.listeners.DownloadStartListener;

import ru.calvovel.android.core.utils.extensions.StringKt;
import ru.calvovel.android.downloader.data.DownloadFailReason;
import ru.calvovel.android.downloader.data.DownloadTask;
import ru.calvovel.android.downloader.data.DownloaderError;
import ru.calvovel.android.downloader.encryption.LtEncryptionProvider;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.base.domain.GetSslCertificatesUseCase;
import ru.calvovel.android.network.client.CustomHttpClient;

public class DownloaderImpl implements IDownloader {
    /**
     * Same value getRequestIdForUri returns when no tracked request writes to the given path.
     */
    public static final int UNKNOWN_REQUEST_ID = -1;
    @NonNull
    public final FirebaseCrashlytics crashlytics;
    /**
     * Receives every forwarded callback; the handlers read this field when each event arrives, so
     * replacing it through setListener also affects downloads already started.
     */
    public DownloadListener listener;
    public final Logger logger;
    @SuppressLint("UseSparseArrays")
    public final ConcurrentHashMap<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface UserAgentGenerator {
        String getUserAgent();
    }

    /**
     * The user agent is fetched once here and fixed in the library config as a string, so later
     * changes in the generator do not reach new requests.
     */
    public DownloaderImpl(UserAgentGenerator userAgentSource, Context context, Logger logger, @NonNull FirebaseCrashlytics firebaseCrashlytics, @NonNull GetSslCertificatesUseCase getSslCertificatesUseCase) {
        this.logger = logger;
        this.crashlytics = firebaseCrashlytics;
        // Enabling the library database lets it keep download progress stored, so interrupted
        // downloads can be resumed later.
        PRDownloaderConfig build = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setHttpClient(CustomHttpClient.newInstance(getSslCertificatesUseCase))
                .setUserAgent(userAgentSource.getUserAgent())
                .setConnectTimeout(30000)
                .setReadTimeout(30000)
                .build();
        // PRDownloader holds this configuration in static state, so it applies to every
        // PRDownloader call in the process, not only to this instance.
        PRDownloader.initialize(context, build);
        // Asks the library to clear stored download records not touched for more than the given
        // number of days, here one.
        PRDownloader.cleanUp(1);
    }

    /**
     * Static, taking the instance only for its logger and crashlytics. The URL and request id are
     * used only in the crash report of the SERVER_ERROR branch and never change the mapped reason.
     */
    public static DownloaderError toDownloaderError(DownloaderImpl impl, com.downloader.Error error, String url, int requestId) {
        DownloaderError downloaderError;

        // A failure inside the URL resolver takes priority over the library's error type. A
        // resolver response code above zero counts as a server reply, so 404 gives SERVER_ERROR,
        // while 0 or a negative code gives NO_CONNECTION; the code is stored either way.
        if (error.getConnectionException() instanceof UrlResolveException) {
            UrlResolveException connectionException = (UrlResolveException) error.getConnectionException();
            downloaderError = new DownloaderError(0, null, connectionException.getMessage());
            downloaderError.setReason(connectionException.getResponseCode() > 0 ?
                    DownloadFailReason.SERVER_ERROR :
                    DownloadFailReason.NO_CONNECTION
            );
            downloaderError.setHttpResponseCode(connectionException.getResponseCode());
            downloaderError.setCause(connectionException);
        } else {
            switch (error.getType()) {
                case CONNECTION_ERROR:
                    impl.logger.d("download error no connection");
                    downloaderError = new DownloaderError(DownloadFailReason.NO_CONNECTION);
                    downloaderError.setHttpResponseCode(error.getResponseCode());
                    downloaderError.setCause(error.getConnectionException());
                    break;
                case SERVER_ERROR:
                    // The server's error body is parsed as a DownloaderError JSON object and the
                    // HTTP code is then set on it. Gson returns null for a null or empty body,
                    // which lands in the else branch; malformed JSON throws and lands in the
                    // catch.
                    try {
                        int responseCode = error.getResponseCode();
                        String errorBody = error.getErrorBody();
                        impl.logger.d("download error errorBody: " + errorBody);
                        DownloaderError downloaderError2 = new Gson().fromJson(errorBody, DownloaderError.class);
                        if (downloaderError2 != null) {
                            downloaderError2.setHttpResponseCode(responseCode);
                            downloaderError = downloaderError2;
                        } else {
                            String removeSidFromUrl = StringKt.removeSidFromUrl(url);
                            // An empty string replaces a null result so the URL key is still set.
                            if (removeSidFromUrl == null) {
                                removeSidFromUrl = "";
                            }
                            impl.crashlytics.setCustomKey("non_fatal_priority", "error");
                            impl.crashlytics.setCustomKey("URL", removeSidFromUrl);
                            impl.crashlytics.setCustomKey("RequestId", requestId);
                            impl.crashlytics.recordException(new IllegalStateException("DownloadError is null!"));
                            DownloaderError downloaderError3 = new DownloaderError(DownloadFailReason.UNKNOWN_ERROR);
                            downloaderError3.setHttpResponseCode(responseCode);
                            downloaderError = downloaderError3;
                        }
                    } catch (Exception e) {
                        impl.logger.e(e, "DownloaderError exception - " + e.getMessage());
                        DownloaderError downloaderError4 = new DownloaderError(DownloadFailReason.SERVER_ERROR);
                        downloaderError4.setHttpResponseCode(error.getResponseCode());
                        downloaderError = downloaderError4;
                    }
                    break;
                // Storage errors carry neither a response code nor a cause.
                case NO_SPACE:
                    downloaderError = new DownloaderError(DownloadFailReason.INSUFFICIENT_STORAGE_SPACE);
                    break;
                default:
                    downloaderError = new DownloaderError(DownloadFailReason.UNKNOWN_ERROR);
                    downloaderError.setHttpResponseCode(error.getResponseCode());
                    downloaderError.setCause(error.getConnectionException());
                    break;
            }
        }
        return downloaderError;
    }

    /**
     * Only called from pause(int), so it runs under that method's lock; a request whose download
     * id is -1 is not sent to the library.
     */
    private void pause(DownloadRequest downloadRequest) {
        int downloadId = downloadRequest.getDownloadId();
        if (downloadId != -1) {
            PRDownloader.pause(downloadId);
        }
    }

    @Override
    public void cancel(int requestId) {
        // Unknown ids are ignored. The entry stays in requests; this method only tells the library
        // to cancel.
        if (this.requests.containsKey(Integer.valueOf(requestId))) {
            PRDownloader.cancel(this.requests.get(Integer.valueOf(requestId)).getDownloadId());
        }
    }

    @Override
    public void cancelAll() {
        // Cancels every tracked download through the library; the map itself is not cleared here.
        for (DownloadRequest downloadRequest : this.requests.values()) {
            PRDownloader.cancel(downloadRequest.getDownloadId());
        }
    }

    @Override
    @Nullable
    public Status getDownloadStatus(int requestId) {
        Status status;
        // An id that is not tracked yields Status.UNKNOWN without asking the library. start relies
        // on this result to decide whether an existing entry may be replaced.
        if (this.requests.containsKey(Integer.valueOf(requestId))) {
            return PRDownloader.getStatus(this.requests.get(Integer.valueOf(requestId)).getDownloadId());
        }
        status = Status.UNKNOWN;
        return status;
    }

    @Override
    public String getPathForDownload(int requestId) {
        // Returns null for an untracked id. Otherwise the path joins directory and file name, e.g.
        // /books and a.mp3 give /books/a.mp3, the same form the URI lookups below compare against.
        if (!this.requests.containsKey(Integer.valueOf(requestId))) {
            return null;
        }
        DownloadRequest downloadRequest = this.requests.get(Integer.valueOf(requestId));
        return downloadRequest.getDirPath() + File.separator + downloadRequest.getFileName();
    }

    @Override
    public DownloadRequest getRequestForId(int requestId) {
        return this.requests.get(Integer.valueOf(requestId));
    }

    @Override
    public int getRequestIdForUri(Uri uri) {
        for (Map.Entry<Integer, DownloadRequest> entry : this.requests.entrySet()) {
            if (uri.getPath().equals(entry.getValue().getDirPath() + File.separator + entry.getValue().getFileName())) {
                return entry.getKey().intValue();
            }
        }
        return -1;
    }

    @Override
    public boolean isUriDownloading(Uri uri) {
        // Same exact path match as getRequestIdForUri, so a tracked request counts as downloading
        // whatever its status, paused included, until it is removed on completion or error.
        for (Map.Entry<Integer, DownloadRequest> entry : this.requests.entrySet()) {
            if (uri.getPath().equals(entry.getValue().getDirPath() + File.separator + entry.getValue().getFileName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized void pause(int requestId) {
        if (this.requests.containsKey(Integer.valueOf(requestId))) {
            pause(this.requests.get(Integer.valueOf(requestId)));
        }
    }

    @Override
    public synchronized void resume(int requestId) {
        if (this.requests.containsKey(Integer.valueOf(requestId))) {
            this.logger.d("download resume task " + requestId);
            PRDownloader.resume(this.requests.get(Integer.valueOf(requestId)).getDownloadId());
        }
    }

    @Override
    public void setListener(DownloadListener downloadListener) {
        this.listener = downloadListener;
    }

    @Override
    public void start(final int requestId, String url, @Nullable UrlResolver urlResolver, String dirPath, String fileName, DownloadTask.DownloadTaskType taskType, boolean isEncrypted) {
        // A new request is built when the id is untracked, or when it is tracked but neither
        // RUNNING nor QUEUED; e.g. a PAUSED entry is replaced by a fresh request under the same
        // id. While the download is running or queued the call does nothing. The status is read
        // from the library twice, once per comparison.
        if (!this.requests.containsKey(Integer.valueOf(requestId)) || (getDownloadStatus(requestId) != Status.RUNNING && getDownloadStatus(requestId) != Status.QUEUED)) {
            // Each listener is bound to the caller's request id so events are reported under it;
            // the progress lambda reads the listener field on every event.
            final DownloadRequest downloadRequest = PRDownloader.download(url, dirPath, fileName)
                    .build()
                    .setUrlResolver(urlResolver)
                    .setOnStartOrResumeListener(new DownloadStartListener(this, requestId))
                    .setOnPauseListener(new DownloadPauseListener(this, requestId))
                    .setOnCancelListener(new DownloadCancelListener(this, requestId))
                    .setOnProgressListener(progress -> listener.onDownloadProgress(requestId, progress));
            if (isEncrypted) {
                downloadRequest.setEncryptionProvider(new LtEncryptionProvider());
            }
            // Downloads for PLAY get IMMEDIATE priority; every other task type gets LOW.
            if (taskType == DownloadTask.DownloadTaskType.PLAY) {
                downloadRequest.setPriority(Priority.IMMEDIATE);
            } else {
                downloadRequest.setPriority(Priority.LOW);
            }
            // Stored before start so callbacks fired right away find the entry; the completion
            // handler ignores events for ids missing from the map.
            this.requests.put(Integer.valueOf(requestId), downloadRequest);
            downloadRequest.start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    // Completion is reported only while the entry exists, and the entry is removed
                    // after the listener runs, so the listener can still call getPathForDownload
                    // or getRequestForId for this id.
                    if (DownloaderImpl.this.requests.get(Integer.valueOf(requestId)) != null) {
                        DownloaderImpl.this.logger.d("onDownloadFinish requestId: " + requestId);
                        DownloaderImpl.this.listener.onDownloadComplete(requestId);
                        DownloaderImpl.this.requests.remove(Integer.valueOf(requestId));
                    }
                }

                @Override
                public void nextDownloadAttempt(com.downloader.Error error, int i, int i2) {
                    // Retry notices are mapped with the request's own URL and passed on with both
                    // attempt counters unchanged; the entry is kept.
                    DownloaderError downloaderError = DownloaderImpl.toDownloaderError(DownloaderImpl.this, error, downloadRequest.getUrl(), requestId);
                    DownloaderImpl.this.listener.onNextDownloadAttempt(downloaderError, requestId, i, i2);
                }

                @Override
                public void onError(com.downloader.Error error) {
                    DownloaderError downloaderError = DownloaderImpl.toDownloaderError(DownloaderImpl.this, error, downloadRequest.getUrl(), requestId);
                    // The error is mapped first; the log line is written only if the entry is
                    // still tracked, but removal and notification happen either way.
                    if (DownloaderImpl.this.requests.containsKey(Integer.valueOf(requestId))) {
                        Logger logger = DownloaderImpl.this.logger;
                        StringBuilder sb = new StringBuilder("onDownloadError requestId: ").append(requestId).append(",  art = ");
                        String requestUrl = DownloaderImpl.this.requests.get(Integer.valueOf(requestId)).getUrl();
                        String loggedUrl;
                        if (requestUrl == null) {
                            loggedUrl = "-1";
                        } else {
                            // The session id is left out of the logged URL
                            Uri uri = Uri.parse(requestUrl);
                            Set<String> queryParameterNames = uri.getQueryParameterNames();
                            Uri.Builder uriBuilder = uri.buildUpon().clearQuery();
                            // Parameter names come as a set and each is re-added with
                            // getQueryParameter, which returns the first value, so e.g.
                            // ?id=5&sid=x&t=1&t=2 is logged as ?id=5&t=1.
                            for (String name : queryParameterNames) {
                                if (!name.equals("sid")) {
                                    uriBuilder.appendQueryParameter(name, uri.getQueryParameter(name));
                                }
                            }
                            loggedUrl = uriBuilder.build().toString();
                        }
                        logger.d(sb.append(loggedUrl).toString());
                    }
                    // Removed before the listener runs, so a listener that calls start again for
                    // this id finds it untracked and builds a new request.
                    DownloaderImpl.this.requests.remove(Integer.valueOf(requestId));
                    DownloaderImpl.this.listener.onDownloadError(downloaderError, requestId);
                }
            });
        }
    }
}
