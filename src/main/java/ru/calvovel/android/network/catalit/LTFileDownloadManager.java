/*
 * Queues book media files for download through Android's DownloadManager, tracks each queued
 * download in preference-backed maps so the records outlive the process, and reports start,
 * success, failure and cancellation to registered delegates. The single instance registers itself
 * with the account manager and installs a receiver for ACTION_DOWNLOAD_COMPLETE. The receiver
 * passes only tracked ids on to didCompleteDownload. That method drops the record, then reads the
 * download's status on a background thread and picks the matching callback. Logout removes every
 * tracked download from the system service and clears all records.
 */
package ru.calvovel.android.network.catalit;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.models.BookMedia;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.Utils;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LTFileDownloadManager implements LTAccountManager.Delegate {

    /**
     * Created eagerly when the class loads; the constructor reads LitresApp.getInstance(), so the
     * application object must be available before the first access.
     */
    private static final LTFileDownloadManager instance = new LTFileDownloadManager();

    /**
     * Records downloads in flight, keyed by download id; an entry lives from enqueue until its
     * completion broadcast is handled or the user logs out.
     */
    private DownloadIds downloadsInfo;
    private DownloadManager manager;
    private DelegatesHolder<DownloadMediaDelegate> delegates;

    private LTFileDownloadManager() {
        this.delegates = new DelegatesHolder<>();
        this.downloadsInfo = new DownloadIds();

        Context context = LitresApp.getInstance();
        manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        LTAccountManager.getInstance().addDelegate(this);

        // Registered on the application context for the singleton's whole lifetime; the shown code
        // never unregisters it.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    // A missing extra yields 0, which the lookup below filters out like any other
                    // untracked id.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    // Completion broadcasts for downloads this class did not enqueue are ignored.
                    if (downloadsInfo.containsDownloadId(downloadId)) {
                        didCompleteDownload(downloadId);
                    }
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public static LTFileDownloadManager getInstance() {
        return instance;
    }

    @Override
    public void userDidLogin() {

    }

    @Override
    public void userDidLogout() {
        // The keys are decimal strings of download ids and are parsed back to longs; the loop only
        // reads the live ConcurrentHashMap view, and clearing waits until after it.
        for (String downloadIdStr : downloadsInfo.getIdsSet()) {
            long downloadId = Long.parseLong(downloadIdStr);
            String fileName = downloadsInfo.getFileName(downloadId);
            long mediaId = downloadsInfo.getMediaId(downloadId);

            // Cancels the system download and deletes any partial file, then tells delegates the
            // cancellation came from logout.
            manager.remove(downloadId);
            notifyDownloadCancelled(fileName, mediaId, true);
        }

        // Clearing also writes the three empty maps back to preferences.
        downloadsInfo.clear();
    }

    public void downloadFile(@NonNull BookMedia bookMedia) {
        downloadFile(bookMedia, bookMedia.getFileName());
    }

    public void downloadFile(@NonNull BookMedia bookMedia, @NonNull String fileName) {
        if (bookMedia == null || fileName == null) {
            return;
        } else if (downloadsInfo.containsMediaId(bookMedia.getMediaId())) {
            return;
        }

        // The current user's session id and the book's hub id go into the download URL built by
        // Utils.
        String sid = LTAccountManager.getInstance().getUser().getSid();
        long hubId = bookMedia.getBookMediaGroup().getBook().getHubId();
        String downloadUrl = Utils.getDownloadBookFilesURL(hubId, bookMedia.getMediaId(), bookMedia.getFileExtension(), sid);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));

        // Hidden from the system Downloads app, but a notification shows while the download runs
        // and after it completes; the file lands under the public Downloads directory with the
        // given name.
        request.setVisibleInDownloadsUi(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.addRequestHeader("User-Agent", LTRestServiceGenerator.getUserAgent());

        // The id returned by enqueue is what the completion broadcast later carries, so it is
        // recorded and persisted at once.
        long downloadId = manager.enqueue(request);
        downloadsInfo.add(downloadId, hubId, bookMedia.getMediaId(), fileName);

        notifyDownloadStarted(fileName, bookMedia.getMediaId());
    }

    /**
     * Called from the receiver on the thread that delivers the broadcast. The record is removed
     * before the status is read, so a repeated broadcast for the same id is ignored. A status
     * other than successful or failed removes the record without any delegate callback.
     */
    private void didCompleteDownload(final long downloadId) {
        if (!downloadsInfo.containsDownloadId(downloadId)) {
            return;
        }

        // get file name by downloadId
        String fileName = downloadsInfo.getFileName(downloadId);
        long mediaId = downloadsInfo.getMediaId(downloadId);

        // remove downloadId from map
        downloadsInfo.remove(downloadId);

        // The query and every delegate callback in this chain run on AsyncTask's thread pool, so
        // success, failure and cancel callbacks from here arrive off the main thread.
        Observable.just(downloadId).
                subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR)).
                subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long id) {
                        // A null cursor means the system has no row for the id, for example after
                        // the user cancelled from the notification, or the query threw; both cases
                        // are reported as a cancellation not caused by logout.
                        Cursor cursor = getDownloadInfo(id);
                        if (cursor != null) {
                            // check status of the download
                            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            int status = cursor.getInt(columnIndex);
                            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                                final int uriIdx = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                                final int mediaTypeIdx = cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE);

                                final String uriString = cursor.getString(uriIdx);
                                final String mediaType = cursor.getString(mediaTypeIdx);

                                // close cursor
                                if (!cursor.isClosed())
                                    cursor.close();

                                final Uri uri = Uri.parse(uriString);
                                if (uri == null) {
                                    notifyDownloadFailed(fileName, mediaId, 0);
                                    return;
                                }

                                // The click listener resolves the current activity only when it is
                                // clicked. It turns the download's file URI into a File and wraps
                                // it through the app's FileProvider, so the viewer gets a content
                                // URI and, through FLAG_GRANT_READ_URI_PERMISSION, read access
                                // with the stored media type.
                                notifyDownloadSuccess(fileName, mediaId, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                        Context activity = LitresApp.getInstance().getCurrentActivity();
                                        File file = new File(uri.getPath());
                                        intent.setDataAndType(FileProvider.getUriForFile(activity, BookHelper.LITRES_FILE_PROVIDER, file), mediaType);
                                        activity.startActivity(intent);
                                    }
                                });
                            }

                            if (DownloadManager.STATUS_FAILED == status) {
                                final int reasonIdx = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
                                final int reason = cursor.getInt(reasonIdx);
                                if (!cursor.isClosed())
                                    cursor.close();

                                // Maps DownloadManager failure reasons to the app's own error
                                // codes for delegates; for example ERROR_INSUFFICIENT_SPACE
                                // becomes 9. Reasons not listed, including HTTP status codes such
                                // as 404 that the service reports as the reason, become 0.
                                int errorCode;
                                switch (reason) {
                                    case DownloadManager.ERROR_FILE_ERROR:
                                        errorCode = 7;
                                        break;
                                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                                        errorCode = 11;
                                        break;
                                    case DownloadManager.ERROR_HTTP_DATA_ERROR:
                                        errorCode = 8;
                                        break;
                                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                                        errorCode = 10;
                                        break;
                                    case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                                        errorCode = 9;
                                        break;
                                    case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                                        errorCode = 5;
                                        break;
                                    case DownloadManager.ERROR_CANNOT_RESUME:
                                        errorCode = 4;
                                        break;
                                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                                        errorCode = 6;
                                        break;
                                    default:
                                        errorCode = 0;
                                }

                                Timber.i("logs4support:: File downloading failed for mediafile " + mediaId + ". With error code: " + errorCode);

                                // Removes the failed entry from the system service before
                                // delegates are told.
                                manager.remove(id);
                                notifyDownloadFailed(fileName, mediaId, errorCode);
                            }
                        } else {
                            // notify download cancelled
                            notifyDownloadCancelled(fileName, mediaId, false);
                        }
                    }
                });
    }


    /**
     * Returns a cursor positioned on the single row for the id, or null when there is no row or
     * the query threw; the caller owns a returned cursor and must close it. Exceptions are
     * recorded in Crashlytics instead of being rethrown.
     */
    private Cursor getDownloadInfo(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor;
        try {
            cursor = manager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        return null;
    }


    /**
     * Each notify method first calls removeNulled on the holder and then invokes every delegate it
     * holds.
     */
    public void addDelegate(DownloadMediaDelegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(DownloadMediaDelegate delegate) {
        delegates.remove(delegate);
    }

    /**
     * Runs on the thread that called downloadFile, right after the record is persisted.
     */
    private void notifyDownloadStarted(final String fileName, final long mediaId) {
        delegates.removeNulled();
        delegates.forAllDo(new DelegatesHolder.Action<DownloadMediaDelegate>() {

            @Override
            public void call(DownloadMediaDelegate delegate) {
                delegate.onDownloadStarted(fileName, mediaId);
            }
        });
    }

    private void notifyDownloadSuccess(final String fileName, final long mediaId, final View.OnClickListener listener) {
        delegates.removeNulled();
        delegates.forAllDo(new DelegatesHolder.Action<DownloadMediaDelegate>() {

            @Override
            public void call(DownloadMediaDelegate delegate) {
                delegate.onDownloadSuccess(fileName, mediaId, listener);
            }
        });
    }

    private void notifyDownloadFailed(final String fileName, final long mediaId, final int errorCode) {
        delegates.removeNulled();
        delegates.forAllDo(new DelegatesHolder.Action<DownloadMediaDelegate>() {

            @Override
            public void call(DownloadMediaDelegate delegate) {
                delegate.onDownloadFailed(fileName, mediaId,errorCode);
            }
        });
    }

    /**
     * fromLogout is true only from userDidLogout; a download that disappeared from the system
     * service reports false.
     */
    private void notifyDownloadCancelled(final String fileName, final long mediaId, final boolean fromLogout) {
        delegates.removeNulled();
        delegates.forAllDo(new DelegatesHolder.Action<DownloadMediaDelegate>() {

            @Override
            public void call(DownloadMediaDelegate delegate) {
                delegate.onDownloadCancelled(fileName, mediaId, fromLogout);
            }
        });
    }

    @Override
    public void didFailToLogin(String login, String password, int error, String message) {

    }

    /**
     * Three maps kept in step, each keyed by the decimal string of a download id and holding
     * string values: file name, hub id, and media id. Every change rewrites all three to
     * preferences as JSON, so tracked downloads survive a restart and later broadcasts still
     * match.
     */
    private class DownloadIds{

        private Map<String, String> downloadIdToFileName;
        private Map<String, String> downloadIdToFolderPath;
        private Map<String, String> downloadIdToMediaId;

        public DownloadIds() {
            downloadIdToFileName = loadMap("ru.calvovel.android.network.catalit.LTFileDownloadManager.DownloadIds.downloadIdToFileName");
            downloadIdToFolderPath = loadMap("ru.calvovel.android.network.catalit.LTFileDownloadManager.DownloadIds.downloadIdToBookId");
            downloadIdToMediaId = loadMap("ru.calvovel.android.network.catalit.LTFileDownloadManager.DownloadIds.downloadIdToMediaId");
        }

        /**
         * A missing preference gives an empty map. Malformed JSON is logged, and the method
         * returns whatever entries were read before the error. Values are cast to String, which
         * matches what saveMap writes.
         */
        private Map<String, String> loadMap(String key){
            Map<String, String> map = new ConcurrentHashMap<>();
            String stringMap = LTPreferences.getInstance().getString(key, null);
            if(stringMap == null){
                return map;
            }

            Iterator<String> iter;
            try {
                JSONObject  jObject = new JSONObject(stringMap);
                iter = jObject.keys();
                while (iter.hasNext()) {
                    String entryKey = iter.next();
                    String entryVal = (String)jObject.get(entryKey);
                    map.put(entryKey, entryVal);
                }
            } catch (JSONException e) {
                Timber.e(e, "Failed to load map from Preferences");
            }

            return map;
        }

        /**
         * Each entry becomes a string property, for example download 12345 with file book.fb2 is
         * stored as {"12345":"book.fb2"}.
         */
        private void saveMap(String key, Map<String, String> inputMap){
            JSONObject jsonObject = new JSONObject(inputMap);

            String jsonString = jsonObject.toString();
            LTPreferences.getInstance().putString(key, jsonString);
        }

        private void saveData(){
            saveMap("ru.calvovel.android.network.catalit.LTFileDownloadManager.DownloadIds.downloadIdToFileName", downloadIdToFileName);
            saveMap("ru.calvovel.android.network.catalit.LTFileDownloadManager.DownloadIds.downloadIdToBookId", downloadIdToFolderPath);
            saveMap("ru.calvovel.android.network.catalit.LTFileDownloadManager.DownloadIds.downloadIdToMediaId", downloadIdToMediaId);
        }

        /**
         * Reusing a download id overwrites its previous entries in all three maps.
         */
        public void add(long downloadId, long hubId, long mediaId, String fileName){
            downloadIdToFileName.put(Long.toString(downloadId), fileName);
            downloadIdToFolderPath.put(Long.toString(downloadId), Long.toString(hubId));
            downloadIdToMediaId.put(Long.toString(downloadId), Long.toString(mediaId));
            saveData();
        }

        /**
         * Presence is checked in the hub id map only; an unknown id returns without touching
         * preferences.
         */
        public void remove(long downloadId){
            String key = Long.toString(downloadId);
            if(!downloadIdToFolderPath.containsKey(key)) return;
            downloadIdToFolderPath.remove(key);
            downloadIdToFileName.remove(key);
            downloadIdToMediaId.remove(key);
            saveData();
        }

        public void clear(){
            downloadIdToFileName.clear();
            downloadIdToFolderPath.clear();
            downloadIdToMediaId.clear();
            saveData();
        }

        public boolean containsDownloadId(long downloadId){
            return downloadIdToFileName.containsKey(Long.toString(downloadId));
        }

        /**
         * A linear scan over the values, used to refuse a second download of media that is already
         * tracked.
         */
        public boolean containsMediaId(long mediaId){
            return downloadIdToMediaId.containsValue(Long.toString(mediaId));
        }

        /**
         * An unknown id yields a null string, which Long.parseLong rejects with
         * NumberFormatException. The callers shown pass only ids taken from the maps or checked
         * with containsDownloadId.
         */
        public long getMediaId(long downloadId){
            return Long.parseLong(downloadIdToMediaId.get(Long.toString(downloadId)));
        }


        public String getFileName(long downloadId){
            return downloadIdToFileName.get(Long.toString(downloadId));
        }

        /**
         * A live view of the keys, so later changes to the map show through it.
         */
        public Set<String> getIdsSet(){
            return downloadIdToFileName.keySet();
        }

        public int size(){
            return downloadIdToFileName.size();
        }
    }

    /**
     * Success, failure and most cancel callbacks arrive on a background thread, while start and
     * logout cancellations arrive on the caller's thread. Implementations that touch views must
     * switch threads themselves.
     */
    public interface DownloadMediaDelegate {

        void onDownloadStarted(String fileName, long mediaId);

        void onDownloadCancelled(String fileName, long mediaId, boolean fromLogo);

        void onDownloadSuccess(String fileName, long mediaId, View.OnClickListener clickListener);

        void onDownloadFailed(String fileName, long mediaId, int errorCode);
    }
}
