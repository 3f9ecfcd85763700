/*
 * Splits each download into byte ranges, each fetched by its own request, keeps progress in a
 * database, and joins the range files into the final file. startTask first sends a plain request
 * to learn the size and extension; createChunksForTask then cuts the ranges, and the task and its
 * chunks are saved in one transaction before each chunk is fetched with a Range header. Progress
 * is posted to handler, which updates the shared maps, the chunk fields and the stored counters.
 * When every chunk succeeds, the merge runs on the file thread. The first getInstance reloads
 * stored tasks and restarts those left running.
 */
package ru.calvovel.android.downloader.custom.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.google.a.a.a.a.a.a_2;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.j256.ormlite.misc.TransactionManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.e_2;
import okhttp3.f_2;
import okhttp3.x;

import ru.calvovel.android.downloader.custom.db.ChunksDao;
import ru.calvovel.android.downloader.custom.db.DbChunk;
import ru.calvovel.android.downloader.custom.db.DbHelper;
import ru.calvovel.android.downloader.custom.db.DbTask;
import ru.calvovel.android.downloader.custom.db.TasksDao;

public class DownloadManager {

    /**
     * Root folder under external storage; BOOKS_GLOBAL_PATH below nests the default download
     * folder inside it.
     */
    private static final String LITRES_ROOT = "/Litres";

    private static final String BOOKS_GLOBAL_PATH = LITRES_ROOT + "/Downloads";

    /**
     * Target size of one chunk: a task's size is divided by it, rounding up, to get the chunk
     * count.
     */
    private static final long MIN_CHUNK_SIZE = 512 * 1024; // 512 KB

    /**
     * Cap on the chunk count; for example, a 20 MB file would need 40 chunks of 512 KB but gets
     * 16.
     */
    private static final int MAX_CHUNKS = 16;

    /**
     * A single thread, so a merge and a deletion of chunk files never run at the same time.
     */
    private final ExecutorService fileOpExecutor = Executors.newSingleThreadExecutor();

    // Set and read only on the fileOpExecutor thread.
    private boolean mergeFailed;

    /**
     * Created in the constructor without a looper argument, so it runs posted work on the thread
     * that first built the singleton. Network callbacks post here before touching taskMap,
     * chunkIdToCall or chunk state.
     */
    private Handler handler;

    private TasksDao tasksDao;

    private ChunksDao chunksDao;

    private DbHelper dbHelper;

    /**
     * Shared by the size probe in startTask and by every chunk request.
     */
    private x client;

    @SuppressLint("UseSparseArrays")
    private Map<Integer, DbTask> taskMap = new HashMap<Integer, DbTask>();

    /**
     * Tasks by URL. startTask adds the URL before the size probe is answered, so a repeated start
     * for the same URL is ignored while the probe is pending.
     */
    private Map<String, DbTask> urlToTask = new HashMap<>();

    private DownloadEventsListener eventsListener;

    @SuppressLint("UseSparseArrays")
    private Map<Integer, e_2> chunkIdToCall = new HashMap<Integer, e_2>();

    /**
     * Folder given to tasks when they are created; changing it later leaves existing tasks' paths
     * as they are.
     */
    private String downloadFolder;

    private DbChunk.ProgressListener chunkProgressListener;

    private DbChunk.EventsListener chunkEventsListener;

