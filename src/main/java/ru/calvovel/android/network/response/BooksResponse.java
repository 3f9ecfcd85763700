/*
 * Maps the `catalit-fb2-books` XML root onto a list of book items plus paging and extra data.
 * Simple XML fills only the annotated members: the inline `fb2-book` elements and the `now` and
 * `records` attributes. Because `strict = false`, unknown elements and attributes are ignored. The
 * other public fields (banned count, nested sequences, podcast info, requested count, start index)
 * carry no annotation, so they stay at their defaults until callers set them.
 */
package ru.calvovel.android.network.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.network.base.models.CatalitBookItem;

@Root(name="catalit-fb2-books", strict = false)
public class BooksResponse extends CatalitResponse {

    /**
     * Inline and optional, so a response with no `fb2-book` children leaves this null instead of
     * failing the parse.
     */
    @ElementList(inline=true, required=false, name="fb2-book")
    private List<CatalitBookItem> books;

    public int bannedCount;

    @Attribute(required = false, name = "now")
    private String time;

    public List<Sequence> nestedSequence;

    public PodcastInfo podcastInfo;

    /**
     * Total count taken from the `records` attribute; it can differ from `books.size()` on a paged
     * response, and it is 0 when the attribute is absent.
     */
    @Attribute(required = false, name = "records")
    private int booksCount;

    public int requestedBooksCount;
    public int startIndex;

    @Override
    public boolean containsResult() {
        // Returns true only when at least one book was parsed; an empty `fb2-book` list counts as
        // no result.
        return books != null && !books.isEmpty();
    }

    public int getBannedCount() {
        return bannedCount;
    }

    @NonNull
    public List<CatalitBookItem> getBooks() {
        // Never returns null, so callers can iterate without a check; a missing list yields an
        // immutable empty list.
        return books == null ? Collections.emptyList() : books;
    }

    @Nullable
    public List<Sequence> getNestedSequence() {
        return nestedSequence;
    }

    @Nullable
    public PodcastInfo getPodcastInfo() {
        return podcastInfo;
    }

    public int getRequestedBooksCount() {
        return requestedBooksCount;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public String getTime() {
        return time;
    }

    /**
     * Reports the `records` total, not the number of items held; with 20 items on a page and
     * `records="150"` it returns 150.
     */
    public int maxBooksCount() {
        return booksCount;
    }

    public void setBannedCount(int bannedCount) {
        this.bannedCount = bannedCount;
    }

    public void setBooks(List<CatalitBookItem> books) {
        this.books = books;
    }

    public void setMaxBooksCount(int maxBooksCount) {this.booksCount = maxBooksCount;}

    public void setNestedSequence(List<Sequence> nestedSequence) {
        this.nestedSequence = nestedSequence;
    }

    public void setPodcastInfo(PodcastInfo podcastInfo) {
        this.podcastInfo = podcastInfo;
    }

    public void setRequestedBooksCount(int requestedBooksCount) {
        this.requestedBooksCount = requestedBooksCount;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
