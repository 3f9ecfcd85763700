/*
 * Loads a book by id and assembles its upsale data away from the main thread. The result is
 * published through an AsyncSubject, so subscribers that arrive later still receive it.
 */
package ru.calvovel.android.utils;

import android.os.AsyncTask;

import app.core.common.callbacks.BookLoadMapper;
import app.core.common.callbacks.UpsaleDataErrorHandler;
import app.core.common.callbacks.UpsaleDataFlattener;
import app.core.common.callbacks.UpsaleDataLoader;
import app.core.common.callbacks.UpsaleDataSubscriber;

import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.UpsaleData;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.AsyncSubject;

/**
 * Helper to provide upsale data
 */
public class UpsaleDataHelper {

    /**
     * An AsyncSubject emits only its last value, and only after completion, to current and later
     * subscribers alike.
     */
    public AsyncSubject<UpsaleData> preparedData = AsyncSubject.create();
    public long bookId;
    public Book book;

    public UpsaleDataHelper(long bookId) {
        this.bookId = bookId;

        // An id of -2 skips loading, so preparedData never emits for that helper.
        if(bookId == -2L) {
            return;
        }

        // Mapping and the data loads run on AsyncTask's serial executor, one at a time. The
        // subscriber and error handler run on the main thread, and both receive this helper.
        BookHelper.loadBook(bookId, true)
                .observeOn(Schedulers.from(AsyncTask.SERIAL_EXECUTOR))
                .map(new BookLoadMapper(UpsaleDataHelper.this, bookId))
                .flatMap(new UpsaleDataLoader(UpsaleDataHelper.this, bookId))
                .flatMap(UpsaleDataFlattener.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpsaleDataSubscriber(UpsaleDataHelper.this), new UpsaleDataErrorHandler(UpsaleDataHelper.this));
    }

    public AsyncSubject<UpsaleData> getPreparedData(){
        return preparedData;
    }
}
