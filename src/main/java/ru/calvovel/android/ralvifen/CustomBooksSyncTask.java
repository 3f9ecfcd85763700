/*
 * Timer task that LTUserBooksManager's syncTimer runs periodically. Each run loads all custom
 * books and, for each one, checks that its file can still be opened. A book with no sync id gets
 * an upload; a book with one has its upload status polled. The status results go to
 * BookUploadStateHandler and CheckStatusFailureHandler, and the former can cancel this task's
 * timer.
 */
package ru.calvovel.android.ralvifen;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.utils.CoreUtilsKt;

public final class CustomBooksSyncTask extends TimerTask {
    public final LTUserBooksManager manager;

    public CustomBooksSyncTask(LTUserBooksManager manager) {
        this.manager = manager;
    }

    public final void run() {
        // The list starts empty so that a failed query leaves nothing to loop over.
        List<Book> booksList = new ArrayList<>();

        try {
            booksList = DatabaseHelper.getInstance().getBooksDao().queryBuilder().where().eq("is_custom_book", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (!(booksList == null || booksList.isEmpty())) {
            for (Book currentBook : booksList) {
                try {
                    // The descriptor is opened and closed at once only to check that the content
                    // URI can still be read. If it cannot, the exception goes to the catch below.
                    ParcelFileDescriptor descriptor = CoreDependencyStorage.INSTANCE.getCoreDependency().getContext().getContentResolver().openFileDescriptor(Uri.parse(currentBook.getCustomPathFile()), "r");
                    if (descriptor != null) {
                        descriptor.close();
                    }
                    long syncId = currentBook.getSyncId();
                    // A sync id of -1 is treated as "not on the server yet". A URI already in
                    // uploadingUris is skipped so that the same file is never uploaded twice at
                    // once.
                    if (syncId == -1) {
                        if (!manager.uploadingUris.contains(Uri.parse(currentBook.getCustomPathFile()))) {
                            manager.cacheUserBookOnServer(currentBook);
                        }
                    } else {
                        manager.userBooksApi.getValue().invokeFromJava(syncId, new BookUploadStateHandler(manager, syncId), new CheckStatusFailureHandler(manager, syncId));
                    }

                } catch (Exception e) {
                    // Any exception, including a failed file probe, sets state 3 on the in-memory
                    // book on the UI thread. The book is not saved here.
                    CoreUtilsKt.runUi(() -> currentBook.setLoadingState(3));

                }

            }
        }
    }
}
