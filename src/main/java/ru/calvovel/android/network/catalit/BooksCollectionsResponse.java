/*
 * Maps a "catalit-collections" XML root whose optional inline "collection" elements form the
 * result list. When none are present the list stays null and containsResult returns false.
 */
package ru.calvovel.android.network.catalit;

import ru.calvovel.android.network.response.CatalitResponse;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import ru.calvovel.android.models.BookCollection;

@Root(name = "catalit-collections", strict = false)
public class BooksCollectionsResponse extends CatalitResponse {

    @ElementList(entry = "collection", inline = true, required = false)
    private List<BookCollection> mBooksCollectionList;

    public List<BookCollection> getResults() {
        return mBooksCollectionList;
    }

    @Override
    public boolean containsResult() {
        return mBooksCollectionList != null;
    }
}