    private DownloadManager() {
        handler = new Handler();
        downloadFolder = getDefaultDownloadFolder();
        checkDownloadFolderExistance();
        // Runs on the handler thread: the listener is only ever posted through handler, so taskMap
        // and chunk fields are touched from one thread. bytesCount is the chunk's running total,
        // including bytes kept from an earlier request on a resume, so the delta adds only new
        // bytes to the task.
        chunkProgressListener = (chunk, bytesCount, finished) -> {
            // For example, a chunk that had 120000 bytes and now reports 150000 adds 30000 to its
            // task. After a fresh restart the count begins again at zero, so the delta is negative
            // and takes the old bytes back off.
            long delta = bytesCount - chunk.getBytesRead();
            chunk.setBytesRead(bytesCount);
            DbTask task = taskMap.get(chunk.getTaskId());
            if (task == null) {
                return;
            }
            task.setDownloadedSize(task.getDownloadedSize() + delta);
            if (finished) {
                chunk.setStatus(DownloadChunk.STATUS_SUCCESSFUL);
            }
            // Checked after this chunk is marked successful, so the final chunk of a task sees
            // every chunk done.
            boolean isFinished = allChunksDownloaded(task);
            try {
                TransactionManager.callInTransaction(dbHelper.getConnectionSource(), () -> {
                    // A finished chunk writes its full chunk and task rows, including the new
                    // status. Ordinary progress updates only the two counter columns, which keeps
                    // frequent writes small.
                    if (finished) {
                        try {
                            chunksDao.update(chunk);
                            tasksDao.update(task);
                        } catch (SQLException e) {
                            notifyDownloadFailed(task, e);
                        }
                    } else {
                        chunksDao.updateFieldValue(chunk.getId(), "bytes_read", chunk.getBytesRead());
                        tasksDao.updateFieldValue(task.getId(), "downloaded_size", task.getDownloadedSize());
                    }
                    return null;
                });
            } catch (SQLException e) {
                notifyDownloadFailed(task, e);
            }
            notifyDownloadProgress(task);
            if (finished) {
                notifyDownloadCompletedForChunk(chunk, task);
            }
            // Merging runs on the single-thread file executor so merges and chunk-file deletions
            // never overlap; completion is posted back to the handler thread if the merge succeeded.
            if (isFinished) {
                fileOpExecutor.execute(() -> {
                    // The flag is reset before each merge; only this thread writes or reads it, so
                    // the check after the merge sees that merge's outcome.
                    mergeFailed = false;
                    mergeTaskChunks(task);
                    if (!mergeFailed) {
                        handler.post(() -> didMergeTaskChunks(task));
                    }
                });
            }
        };

        // Attached to every chunk, both loaded and newly created, so a chunk's own resume and
        // pause reach the manager. A resume appends to the chunk's existing file instead of
        // starting the range again.
        chunkEventsListener = new DbChunk.EventsListener() {
            @Override
            public void onResume(DbChunk chunk) {
                startChunkDownload(chunk, true);
            }

            @Override
            public void onPause(DbChunk chunk) {
                pauseChunkDownload(chunk);
            }
        };
        client = new x.a_2().a();
    }

    /**
     * The holder class builds one instance the first time it is used; init runs on every call, but
     * only the first call with a context loads data.
     */
    public static DownloadManager getInstance(Context context) {
        InstanceHolder.sInstance.init(context);
        return InstanceHolder.sInstance;
    }

