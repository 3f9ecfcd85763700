/*
 * Single shared repository that exposes loading and saving one Book as Observables; the work lives
 * in the OnSubscribe objects, so nothing happens until a caller subscribes.
 */
package ru.calvovel.android.player.additional;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import app.player.additional.common.callbacks.BookFromDbOnSubscribe;
import app.player.additional.common.callbacks.SaveBookOnSubscribe;

import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.player.PlayerDependencyProvider;

import rx.Observable;

public class BookRepository {

    public static final BookRepository instance;

    static {
        instance = new BookRepository();
    }

    public static BookRepository getInstance() {
        return instance;
    }

    /**
     * Koin resolves the provider only when the Lazy's value is first read.
     */
    public Lazy<PlayerDependencyProvider> playerDependencyProvider = KoinJavaComponent.inject(PlayerDependencyProvider.class);

    public BookRepository() {
    }

    public Observable<Book> getBookFromDb(final long bookId) {
        return Observable.create(new BookFromDbOnSubscribe(bookId));
    }

    /**
     * synchronized covers only building the Observable; the save itself runs later, on each
     * subscription.
     */
    public synchronized Observable<Book> saveBook(Book book) {
        return Observable.create(new SaveBookOnSubscribe(this, book));
    }
}
