/*
 * Runs downloads inside an Android service that goes into the foreground while work is active. It
 * tracks them as DownloadTask objects in a concurrent map keyed by task id. The engine is a
 * DownloaderImpl created in onCreate, and this service is its DownloadListener: each engine
 * callback updates the map and is passed on to one optional Listener, usually a client bound
 * through LocalBinder. The usual order is createDownloadTask, then startDownload or
 * showPreparingNotification. A task leaves the map when it completes, is cancelled or fails, and
 * the foreground notification is dropped once the map is empty.
 */
package ru.calvovel.android.downloader;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationCompat;

import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.android.scope.AndroidScopeComponent;
import org.koin.android.scope.ServiceExtKt;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.di.DiInitializer;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.downloader.data.DownloadFailReason;
import ru.calvovel.android.downloader.data.DownloadItem;
import ru.calvovel.android.downloader.data.DownloadTask;
import ru.calvovel.android.downloader.data.DownloaderError;
import ru.calvovel.android.downloader.di.DownloadDependencyProvider;
import ru.calvovel.android.downloader.utils.IntIdGenerator;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.base.domain.GetSslCertificatesUseCase;
import ru.calvovel.android.network.catalit.LitresUserAgentGenerator;

public class DownloaderService extends Service implements IDownloader.DownloadListener, AndroidScopeComponent {

    public static final String PREF_DOWNLOADED_SUBSCR_BOOKS = "PREF_DOWNLOADED_SUBSCR_BOOKS";
    public static final int DOWNLOAD_NOTIFICATION_ID = 600;
    public static final String ACTION_CANCEL = "DownloaderService.cancelDownload";
    public static final int CANCEL_DOWNLOAD_REQUEST_CODE = 960;
    public static final int OPEN_REQUEST_CODE = 961;

    /**
     * Resolved from Koin when the instance is constructed, so Koin must be started before the
     * system creates this service.
     */
    public final Logger logger = KoinJavaComponent.get(Logger.class);
    public final FirebaseCrashlytics crashlytics = KoinJavaComponent.get(FirebaseCrashlytics.class);

    public final LocalBinder binder = new LocalBinder();
    /**
     * Keyed by the id from createDownloadTask, which is also the engine request id. Emptiness
     * decides whether stopForeground runs. Its iterators are weakly consistent, which lets the
     * loops below remove entries while iterating without a ConcurrentModificationException.
     */
    public final ConcurrentHashMap<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    public final Lazy<DiInitializer> diInitializer = KoinJavaComponent.inject(DiInitializer.class);
    @NonNull
    public final GetSslCertificatesUseCase sslCertificatesUseCase = KoinJavaComponent.get(GetSslCertificatesUseCase.class);

    /**
     * Supplies task ids, and those ids double as request ids passed to the downloader.
     */
    public final IntIdGenerator idGenerator = new IntIdGenerator();
    /**
     * Null until onCreate runs, so any method that dereferences it must not be called before the
     * service is created.
     */
    @Nullable
    public DownloaderImpl downloader;
    /**
     * Single receiver of forwarded events. Cleared by removeListener, after which events are
     * dropped.
     */
    public Listener listener;

    @Override
    @NonNull
    public Scope getScope() {
        // Uses the Koin scope tied to this service's lifecycle.
        return ServiceExtKt.serviceScope(this).getValue();
    }

    @Override
    public void onCloseScope() {

    }

    public void removeListener() {
        listener = null;
    }

