package app.player.additional.common.callbacks;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.player.additional.BookRepository;

import rx.Observable;
import rx.Subscriber;

/**
 * Writes the book (and its relations) to the local database, then emits the saved book and
 * completes; a database failure goes to onError.
 */
public final class SaveBookOnSubscribe implements Observable.OnSubscribe<Book> {

    public final BookRepository repository;
    public final Book book;

    public SaveBookOnSubscribe(BookRepository repository, Book book) {
        this.repository = repository;
        this.book = book;
    }

    @Override
    public void call(Subscriber<? super Book> subscriber) {
        try {
            // core Book maps the same Books table as the database Book that BooksDao is typed on
            Dao<Book, Long> dao = DaoManager.createDao(DatabaseHelper.getInstance().getConnectionSource(), Book.class);
            dao.createOrUpdate(book);
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(book);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(e);
            }
        }
    }
}
