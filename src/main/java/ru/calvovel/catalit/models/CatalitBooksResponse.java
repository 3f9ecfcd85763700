/*
 * Holds a page of books that can be read from JSON through Gson or from a catalit-fb2-books XML
 * root through Simple XML. Each field carries its key for each format. Books come from books or
 * from inline fb2-book elements. The total comes from book_count or the records attribute, and the
 * time from time or the now attribute. requestedBooksCount and startIndex have only JSON names, so
 * an XML reply leaves them at 0.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ru.calvovel.android.network.response.CatalitResponse;

@SuppressWarnings("unused")
@Root(name = "catalit-fb2-books", strict = false)
public final class CatalitBooksResponse extends CatalitResponse {
    @ElementList(inline = true, required = false, name = "fb2-book")
    @SerializedName("books")
    private List<CatalitBook> books;

    @SerializedName("requested_books_count")
    private int requestedBooksCount;

    @SerializedName("start_index")
    private int startIndex;

    @SerializedName("book_count")
    @Attribute(required = false, name = "records")
    private int booksCount;

    @SerializedName("time")
    @Attribute(required = false, name = "now")
    private String time;

    public CatalitBooksResponse() {
    }

    /**
     * Returns the total record count reported by the server, not the size of the books list.
     */
    public int maxBooksCount() {
        return booksCount;
    }

    public void setMaxBooksCount(int maxCatalitBooksCount) {
        this.booksCount = maxCatalitBooksCount;
    }

    public List<CatalitBook> getBooks() {
        return books;
    }

    public void setBooks(List<CatalitBook> books) {
        this.books = books;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getRequestedBooksCount() {
        return requestedBooksCount;
    }

    public void setRequestedBooksCount(int requestedBooksCount) {
        this.requestedBooksCount = requestedBooksCount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public boolean containsResult() {
        // True when either parser set books, even to an empty list.
        return books != null;
    }
}
