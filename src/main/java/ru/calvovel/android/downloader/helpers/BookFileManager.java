/*
 * Moves downloaded book files to another storage directory in parallel. moveFilesToDirectory loads
 * the requested books from the database, skips those with no local chapters, and runs one
 * BookMoveTask per remaining book on a pool sized to the processor count. It then calls get on
 * each result, so the first task failure reaches the caller. The two wrappers choose the internal
 * or the SD-card download directory.
 */
package ru.calvovel.android.downloader.helpers;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import app.litres.internal.downloader.helpers.BookMoveTask;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.downloader.utils.FileUtil;

import timber.log.Timber;

public class BookFileManager {


    public static void moveFilesToDirectory(File destDir, List<Long> bookIds) throws Exception {
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(), threadFactory);
        long startTime = System.currentTimeMillis();
        List tasks = new ArrayList<>();
        Timber.w("get all books time " + (System.currentTimeMillis() - startTime));
        // Only rows whose _id appears in bookIds are loaded; ids with no row are simply absent.
        List<Book> books = DatabaseHelper.getInstance().getBooksDao().queryBuilder().where().in("_id", bookIds).query();
        for (Book book : books) {
            if (book.getLocalBookSources().getNumChapters() == 0)
                continue;
            tasks.add(new BookMoveTask(book, destDir));
        }
        // invokeAll blocks until every task has finished or failed, so all work is done before the
        // pool is shut down.
        List<Future<?>> results = executorService.invokeAll(tasks);
        executorService.shutdown();
        while (true) {
            if (executorService.isShutdown()) {
                break;
            }
        }
        // A failed move task rethrows its failure here.
        for (Future<?> result : results) {
            result.get();
        }
    }

    public static void moveAllFilesToInternalStorage(Context context, List<Long> downloadingBooks) throws Exception {
        moveFilesToDirectory(FileUtil.getInternalDownloadDir(context), downloadingBooks);
    }

    public static void moveAllFilesToSdcard(Context context, List<Long> downloadingBooks) throws Exception {
        // Fails before any file is touched when the device has no supported SD card.
        if (!FileUtil.isSdSupported(context)) throw new IllegalStateException("Sd not supported");
        moveFilesToDirectory(FileUtil.getExternalDownloadDir(context), downloadingBooks);
    }
}
