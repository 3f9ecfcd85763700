/*
 * Holds a fixed set of books, wrapped as BookMainInfo at construction. It never loads, and its
 * delegate management comes from LTBaseBookList, though nothing here sends notifications.
 */
package ru.calvovel.android.models.BookLists;

import java.util.List;

import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.wrappers.BookInfoWrapper;

public class LTAuthorSequenceBookList extends LTBaseBookList {

    /**
     * Public and reassignable; every index lookup and size call reads through this field.
     */
    public List<BookMainInfo> books;

    public LTAuthorSequenceBookList(List<Book> books) {
        this.books = BookInfoWrapper.createWrappers(books);
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public BookMainInfo bookAtIndex(int index) {
        return books.get(index);
    }

    @Override
    public long bookIdAtIndex(int index) {
        return books.get(index).getHubId();
    }

    @Override
    public int size() {
        return books.size();
    }
}
