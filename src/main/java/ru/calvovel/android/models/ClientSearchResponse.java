/*
 * Search response built as a copy of another one, with client-side book lists added. The
 * constructor copies each section through the inherited setters and then calls
 * convertToClientBooks, which turns the inherited mServerCurrentAppBooks and mOtherAppBooks into
 * Book lists returned by the two getters.
 */
package ru.calvovel.android.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.calvovel.android.models.converters.RefConverter;
import ru.calvovel.catalit.LTSearchResponse;

public class ClientSearchResponse extends LTSearchResponse {

    /**
     * Start as empty lists, so the getters do not return null.
     */
    private List<SearchBook> clientEBooks = Collections.emptyList();
    private List<SearchBook> clientOtherAppBooks = Collections.emptyList();

    public ClientSearchResponse(LTSearchResponse jeBookInfo) {
        setAuthors(jeBookInfo.getAuthors());
        setCollections(jeBookInfo.getCollections());
        setGenres(jeBookInfo.getGenres());
        setOtherAppBooks(jeBookInfo.getOtherAppBooks());
        setSequences(jeBookInfo.getSequences());
        setTags(jeBookInfo.getTags());
        setQuery(jeBookInfo.getQuery());
        setEBooks(jeBookInfo.getEBooks());
        convertToClientBooks();
    }

    /**
     * Builds new lists on each call, so a second call replaces rather than appends. Books from
     * other apps are marked as not current-app books; the first list keeps whatever flag the
     * converter set.
     */
    public void convertToClientBooks() {
        clientEBooks    = new ArrayList<SearchBook>();
        clientEBooks.addAll(RefConverter.convertBooks(mServerCurrentAppBooks));

        clientOtherAppBooks = new ArrayList<SearchBook>();
        List<Book> booksOtherApps = RefConverter.convertBooks(mOtherAppBooks);
        for(Book book : booksOtherApps)
            book.setIsCurrentAppBook(false);
        clientOtherAppBooks.addAll(booksOtherApps);
    }

    public List<SearchBook> getClientEBooks() {
        return clientEBooks;
    }

    public List<SearchBook> getClientOtherAppBooks() {
        return clientOtherAppBooks;
    }

    public interface SearchBook extends LTSearchResponse.SearchResult {
        BookMainInfo getBookInfo();
    }
}