    public class LocalBinder extends Binder {
        public DownloaderService getService() {
            return DownloaderService.this;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getRequestIdForUri(@Nullable Uri uri) {
        // Delegates to the engine. This throws if called before onCreate has set downloader.
        return downloader.getRequestIdForUri(uri);
    }

    @Override
    public void onCreate() {
        // Dependency injection is initialised for this class before the engine and its
        // dependencies are built.
        diInitializer.getValue().initDi(this.getClass());
        downloader = new DownloaderImpl(
                new LitresUserAgentGenerator()::getUserAgent,
                CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(),
                logger,
                crashlytics,
                sslCertificatesUseCase
        );
        // From here on, engine events arrive at the onDownload* methods of this service.
        downloader.setListener(this);
        super.onCreate();
    }

    @Override
    public void onDownloadComplete(int requestId) {
        // The task is removed before notifying, so a listener that queries getTask during the
        // callback no longer finds it. An id that is not tracked is ignored, but paused tasks are
        // still resumed.
        DownloadTask task = tasks.remove(requestId);
        if (listener != null) {
            if (task != null) {
                // The MIME type comes from the engine's request for this id and is copied onto the
                // task before it is handed out.
                DownloadRequest downloadRequest = downloader.getRequestForId(requestId);
                task.setMimeType(downloadRequest.getMimeType());
                listener.onDownloadCompleted(requestId, task);
            }
        }
        // A finished download frees the slot, so tasks paused to give a PLAY task priority
        // continue.
        resumePausedTasks();
    }

    /**
     * Checks each tracked task's engine status and resumes only those reported as PAUSED. Queued
     * or running tasks are left alone.
     */
    public final void resumePausedTasks() {
        for (DownloadTask task : tasks.values()) {
            if (downloader.getDownloadStatus(task.getId()) == Status.PAUSED) {
                downloader.resume(task.getId());
            }
        }
    }

    @Override
    public void onDownloadError(@NonNull DownloaderError downloadError, int requestId) {
        // Running out of storage fails every tracked task, not just the one that errored. Each is
        // removed and reported with a new DownloaderError of that reason, and paused tasks are not
        // resumed.
        if (downloadError.getReason() == DownloadFailReason.INSUFFICIENT_STORAGE_SPACE) {
            if (tasks.containsKey(requestId)) {
                logger.w("Error: " + DownloadFailReason.INSUFFICIENT_STORAGE_SPACE);
                // Errors for ids not in the map change nothing here beyond the final foreground
                // check.
                for (Map.Entry<Integer, DownloadTask> entry : tasks.entrySet()) {
                    tasks.remove(entry.getKey());
                    if (listener != null) {
                        listener.onDownloadFailed(
                                entry.getValue().getId(),
                                new DownloaderError(DownloadFailReason.INSUFFICIENT_STORAGE_SPACE));
                    }
                }
            }
        } else {
            if (tasks.containsKey(requestId)) {
                // Other errors get one retry on the alternative URL. Example: task 5 fails on uri
                // A with alternativeUrl B. Its uri becomes B, the alternative is cleared, the task
                // is put back under 5 and started again. If it fails again there is no alternative
                // left, so the listener gets onDownloadFailed(5, error).
                for (Map.Entry<Integer, DownloadTask> entry : tasks.entrySet()) {
                    if (entry.getKey() == requestId) {
                        tasks.remove(entry.getKey());
                        DownloadTask downloadTask = entry.getValue();
                        if (downloadTask != null) {
                            if (downloadTask.getAlternativeUrl() != null) {
                                downloadTask.setUri(downloadTask.getAlternativeUrl());
                                downloadTask.setAlternativeUrl(null);
                                tasks.put(downloadTask.getId(), downloadTask);
                                downloader.start(
                                        downloadTask.getId(),
                                        downloadTask.getUri(),
                                        downloadTask.getUrlResolver(),
                                        downloadTask.getFilePath(),
                                        downloadTask.getFileName(),
                                        downloadTask.getType(),
                                        downloadTask.isNeedEncrypt());
                            } else if (listener != null) {
                                listener.onDownloadFailed(downloadTask.getId(), downloadError);
                            }
                        }
                    }
                }
                logger.d("onDownloadError request: " + requestId);
                logger.w("Error: " + downloadError.getErrorMesaage());
            }
            // Runs whether or not the failed id was tracked, so paused tasks continue after a
            // failure.
            resumePausedTasks();
        }
        if (tasks.isEmpty()) {
            stopForeground(true);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent arg0) {
        // The binder returns this service instance, so binding only works inside the same process.
        return binder;
    }

    @Override
    public void onDownloadStarted(int requestId) {
        // Start events for ids not in the map, such as already-removed tasks, are not forwarded.
        if (tasks.containsKey(requestId)) {
            DownloadTask task = tasks.get(requestId);
            logger.d("notifyItemDownloadStart download task: " + task);
            if (listener != null) {
                listener.onDownloadStarted(task.getId());
            }
        }
    }

    @Override
    public void onDownloadPause(int requestId) {
        // A paused task stays in the map, so a pause alone never empties it and never stops the
        // foreground state.
        if (tasks.containsKey(requestId)) {
            DownloadTask task = tasks.get(requestId);
            // Like the other callbacks, this one checks listener for null.
            if (listener != null) {
                listener.onDownloadPaused(requestId);
            }
        }
        if (tasks.isEmpty()) {
            stopForeground(true);
        }
    }

    @Override
    public void onDownloadCancel(int requestId) {
        if (tasks.containsKey(requestId)) {
            DownloadTask task = tasks.get(requestId);
            tasks.remove(requestId);
            if (task != null && listener != null) {
                listener.onDownloadCanceled(task.getId());
            }
        }
        resumePausedTasks();
        if (tasks.isEmpty()) {
            stopForeground(true);
        }
    }

    @Override
    public void onDownloadProgress(int requestId, @Nullable Progress progress) {
        if (tasks.containsKey(requestId)) {
            DownloadTask task = tasks.get(requestId);
            if (listener != null) {
                // A missing progress object becomes two null byte counts instead of being skipped.
                Long currentBytes = progress == null ? null : progress.currentBytes;
                Long totalBytes = progress == null ? null : progress.totalBytes;
                listener.onDownloadProgressChanged(task, currentBytes, totalBytes);
            }
        }
    }

    @Override
    public void onNextDownloadAttempt(DownloaderError error, int attemptNumber, int maxAttempts, int delay) {
        // Retry notices are forwarded even when the id is not tracked, because this callback
        // carries no id.
        if (listener != null) {
            listener.onNextDownloadAttempt(error, attemptNumber, maxAttempts, delay);
        }
    }

    @WorkerThread
    public DownloadTask getTask(@Nullable Integer id) {
        if (id != null) {
            for (DownloadTask task : tasks.values()) {
                if (id == task.getId()) {
                    return task;
                }
            }
        }
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service with a null intent, hence the null
        // check. The cancel action comes from the notification's cancel button built in
        // buildNotification.
        if (intent != null && ACTION_CANCEL.equals(intent.getAction())) {
            cancelDownloadAll();
        }
        return Service.START_STICKY;
    }

    /**
     * Starts the download task of the given item in the foreground
     *
     * @param downloadItem Item to download
     */
    public void startDownload(DownloadItem downloadItem, DownloadDependencyProvider provider) {
        DownloadTask task = getTask(downloadItem.getDownloadTaskId());
        if (task != null) {
            // From API 31 the foreground start carries the data-sync type and can throw when the
            // app is not allowed to start a foreground service. That is recorded as a non-fatal
            // error, and the download still starts below.
            if (android.os.Build.VERSION.SDK_INT >= 31) {
                try {
                    startForeground(
                            DOWNLOAD_NOTIFICATION_ID,
                            buildNotification(provider),
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                    );
                } catch (ForegroundServiceStartNotAllowedException e) {
                    FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                startForeground(DOWNLOAD_NOTIFICATION_ID, buildNotification(provider));
            }

            // A PLAY task pauses the other downloads first, so it gets the bandwidth.
            if (task.getType() == DownloadTask.DownloadTaskType.PLAY) {
                pauseAllOtherTasks(downloadItem, provider);
            }
            downloader.start(
                    task.getId(),
                    task.getUri(),
                    task.getUrlResolver(),
                    task.getFilePath(),
                    task.getFileName(),
                    task.getType(),
                    task.isNeedEncrypt()
            );
        } else {
            String errorMessage = "We have no download task for " + downloadItem;
            logger.e(errorMessage);
            Analytics.INSTANCE.getAppAnalytics().trackAppError(
                    "Application status",
                    "Downloader error, has no any task to download",
                    errorMessage
            );
        }
    }

    public void showPreparingNotification(DownloadDependencyProvider provider) {
        // Same foreground start as in startDownload, but no download begins. It is used to show
        // the notification before a task is ready.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            try {
                startForeground(
                        DOWNLOAD_NOTIFICATION_ID,
                        buildNotification(provider),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                );
            } catch (ForegroundServiceStartNotAllowedException e) {
                FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            startForeground(DOWNLOAD_NOTIFICATION_ID, buildNotification(provider));
        }
    }

    public void hideNotification() {
        // Keeps the notification while any task is still tracked.
        if (tasks.isEmpty()) {
            stopForeground(true);
        }
    }

    @Nullable
    public final Notification buildNotification(DownloadDependencyProvider provider) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager == null) {
            return null;
        }
        NotificationCompat.Builder builder = provider.getNotificationBuilder(this, manager);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code.
        // FLAG_IMMUTABLE stops receivers from changing its contents.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, OPEN_REQUEST_CODE,
                provider.getServicePendingIntent(getApplicationContext()), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Sends ACTION_CANCEL back to this service, where onStartCommand turns it into
        // cancelDownloadAll.
        Intent cancelIntent = new Intent(getApplicationContext(), DownloaderService.class);
        cancelIntent.setAction(ACTION_CANCEL);
        PendingIntent cancelPendingIntent = PendingIntent.getService(this, CANCEL_DOWNLOAD_REQUEST_CODE, cancelIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        CharSequence title = getString(ru.calvovel.android.strings.R.string.notification_download_title);
        CharSequence text = getString(ru.calvovel.android.strings.R.string.notification_download_text);
        builder.setOngoing(true)
                .setContentTitle(title)
                .setContentText(text)
                .setProgress(0, 0, true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
                .addAction(
                        new NotificationCompat.Action(
                                0,
                                getString(ru.calvovel.android.strings.R.string.push_cancel_download),
                                cancelPendingIntent
                        )
                )
                .setSmallIcon(android.R.drawable.stat_sys_download);

        if (android.os.Build.VERSION.SDK_INT >= 31) {
            // On API 31+ this asks for the notification to be shown at once instead of after the
            // system's usual short delay for foreground services.
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
        }
        return builder.build();
    }

    public void cancelDownloadAll() {
        // Each task is removed before the engine is told to cancel it. Later onDownloadCancel
        // callbacks for these ids then find nothing in the map, and the listener hears about each
        // cancellation from here instead.
        for (DownloadTask task : tasks.values()) {
            tasks.remove(task.getId());
            downloader.cancel(task.getId());
            if (listener != null) {
                listener.onDownloadCanceled(task.getId());
            }
        }

        if (tasks.isEmpty()) {
            stopForeground(true);
        }
    }

    public void cancelDownload(int requestId) {
        // Unlike cancelDownloadAll, no listener call is made here. Removing the task first means
        // the engine's later onDownloadCancel for this id is not forwarded either.
        for (DownloadTask task : tasks.values()) {
            if (task.getId() == requestId) {
                tasks.remove(task.getId());
                downloader.cancel(task.getId());
            }
        }
        resumePausedTasks();
        if (tasks.isEmpty()) {
            stopForeground(true);
        }
    }

    /**
     * Pauses every task except the item's task and marks that one as PLAY. The loop goes on
     * after the item's task is handled, so tasks after it in iteration order are paused as well,
     * unless that task has already completed and paused tasks are resumed.
     */
    public void pauseAllOtherTasks(DownloadItem needTaskDownloading, DownloadDependencyProvider provider) {
        for (DownloadTask task : tasks.values()) {
            if (task.getId() != needTaskDownloading.getDownloadTaskId()) {
                logger.d("downloadFirst download pause task " + task);
                downloader.pause(task.getId());
            } else {
                Status status = downloader.getDownloadStatus(task.getId());
                task.setType(DownloadTask.DownloadTaskType.PLAY);
                if (status == Status.PAUSED) {
                    logger.d("downloadFirst download resume task " + task);
                    downloader.resume(task.getId());
                    continue;
                } else if (status == Status.RUNNING) {
                    continue;
                } else if (status == Status.COMPLETED) {
                    // A task that is already complete is finished through onDownloadComplete,
                    // which also resumes paused tasks. The return then leaves any remaining tasks
                    // unvisited.
                    onDownloadComplete(task.getId());
                    return;
                } else if (status == Status.QUEUED) {
                    continue;
                } else if (status == Status.UNKNOWN) {
                    continue;
                } else if (status == Status.CANCELLED) {
                    // A cancelled task is restarted from scratch by startDownload once the others
                    // are paused.
                    continue;
                }
            }
        }
    }

    /**
     * The task is registered before any download starts, so engine callbacks using this id find it
     * in the map.
     */
    public DownloadTask createDownloadTask(DownloadTask.DownloadTaskType type) {
        int id = idGenerator.getNext();
        DownloadTask task = new DownloadTask(id, type);
        tasks.put(id, task);
        return task;
    }

    public void removeTask(@NotNull DownloadTask task) {
        Integer toRemove = task.getId();
        // Only stops tracking the task. The engine's download for this id is not cancelled.
        tasks.remove(toRemove);
    }

    public void resumeTask(@NotNull DownloadItem downloadItem) {
        DownloadTask task = getTask(downloadItem.getDownloadTaskId());
        if (task != null) {
            Status status = downloader.getDownloadStatus(task.getId());
            // Tasks that are running, completed, cancelled or in an unknown state are not touched.
            if (status == Status.PAUSED || status == Status.QUEUED) {
                downloader.resume(downloadItem.getDownloadTaskId());
            }
        }
    }

    public void pauseAllTasks(@Nullable Integer exceptTaskId) {
        for (DownloadTask task : tasks.values()) {
            logger.d("downloadFirst download pause task " + task);
            // A null exceptTaskId pauses every tracked task. The log line runs even for the task
            // that is skipped.
            if (exceptTaskId != null && task.getId() == exceptTaskId) continue;
            downloader.pause(task.getId());
        }
    }

    /**
     * Receives the engine's events after this service has filtered them against the task map. The
     * ids are task ids.
     */
    public interface Listener {
        void onDownloadCompleted(int id, DownloadTask task);

        void onDownloadFailed(int id, @NonNull DownloaderError downloadError);

        void onDownloadStarted(int id);

        void onDownloadProgressChanged(DownloadTask task, @Nullable Long currentBytes, @Nullable Long totalBytes);

        void onDownloadPaused(int id);

        void onNextDownloadAttempt(DownloaderError error, int attemptNumber, int maxAttempts, int delay);

        void onDownloadCanceled(int id);
    }
}
