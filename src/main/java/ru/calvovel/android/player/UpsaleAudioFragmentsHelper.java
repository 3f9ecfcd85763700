/*
 * Reacts to playback events such as a book, fragment or podcast ending, or an error, by loading
 * book data and choosing follow-up content. Most events are handed to callback or Rx function
 * objects from app.audio.player.support, and each receives this helper so it can use its context,
 * listener and dependency provider. onBookEnd chains these objects into one pipeline that requests
 * upsale books and delivers the wrapped result on the main thread. onBookChapterEnd and
 * onStartPlaying do nothing.
 */
package ru.calvovel.android.player;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.audio.player.support.BookEndMapFunc;
import app.audio.player.support.BookErrorCallback;
import app.audio.player.support.BookFragmentEndCallback;
import app.audio.player.support.BookLanguageCallback;
import app.audio.player.support.PodcastEndAction;
import app.audio.player.support.PodcastEndOnSubscribe;
import app.audio.player.support.UpsaleBookAction;
import app.audio.player.support.UpsaleBooksFunc;
import app.audio.player.support.UpsaleErrorAction;
import app.audio.player.support.UpsaleResponseMapFunc;

import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.wrappers.BookInfoWrapper;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.player.media.player.AudiofragmentMessagePlayer;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class UpsaleAudioFragmentsHelper {
    /**
     * The values allowed for onError's errorType, enforced at compile time by the ErrorType
     * annotation.
     */
    public static final int ERROR_INTERNET = 1;
    public static final int ERROR_INTERNAL = 2;
    public static final int ERROR_UNKNOWN = 3;

    public static final String RU_LANG = "rus";
    public static final String SOUND_1 = "file:///android_asset/sounds/Sound-1.wav";
    public static final String SOUND_2 = "file:///android_asset/sounds/Sound-2.wav";
    public static final String SOUND_6 = "file:///android_asset/sounds/Sound-6.wav";
    public static final String SOUND_5 = "file:///android_asset/sounds/Sound-5.wav";
    public static final String SOUND_9 = "file:///android_asset/sounds/Sound-9.wav";
    public static final String SOUND_7 = "file:///android_asset/sounds/Sound-7.wav";
    public static final int BOOKS_TO_DOWNLOAD = 100;

    @IntDef({ERROR_INTERNET, ERROR_INTERNAL, ERROR_UNKNOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorType {
    }

    public final Context context;

    public final MessagePlayerListener listener;

    public final PlayerDependencyProvider dependencyProvider;

    public UpsaleAudioFragmentsHelper(@NonNull Context context, @NonNull MessagePlayerListener listener, PlayerDependencyProvider dependencyProvider) {
        this.context = context;
        this.listener = listener;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Requests only the "lang" field of the book; BookFragmentEndCallback receives the result
     * together with the hub id.
     */
    public void onBookFragmentEnd(final long hubId) {
        dependencyProvider.loadBook(hubId, new String[]{"lang"},
                new BookFragmentEndCallback(this, hubId));
    }

    public void onError(final long hubId, @ErrorType final int errorType) {
        // The error type travels to the callback alongside the loaded language data.
        dependencyProvider.loadBook(hubId, new String[]{"lang"}, new BookErrorCallback(this, errorType));
    }

    public void onBookChapterEnd(long hubId) {
    }

    /**
     * The work defined in PodcastEndOnSubscribe runs on the AsyncTask thread pool, and
     * PodcastEndAction handles its result on the main thread.
     */
    public void onPodcastEnd(Book book) {
        Observable
                .create(new PodcastEndOnSubscribe(this, book))
                .subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PodcastEndAction(this, book));
    }

    public void onBookEnd(final Book book, final long hubId) {

        // A draft book ends the method early, so neither the upsale prompt nor the upsale request
        // runs; a null book passes this check.
        if (book != null && book.isDraft()) {
            return; // book not published
        }

        // Called synchronously, before the asynchronous pipeline below is built.
        dependencyProvider.tryToShowUpsale(hubId);

        // The book is mapped, used to request upsale books, reduced to one book, and wrapped. The
        // work runs on AsyncTask's serial executor, which runs tasks one at a time. Results reach
        // UpsaleBookAction, and failures reach UpsaleErrorAction, on the main thread. Both
        // subscribeOn calls name the same executor, so the order of the two doesn't change the
        // thread.
        Observable.just(book)
                .map(BookEndMapFunc.INSTANCE)
                .subscribeOn(Schedulers.from(AsyncTask.SERIAL_EXECUTOR))
                .flatMap(new UpsaleBooksFunc(this))
                .map(UpsaleResponseMapFunc.INSTANCE)
                .map(BookInfoWrapper::createWrapper)
                .subscribeOn(Schedulers.from(AsyncTask.SERIAL_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpsaleBookAction(this, hubId), new UpsaleErrorAction(this, hubId));
    }

    public void onStartPlaying(long hubId) {
    }

    public final void checkBookLanguage(long bookId) {
        dependencyProvider.loadBook(bookId, new String[]{"lang"},
                new BookLanguageCallback(this));
    }

    /**
     * An inner class rather than a static nested one, so each instance also holds a reference to
     * the helper that created it.
     */
    public class UpsaleBookData {
        public final long hubId;
        public final long bookId;
        public final BooksResponse response;

        public UpsaleBookData(long hubId, long bookId, BooksResponse response) {
            this.hubId = hubId;
            this.bookId = bookId;
            this.response = response;
        }
    }

    public interface MessagePlayerListener {
        void playMessage(Uri uri, AudiofragmentMessagePlayer.AudiofragmentMessagePlayerCallback callback);
    }
}
