/*
 * Holds three separately settable parts of a book card: the catalog response, its media groups and
 * the connected-book data. Each part can be reached through a public field or through its getter
 * and setter. Nothing is validated or filled in by default, so any part stays null until a setter
 * or a direct field write supplies it.
 */
package ru.calvovel.android.network.models;

import java.util.List;

import javax.annotation.Nullable;

import ru.calvovel.android.core.models.BookMediaGroup;
import ru.calvovel.android.network.request.GetConnectedBooksIdsRequest;
import ru.calvovel.android.network.response.BooksResponse;

/**
 * Class contain full book information for book card
 */
public class BookCardInfoContainer {
    public BooksResponse booksResponse;
    /**
     * Written by setBookMediaGroup and returned as is by getBookMediaGroup, which is marked
     * nullable because nothing assigns a default.
     */
    public List<BookMediaGroup> bookMediaGroups;
    public GetConnectedBooksIdsRequest.ConnectedBookRequestData connectedBook;

    @Nullable
    public List<BookMediaGroup> getBookMediaGroup() {
        return bookMediaGroups;
    }

    public BooksResponse getBooksResponse() {
        return booksResponse;
    }

    @Nullable
    public GetConnectedBooksIdsRequest.ConnectedBookRequestData getConnectedBook() {
        return connectedBook;
    }

    public void setBookMediaGroup(List<BookMediaGroup> bookMediaGroup) {
        this.bookMediaGroups = bookMediaGroup;
    }

    public void setBooksResponse(BooksResponse booksResponse) {
        this.booksResponse = booksResponse;
    }

    public void setConnectedBook(GetConnectedBooksIdsRequest.ConnectedBookRequestData connectedBook) {
        this.connectedBook = connectedBook;
    }
}
