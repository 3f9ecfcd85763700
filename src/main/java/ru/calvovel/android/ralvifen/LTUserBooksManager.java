/*
 * Handles the user's own books against the local database and the server. cacheUserBookOnServer
 * writes the book, hashes the file at its custom path and, when a hash is produced, sends it
 * through LTCatalitClient with callbacks. notifyUploadSuccess and notifyUploadError pass results
 * to each registered UpdateMyBooksDelegate. checkBooks and removeErrorBooks work on the IO
 * scheduler and deliver results on the main thread.
 */
package ru.calvovel.android.ralvifen;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.compose.foundation.text.selection.p;
import androidx.compose.foundation.z0;
import androidx.compose.ui.graphics.colorspace.m_2;
import androidx.constraintlayout.compose.l_2;
import androidx.media3.exoplayer.source.preload.i;
import androidx.media3.exoplayer.source.preload.y_2;
import androidx.media3.session.r7;
import androidx.media3.session.w2_2;
import androidx.window.embedding.e0_2;

import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.bookinfo.domain.usecase.RemoveBookDatabaseUseCase;
import ru.calvovel.android.bookinfo.domain.usecase.UpdateBookDatabaseUseCase;
import ru.calvovel.android.booklists.R;
import ru.calvovel.android.ralvifen.di.DependencyStorage;
import ru.calvovel.android.ralvifen.utils.AsyncUtils;
import ru.calvovel.android.commons.helpers.DelegatesHolder;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.userlocalbook.domain.GetBookUploadStateUseCase;
import ru.calvovel.android.userlocalbook.utils.UtilsKt;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class LTUserBooksManager {
    public static final int ATTEMPT_DELAY = 10 * 1000;
    public static final long RETRY_PERIOD = TimeUnit.MINUTES.toMillis(1);

    /**
     * Koin's inject returns a Lazy, so the logger and the use cases below are resolved on the
     * first getValue call, not when the manager is built.
     */
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final DelegatesHolder<UpdateMyBooksDelegate> delegates;
    public final HashSet pendingBooks = new HashSet<>();
    public final Lazy<UpdateBookDatabaseUseCase> updateBookUseCase = KoinJavaComponent.inject(UpdateBookDatabaseUseCase.class);
    public final Lazy<RemoveBookDatabaseUseCase> removeBookUseCase = KoinJavaComponent.inject(RemoveBookDatabaseUseCase.class);
    public final Lazy<GetBookUploadStateUseCase> uploadStateUseCase = KoinJavaComponent.inject(GetBookUploadStateUseCase.class);
    public @Nullable Timer retryTimer;
    public @Nullable RetryBooksTask retryTask;

    /**
     * Starts an IO job and subscribes to it here, so creating the instance already kicks off that
     * work.
     */
    public LTUserBooksManager() {
        delegates = new DelegatesHolder<>();
        AsyncUtils.runIo(new l_2(this))
            .subscribe(new i(this));
    }

    /**
     * The instance is created when InstanceHolder is first initialized, which the JVM does once,
     * on first access such as this call.
     */
    public static LTUserBooksManager getInstance() {
        return LTUserBooksManager.InstanceHolder.instance;
    }

    /**
     * Queries with ORMLite for books whose custom_sync_id equals the argument and returns the
     * first row. It returns null both when nothing matches and when the query throws SQLException,
     * whose stack trace is printed.
     */
    public static @Nullable Book findBookByCustomSyncId(long customSyncId) {
        StatementBuilder booksQueryBuilder = DatabaseHelper.getInstance().getBooksDao().queryBuilder();

        try {
            return (Book) booksQueryBuilder.where().eq("custom_sync_id", customSyncId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void addDelegate(UpdateMyBooksDelegate delegate) {
        delegates.add(delegate);
    }

    public final void notifyUploadError(Book book, String errorMsg) {
        // removeNulled runs before each broadcast, so the pass only covers the entries the holder
        // keeps after that cleanup.
        delegates.removeNulled();
        delegates.forAllDo(new androidx.activity.compose.g_2(2, book, errorMsg));
    }

    public final void notifyUploadSuccess(Book book) {
        // The message is the string resource formatted with the book title, shown through the
        // shared snackbar before delegates are told.
        DependencyStorage.INSTANCE.getSnackbar()
                .showMessage(String.format(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext().getString(R.string.user_books_upload_success_message), book.getTitle()));

        delegates.removeNulled();
        delegates.forAllDo(new z0(book, 3));
    }

    public void cacheUserBookOnServer(Book book) {
        // The book is written to the database and a task is posted to the UI thread, both before
        // hashing starts.
        updateBookInDatabase(book);
        CoreUtilsKt.runUi(new r7(5,this,book));

        Uri bookUri = Uri.parse(book.getCustomPathFile());
        String md5 = UtilsKt.fileToMD5(bookUri, logger.getValue());
        // When no MD5 is produced, nothing is uploaded and a separate UI task runs instead.
        if (md5 != null) {
            LTCatalitClient.getInstance().uploadUserBookHash(md5, new w2_2(this,book), new UploadBookHashCallback(bookUri,this,book));
        } else {
            y_2 action = new y_2(2, this, book);
            CoreUtilsKt.runUi(action);
        }
    }

    public void checkBooks() {
        // Both the result handler and the error handler are delivered on the main thread.
        AsyncUtils.runIo(new androidx.compose.ui.graphics.colorspace.i(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new androidx.compose.ui.graphics.colorspace.l_2(this),
                    new m_2(this, 8));
    }

    public final void removeBook(Book book) {
        // Removal is keyed by the book's hub id.
        removeBookUseCase.getValue().invokeFromJava(book.getHubId(), new e0_2(5),
                new androidx.work.impl.model.SystemIdInfoQuery(6));
    }

    public final void updateBookInDatabase(Book book) {
        updateBookUseCase.getValue().invokeFromJava(book, new NullResultSupplier());
    }

    public void removeDelegate(UpdateMyBooksDelegate delegate) {
        delegates.remove(delegate);
    }

    public void removeErrorBooks() {
        AsyncUtils.runIo(new p(8))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RemoveErrorBooksCallback(this),
                    new androidx.media3.exoplayer.source.preload.b_2(this, 2));
    }

    public interface UpdateMyBooksDelegate {
        void onUserBookUploadStarted(Book book);
        void onUserBookUploadSuccess(Book book);
        void onUserBookUploadError(Book book, String error);
        void onUserBookUploadUpdateStatus(Book book);
    }

    public static final class InstanceHolder {
        public static final LTUserBooksManager instance = new LTUserBooksManager();
    }
}