    private String getDefaultDownloadFolder() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + BOOKS_GLOBAL_PATH;
    }

    /**
     * Creates the folder and any missing parent folders when the folder does not exist.
     */
    private void checkDownloadFolderExistance() {
        File folder = new File(downloadFolder);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    private void notifyDownloadFailed(DbTask task, Exception e) {
        if (eventsListener != null) {
            handler.post(() -> eventsListener.onDownloadFailed(task, e));
        }
    }

    private void notifyDownloadProgress(DbTask task) {
        if (eventsListener != null) {
            handler.post(() -> eventsListener.onDownloadProgress(task));
        }
    }

    private void notifyDownloadCompletedForChunk(DownloadChunk chunk, DbTask task) {
        if (eventsListener != null) {
            handler.post(() -> eventsListener.onDownloadCompletedForChunk(chunk, task));
        }
    }

    /**
     * A task with no chunks counts as fully downloaded, because the loop finds nothing to reject.
     */
    private boolean allChunksDownloaded(DbTask task) {
        for (int i = 0; i < task.getChunksCount(); i++) {
            DownloadChunk chunk = task.getChunk(i);
            if (chunk.getStatus() != DownloadChunk.STATUS_SUCCESSFUL) {
                return false;
            }
        }
        return true;
    }

    private void mergeTaskChunks(DbTask task) {
        // A single chunk is already written at the task's final path, as getPathForChunk shows, so
        // there is nothing to join.
        if (task.getChunksCount() < 2) {
            return;
        }
        File outputFile = new File(getPathForTask(task));
        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile();
            } catch (IOException e) {
                notifyDownloadFailed(task, e);
            }
        }
        FileOutputStream stream = null;
        try {
            // Opened without append, so an existing output file is truncated and a second merge
            // rewrites it instead of adding to it.
            stream = new FileOutputStream(outputFile);
        } catch (FileNotFoundException e) {
            mergeFailed = true;
            notifyDownloadFailed(task, e);
            return;
        }
        int n = 0;
        byte[] buffer = new byte[4096];
        // Chunks are copied in list order, which is ascending by begin offset: init sorts them,
        // and createChunksForTask builds them in that order. This order is what puts the bytes
        // back in sequence. A chunk that fails to read sets mergeFailed, and the loop goes on to
        // the next chunk.
        for (int j = 0; j < task.getChunksCount(); j++) {
            DownloadChunk chunk = task.getChunk(j);
            try (FileInputStream inputStream = new FileInputStream(chunk.getPath())) {
                while ((n = inputStream.read(buffer)) > 0) {
                    stream.write(buffer, 0, n);
                }
            } catch (IOException e) {
                mergeFailed = true;
                notifyDownloadFailed(task, e);
            }
            if (stream != null) {
                try {
                    stream.flush();
                } catch (IOException e) {
                    mergeFailed = true;
                    notifyDownloadFailed(task, e);
                }
            }
        }
        try {
            stream.close();
        } catch (IOException e) {
            mergeFailed = true;
            notifyDownloadFailed(task, e);
        }
    }

    /**
     * For example, path D, name book and extension zip give D/book.zip.
     */
    public String getPathForTask(DownloadTask task) {
        return task.getPath() + "/" + task.getFileName() + "." + task.getFileExt();
    }

    private void didMergeTaskChunks(DbTask task) {
        // Throws unless it runs on the main thread, because the task status changed here is read
        // there as well.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("should be called on UI thread!");
        }
        task.setStatus(DownloadTask.STATUS_COMPLETE);
        performAsyncTask(
                () -> tasksDao.updateFieldValue(task.getId(), "status", DownloadTask.STATUS_COMPLETE),
                () -> notifyDownloadCompleted(task));

    }

    /**
     * Runs the first runnable on the shared thread pool, so several of these jobs can run in
     * parallel. The second runnable, which may be null, runs afterwards on the main thread through
     * onPostExecute.
     */
    private void performAsyncTask(final Runnable asyncTask, final Runnable postExecuteTask) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                asyncTask.run();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (postExecuteTask != null) {
                    postExecuteTask.run();
                }
            }

            @Override
            protected void onCancelled(Void aVoid) {

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void notifyDownloadCompleted(DbTask task) {
        if (eventsListener != null) {
            eventsListener.onDownloadCompleted(task);
        }
    }

    /**
     * shouldAppend is true when a chunk resumes and false when chunks start fresh. For example, a
     * chunk with begin 500000, end 999999 and 120000 bytes already read resumes with
     * bytes=620000-999999, appends to its file, and counts from 120000. A fresh start asks for the
     * whole range, truncates the file and counts from zero.
     */
    private void startChunkDownload(final DbChunk chunk, final boolean shouldAppend) {
        final DbTask task = taskMap.get(chunk.getTaskId());
        final long startOffset = shouldAppend ? chunk.getBytesRead() : 0;
        String rangeHeader = "bytes=" + (chunk.getBegin() + startOffset) + "-" + chunk.getEnd();
        aa request = new aa.a_2().a(task.getUrl())
                .b("Range", rangeHeader).a();
        e_2 call = client.a(request);
        // Replaces any earlier call for this chunk, so only this newest call counts as live for
        // the error check below.
        chunkIdToCall.put(chunk.getId(), call);
        final File outputFile = new File(getPathForChunk(chunk, task));
        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile();
            } catch (IOException e) {
                notifyDownloadFailed(task, e);
            }
        }
        // Marked running before the request is sent, so the chunk no longer reads as paused while
        // the response is pending.
        chunk.setStatus(DownloadChunk.STATUS_RUNNING);
        FirebasePerfOkHttpClient.enqueue(call, new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                notifyDownloadFailed(task, e);
            }

            @Override
            public void onResponse(e_2 call, ac response) throws IOException {
                handler.post(() -> notifyDownloadStartedForChunk(chunk, task));
                InputStream stream = response.g().byteStream();
                BufferedInputStream bis = new BufferedInputStream(stream);
                FileOutputStream fos = null;
                // Starts at the bytes already kept, so the totals reported for progress stay
                // cumulative for the chunk.
                long total = startOffset;
                try {
                    fos = new FileOutputStream(outputFile, shouldAppend);
                    byte data[] = new byte[4096];
                    long lastProgressUpdate = 0;
                    int count;
                    while ((count = bis.read(data)) != -1) {
                        fos.write(data, 0, count);
                        total += count;
                        // progress is reported at most every 100 ms
                        if (System.currentTimeMillis() - lastProgressUpdate > 100) {
                            lastProgressUpdate = System.currentTimeMillis();
                            long finalTotal = total;
                            handler.post(() -> chunkProgressListener.onProgress(chunk, finalTotal, false));
                        }
                    }
                    long finalTotal = total;
                    handler.post(() -> chunkProgressListener.onProgress(chunk, finalTotal, true));
                    fos.flush();
                } catch (Exception e) {
                    a_2.a(e);
                    // The last total is still reported, so the bytes already written count toward
                    // the task. The chunk is marked paused, so a later resume appends from that
                    // point.
                    long writtenTotal = total;
                    handler.post(() -> {
                        chunkProgressListener.onProgress(chunk, writtenTotal, false);
                        chunk.setStatus(DownloadChunk.STATUS_PAUSED);
                        // A pause or stop has already unmapped the call it cancelled; only a
                        // call still mapped failed on its own and is reported.
                        if (chunkIdToCall.get(chunk.getId()) == call) {
                            notifyDownloadFailed(task, e);
                        }
                    });
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                    bis.close();
                }
            }
        });
    }

    private String getPathForChunk(DownloadChunk chunk, DbTask task) {
        // A task with several chunks gives each one its own file, for example D/book_chunk_7.zip.
        // A task with one chunk writes straight to its final path.
        return task.getChunksCount() > 1 ? task.getPath() + "/" + task.getFileName() + "_chunk_" + chunk.getId() + "." + task.getFileExt() : getPathForTask(task);
    }

    private void notifyDownloadStartedForChunk(DownloadChunk chunk, DbTask task) {
        if (eventsListener != null) {
            eventsListener.onDownloadStartedForChunk(chunk, task);
        }
    }

    /**
     * Does nothing when no call is mapped, for example for a chunk that never started or was
     * already paused.
     */
    private void pauseChunkDownload(DbChunk chunk) {
        e_2 call = chunkIdToCall.get(chunk.getId());
        if (call != null) {
            call.c();
            chunkIdToCall.remove(chunk.getId());
        }
    }

    /**
     * Called on every getInstance; only the first call loads all tasks and chunks and restarts
     * running tasks.
     */
    private void init(Context context) {
        // dbHelper is set only here, so it marks that loading has already happened.
        if (dbHelper != null) {
            return;
        }
        dbHelper = DbHelper.getInstance(context);
        tasksDao = dbHelper.getTasksDao();
        chunksDao = dbHelper.getChunksDao();
        try {
            List<DbTask> tasks = tasksDao.queryForAll();
            List<DbChunk> chunks = chunksDao.queryForAll();
            for (DbTask task : tasks) {
                taskMap.put(task.getId(), task);
                urlToTask.put(task.getUrl(), task);
            }
            // Groups the loaded chunks by task id, so each task gets its own list in a single pass
            // over all chunks.
            Map<Integer, List<DbChunk>> taskChunks = new HashMap<Integer, List<DbChunk>>(tasks.size());
            for (DbChunk chunk : chunks) {
                List<DbChunk> chunks1 = taskChunks.get(chunk.getTaskId());
                if (chunks1 == null) {
                    chunks1 = new ArrayList<>();
                    taskChunks.put(chunk.getTaskId(), chunks1);
                }
                chunks1.add(chunk);
                // Each chunk's path is built from its task, so every task must already be in
                // taskMap. The loop above fills taskMap before this one runs.
                chunk.setPath(getPathForChunk(chunk, taskMap.get(chunk.getTaskId())));
                chunk.setEventsListener(chunkEventsListener);
            }
            for (DbTask task : tasks) {
                List<DbChunk> chunks1 = taskChunks.get(task.getId());
                // tasks whose chunks were deleted have no stored chunks
                if (chunks1 == null) {
                    chunks1 = new ArrayList<>();
                }
                Collections.sort(chunks1, (lhs, rhs) -> (int) lhs.getBegin() - (int) rhs.getBegin());
                task.setChunks(chunks1);
                // Only tasks stored as running restart; paused and complete tasks stay idle until
                // they are acted on.
                if (task.getStatus() == DownloadTask.STATUS_RUNNING) {
                    downloadTaskChunks(task);
                }
            }

        } catch (SQLException e) {
            a_2.a(e);
        }
    }

    /**
     * Every chunk starts fresh, without appending: each range is asked for from its begin, and its
     * file is truncated.
     */
    private void downloadTaskChunks(DbTask task) {
        for (int i = 0; i < task.getChunksCount(); i++) {
            DbChunk chunk = ((DbChunk) task.getChunk(i));
            chunk.setPath(getPathForChunk(chunk, task));
            startChunkDownload(chunk, false);
        }
        notifyDownloadStarted(task);
    }

    private void notifyDownloadStarted(DbTask task) {
        if (eventsListener != null) {
            eventsListener.onDownloadStarted(task);
        }
    }

    public void setDownloadFolder(String downloadFolder) {
        // The folder is created only when the value changes.
        if (!this.downloadFolder.equals(downloadFolder)) {
            this.downloadFolder = downloadFolder;
            checkDownloadFolderExistance();
        }
    }

    public void setEventsListener(DownloadEventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    /**
     * Returns taskMap's live key view, so it reflects tasks added or removed later.
     */
    public Set<Integer> getTasksIds() {
        return taskMap.keySet();
    }

    public DownloadTask getTaskForUrl(String url) {
        return urlToTask.get(url);
    }

    /**
     * A URL that already has a task is ignored. maxChunks only allows splitting when it is greater
     * than 1; the real count comes from the size in createChunksForTask.
     */
    public void startTask(String url, String fileName, int maxChunks) {
        if (urlToTask.containsKey(url)) {
            return;
        }
        final DbTask task = new DbTask();
        task.setUrl(url);
        task.setFileName(fileName);
        task.setPath(downloadFolder);
        task.setStatus(DownloadTask.STATUS_PENDING);
        task.setChunksCount(maxChunks);
        startTask(task);
    }

    private void startTask(DbTask task) {
        urlToTask.put(task.getUrl(), task);
        // A plain request with no Range header, used to learn the content length before the ranges
        // are cut. The extension is taken from the URL, not from the response.
        aa request = new aa.a_2().a(task.getUrl()).a();

        FirebasePerfOkHttpClient.enqueue(client.a(request), new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                // The URL is removed on the handler thread, since urlToTask is changed there; a
                // later startTask for the same URL can then try again.
                handler.post(() -> urlToTask.remove(task.getUrl()));
                notifyDownloadFailed(task, e);
            }

            @Override
            public void onResponse(e_2 call, ac response) {
                long size = response.g().contentLength();
                task.setSize(size);
                String extension = MimeTypeMap.getFileExtensionFromUrl(task.getUrl());
                task.setFileExt(extension);
                response.close();
                startTaskDownload(task);
            }
        });
    }

    private void startTaskDownload(DbTask task) {
        handler.post(() -> {
            // Runs on the handler thread so the chunks and task state are set up where progress
            // updates will later read them.
            List<DbChunk> chunks = createChunksForTask(task);
            task.setChunksCount(chunks.size());
            task.setChunks(chunks);
            task.setStatus(DownloadTask.STATUS_RUNNING);
            performAsyncTask(() -> {
                try {
                    TransactionManager.callInTransaction(dbHelper.getConnectionSource(), () -> {
                        // Creates the task row before the loop because each chunk takes
                        // task.getId() from it. Both writes share one transaction.
                        tasksDao.create(task);
                        for (int i = 0; i < chunks.size(); i++) {
                            chunks.get(i).setTaskId(task.getId());
                        }
                        chunksDao.saveChunks(chunks);
                        return null;
                    });
                } catch (SQLException e) {
                    notifyDownloadFailed(task, e);
                }
            }, () -> {
                // The task is mapped by id only after the rows are written, and only then do its
                // chunks start.
                taskMap.put(task.getId(), task);
                downloadTaskChunks(task);
            });
        });
    }

    /**
     * Example: a size of 1500000 bytes needs 3 chunks of at most 512 KB, and chunkLen is 500000.
     * The chunks cover 0-499999, 500000-999999 and 1000000-1499999. Each end is inclusive, which
     * is why nextPart drops by one. A size of zero or less, or a chunk count of 1 or less, gives a
     * single chunk.
     */
    private List<DbChunk> createChunksForTask(DbTask task) {
        List<DbChunk> chunks = new ArrayList<>();
        long chunksNum = 1;
        if (task.getSize() > 0 && task.getChunksCount() > 1) {
            chunksNum = task.getSize() / MIN_CHUNK_SIZE;
            if (task.getSize() % MIN_CHUNK_SIZE > 0) {
                chunksNum++;
            }
            chunksNum = Math.min(MAX_CHUNKS, chunksNum);
        }
        double chunkLen = Math.ceil((double) task.getSize() / (double) chunksNum);
        long firstPart = 0;
        long nextPart = firstPart + Math.round(chunkLen);
        task.setChunksCount(chunksNum);
        for (int i = 0; i < chunksNum; i++) {
            if (nextPart > 0) {
                nextPart--;
            }
            DbChunk chunk = new DbChunk();
            chunk.setBegin(firstPart);
            chunk.setEnd(nextPart);
            chunk.setStatus(DownloadChunk.STATUS_PAUSED);
            chunk.setEventsListener(chunkEventsListener);
            chunks.add(chunk);
            firstPart = nextPart + 1;
            if (i == chunksNum - 1) {
                // The last range is set after the last chunk has been built, so this value is
                // never used for a chunk.
                nextPart = task.getSize();
            } else {
                nextPart = firstPart + Math.round(chunkLen);
            }
        }
        return chunks;
    }

    /**
     * Each chunk is cancelled before the task leaves taskMap, because cancelChunkDownload looks
     * the task up there to build the chunk's path. The database rows are deleted in the
     * background, and the cancel event is sent after that.
     */
    public void stopTask(final int taskId) {
        DbTask task = taskMap.get(taskId);
        if (task != null) {
            for (int i = 0; i < task.getChunksCount(); i++) {
                cancelChunkDownload((DbChunk) task.getChunk(i));
            }
            taskMap.remove(taskId);
            urlToTask.remove(task.getUrl());
            performAsyncTask(() -> {
                try {
                    TransactionManager.callInTransaction(dbHelper.getConnectionSource(), () -> {
                        chunksDao.deleteChunksForTask(taskId);
                        tasksDao.deleteById(taskId);
                        return null;
                    });
                } catch (SQLException e) {
                    a_2.a(e);
                    throw new RuntimeException(e);
                }
            }, () -> notifyDownloadCancelled(task));
        }
    }

    /**
     * Stops the chunk's call through pauseChunkDownload, then deletes the chunk's file. For a task
     * with one chunk, that file is the final output.
     */
    private void cancelChunkDownload(DbChunk chunk) {
        DbTask task = taskMap.get(chunk.getTaskId());
        String path = getPathForChunk(chunk, task);
        pauseChunkDownload(chunk);
        File f = new File(path);
        f.delete();
    }

    private void notifyDownloadCancelled(DbTask task) {
        if (eventsListener != null) {
            eventsListener.onDownloadCancelled(task);
        }
    }

    public DownloadTask getTaskById(int taskId) {
        return taskMap.get(taskId);
    }

    /**
     * Applies only to complete tasks. The downloaded file stays, the chunk rows are deleted, and
     * the stored chunk count is set to 0.
     */
    public void deleteTaskChunks(int taskId) {
        Runnable dbDelete = () -> {
            try {
                TransactionManager.callInTransaction(dbHelper.getConnectionSource(), () -> {
                    chunksDao.deleteChunksForTask(taskId);
                    tasksDao.updateFieldValue(taskId, "chunks_count", 0);
                    return null;
                });
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        };
        DbTask task = taskMap.get(taskId);
        if (task != null && task.getStatus() == DownloadTask.STATUS_COMPLETE) {
            if (task.getChunksCount() > 1) {
                // Chunk files are deleted on the file thread, so this waits for any merge queued
                // before it. The in-memory and database updates then go back through handler.
                fileOpExecutor.execute(() -> {
                    for (int i = 0; i < task.getChunksCount(); i++) {
                        DownloadChunk chunk = task.getChunk(i);
                        File f = new File(chunk.getPath());
                        f.delete();
                    }
                    handler.post(() -> {
                        task.setChunksCount(0);
                        task.setChunks(Collections.emptyList());
                        performAsyncTask(dbDelete, null);
                    });
                });
            } else {
                // A single chunk's file is the final output, so no file is deleted here.
                task.setChunksCount(0);
                task.setChunks(Collections.emptyList());
                performAsyncTask(dbDelete, null);
            }
        }
    }

    /**
     * Only complete tasks are removed. The database deletes run on the calling thread, and no
     * files are touched.
     */
    public void deleteCompletedTask(int taskId) {
        DbTask task = taskMap.get(taskId);
        if (task != null && task.getStatus() == DownloadTask.STATUS_COMPLETE) {
            try {
                tasksDao.deleteById(taskId);
                chunksDao.deleteChunksForTask(taskId);
            } catch (SQLException e) {
                a_2.a(e);
            }
            taskMap.remove(taskId);
            urlToTask.remove(task.getUrl());
        }
    }

    private void notifyDownloadPaused(DbTask task) {
        if (eventsListener != null) {
            eventsListener.onDownloadPaused(task);
        }
    }

    private void notifyDownloadResumed(DbTask task) {
        if (eventsListener != null) {
            eventsListener.onDownloadResumed(task);
        }
    }

    /**
     * Events are delivered on the thread that runs handler's work or AsyncTask's onPostExecute.
     */
    public interface DownloadEventsListener {
        void onDownloadStarted(DownloadTask task);

        void onDownloadStartedForChunk(DownloadChunk chunk, DownloadTask task);

        void onDownloadCompleted(DownloadTask task);

        void onDownloadCompletedForChunk(DownloadChunk chunk, DownloadTask task);

        void onDownloadProgress(DownloadTask task);

        void onDownloadFailed(DownloadTask task, Exception error);

        void onDownloadPaused(DownloadTask task);

        void onDownloadResumed(DownloadTask task);

        void onDownloadCancelled(DownloadTask task);
    }

    /**
     * The JVM builds sInstance the first time this class is used, so the instance is created once
     * and lazily.
     */
    private static class InstanceHolder {

        public static final DownloadManager sInstance = new DownloadManager();
    }
}
