package app.player.additional.common.callbacks;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.Book;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the book with the given hub id read from the local database (null when it is not stored),
 * then completes; a database failure goes to onError.
 */
public final class BookFromDbOnSubscribe implements Observable.OnSubscribe<Book> {

    public final long bookId;

    public BookFromDbOnSubscribe(long bookId) {
        this.bookId = bookId;
    }

    @Override
    public void call(Subscriber<? super Book> subscriber) {
        try {
            // core Book maps the same Books table as the database Book that BooksDao is typed on
            Dao<Book, Long> dao = DaoManager.createDao(DatabaseHelper.getInstance().getConnectionSource(), Book.class);
            Book book = dao.queryForId(bookId);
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
