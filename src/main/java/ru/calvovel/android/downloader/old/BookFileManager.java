/*
 * Moves the downloaded chapter files of every book in the user's "my books" list into one target
 * folder, either the external download directory or the internal one. It then rewrites each book's
 * local_book_sources column. The hub ids from the list manager select the Book rows in a single
 * query. Each book that has local chapters gets one task that copies its files, deletes the moved
 * originals and updates the database row. The tasks run on a fixed thread pool, and after all of
 * them end, the first failure in task order is rethrown to the caller.
 */
package ru.calvovel.android.downloader.old;

import android.content.Context;

import com.j256.ormlite.stmt.UpdateBuilder;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.downloader.utils.FileUtil;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.player.additional.booksource.FileChapterSource;

import timber.log.Timber;

public class BookFileManager {

    public static void moveAllFilesToSdcard(Context context) throws Exception {
        // The support check throws before any file or row is touched.
        if (!FileUtil.isSdSupported(context)) {
            throw new IllegalStateException("Sd not supported");
        }
        moveAllFiles(FileUtil.getExternalDownloadDir(context));
    }

    private static void moveAllFiles(final File folder) throws Exception {
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        // One thread per available processor, so on a 4-core device up to 4 books are moved at
        // once.
        ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(), threadFactory);
        long start = System.currentTimeMillis();
        List<Callable<Boolean>> tasks = new ArrayList<>();

        Timber.w("get all books time " + (System.currentTimeMillis() - start));

        List<Long> bookHubIds = new ArrayList<>();
        for (int i = 0; i < LTBookListManager.getInstance().getMyBookList().size(); i++) {
            long hubId = LTBookListManager.getInstance().getMyBookList().getDescriptorAtIndex(i).getHubId();
            bookHubIds.add(hubId);
        }

        // One IN query over "_id" loads all listed books; hub ids with no row simply yield no
        // book.
        Iterator<Book> iterator = DatabaseHelper.getInstance().getBooksDao().queryBuilder().where().in("_id", bookHubIds).query().iterator();
        while (iterator.hasNext()) {
            final Book book = iterator.next();
            // Books without downloaded chapters get no task.
            if (book.getLocalBookSources().getNumChapters() == 0) {
                continue;
            }
            Callable<Boolean> callable = () -> {
                Book updatedBook = moveFiles(book, folder);
                try {
                    // Only the local_book_sources column is written, and only for the row whose
                    // _id equals the book's hub id.
                    UpdateBuilder<Book, Long> updateBuilder
                            = DatabaseHelper.getInstance().getBooksDao().updateBuilder();
                    updateBuilder.updateColumnValue("local_book_sources",
                            updatedBook.getLocalBookSources());
                    updateBuilder.where()
                            .eq("_id", updatedBook.getHubId());
                    updateBuilder.update();
                } catch (SQLException e) {
                    Timber.e(e, "Error updating local book sources!");
                    // The SQLException is logged with its cause and then replaced by a plain
                    // Exception, which ends up inside the task's Future.
                    throw new Exception("Error updating local book sources!");
                }

                return true;
            };
            tasks.add(callable);
        }
        // invokeAll blocks until every task ends. Task failures stay inside the returned futures
        // and are rethrown below.
        List<Future<Boolean>> results = executorService.invokeAll(tasks);
        // invokeAll has already waited for every task, so shutdown only releases the pool threads.
        executorService.shutdown();
        while (!executorService.isShutdown()) {

        }
        for (Future<Boolean> result : results) {
            // get() rethrows a task failure wrapped in ExecutionException, taking futures in task
            // order. Books whose tasks succeeded stay moved and updated.
            result.get();
        }
    }

    /**
     * Every chapter is copied before any original is deleted. A copy failure throws a
     * RuntimeException out of the loop and leaves the original files untouched. The new sources
     * are added to the same Book instance that is returned.
     */
    private static Book moveFiles(final Book book, File destFolder) {
        List<FileChapterSource> newFileChapterSources = new ArrayList<>();
        List<String> oldPaths = new ArrayList<>();
        for (FileChapterSource fileChapterSource : book.getLocalBookSources().getChapterSources()) {
            String path = fileChapterSource.getSource().getPath();
            File destFile = copyFile(path, destFolder);
            // A file already in destFolder maps to its own path and is not deleted, since it is
            // the only copy.
            if (!destFile.getAbsolutePath().equals(path)) {
                oldPaths.add(path);
            }
            FileChapterSource newFileChapterSource = new FileChapterSource(fileChapterSource.getBookId(), fileChapterSource.getChapter(), destFile.getAbsolutePath(), fileChapterSource.getTitle());
            newFileChapterSources.add(newFileChapterSource);
        }
        for (String oldPath : oldPaths) {
            FileUtil.delete(oldPath);
        }
        for (FileChapterSource fileChapterSource : newFileChapterSources) {
            book.getLocalBookSources().add(fileChapterSource);
        }
        return book;
    }

    private static File copyFile(String srcPath, File destFolder) {
        try {
            File srcFile = new File(srcPath);
            File destFile = new File(destFolder, srcFile.getName());
            FileUtil.copy(srcFile, destFile);
            Timber.d("copy file src: " + srcFile + " \n dst: " + destFile);
            return destFile;
        } catch (IOException e) {
            // Wrapping the IOException as unchecked lets the copy run inside the loop and the
            // lambda; it propagates out of the task.
            throw new RuntimeException(e);
        }
    }


    /**
     * Unlike the SD card path, this one has no support check.
     */
    public static void moveAllFilesToInternalStorage(Context context) throws Exception {
        moveAllFiles(FileUtil.getInternalDownloadDir(context));
    }

}
