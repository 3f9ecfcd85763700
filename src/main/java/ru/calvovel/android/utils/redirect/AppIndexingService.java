/*
 * Pushes the books and authors stored on the device into the Firebase App Indexing index as
 * deep-link entries. enqueueWork schedules the job, and onCreate initializes dependency injection
 * for this class before onHandleWork runs on the JobIntentService worker thread. onHandleWork
 * reads all books and the authors with type 0 from the database and turns each titled entry into
 * an Indexable with a deep-link URL. It sends them in a single update call whose result is only
 * logged.
 */
package ru.calvovel.android.utils.redirect;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.commons.di.DiInitializer;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.notifications.server.GooglePlayServicesUtilsKt;

public class AppIndexingService extends JobIntentService {
    /**
     * Unlike the lazy diInitializer, these two are resolved through Koin as soon as the service
     * instance is created.
     */
    public final Logger logger = KoinJavaComponent.get(Logger.class);
    public final FirebaseAppIndex appIndex = KoinJavaComponent.get(FirebaseAppIndex.class);
    public final Lazy<DiInitializer> diInitializer = KoinJavaComponent.inject(DiInitializer.class);

    public static void enqueueWork(Context ctx) {
        // Uses a fixed job id and an empty intent, since onHandleWork never reads the intent's
        // contents.
        enqueueWork(ctx, AppIndexingService.class, 13, new Intent());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        diInitializer.getValue().initDi(getClass());
    }

    /**
     * Запускает индексирование книг и авторов,
     * добавленных когда-либо в приложение
     */
    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // The job does nothing, not even reading the database, when Google Play services are
        // unavailable.
        if (!GooglePlayServicesUtilsKt.isGooglePlayServicesAvailable(this)) {
            return;
        }
        ArrayList<Indexable> allItems = new ArrayList<>();
        List<Book> checkedArts = null;
        // A failed query is only printed. Books are then skipped, but authors are still read and
        // indexed.
        try {
            Dao<Book, Long> booksDao = DatabaseHelper.getInstance().getBooksDao();
            checkedArts = booksDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (checkedArts != null) {
            for (Book book : checkedArts) {
                // Entries without a title are left out, because the title becomes the name of the
                // indexable.
                if (TextUtils.isEmpty(book.getTitle())) {
                    continue;
                }
                // Book URLs end in the hub id. A missing cover or annotation is passed as an empty
                // string rather than null.
                Indexable item = new Indexable.Builder()
                        .setName(book.getTitle())
                        .setUrl("bookapp://content.example/b/" + book.getHubId() + "?from=firebase_api_indexing")
                        .setImage(TextUtils.isEmpty(book.getCoverUrl()) ? "" : book.getCoverUrl())
                        .setDescription(TextUtils.isEmpty(book.getAnnotation()) ? "" : book.getAnnotation())
                        .build();
                allItems.add(item);
            }
        }
        List<Author> authors = null;
        try {
            // Only authors whose type column equals 0 are indexed, and each URL carries the
            // author's catalit id.
            authors = DatabaseHelper.getInstance().getAuthorDao().queryForEq("type", 0);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (authors != null) {
            for (Author author : authors) {
                if (TextUtils.isEmpty(author.getFullName())) {
                    continue;
                }
                Indexable item = new Indexable.Builder()
                        .setName(author.getFullName())
                        .setUrl("bookapp://content.example/a/" + author.getCatalitId() + "?from=firebase_api_indexing")
                        .setImage(TextUtils.isEmpty(author.getUrl()) ? "" : author.getUrl())
                        .build();
                allItems.add(item);
            }
        }

        // Nothing is sent when neither query gave a usable item. A failed update is only logged at
        // debug level.
        if (allItems.size() > 0) {
            Indexable[] items = allItems.toArray(new Indexable[allItems.size()]);
            appIndex.update(items)
                    .addOnSuccessListener(unused -> logger.d("App Indexing API: Successfully added " + allItems.size()))
                    .addOnFailureListener(e -> logger.d("App Indexing API: Failed to add Exception:" + e));
        }
    }
}
