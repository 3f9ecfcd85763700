/*
 * Simple XML root "FictionBookMarkup" wrapping BookmarkFirstCat entries as inline Selection
 * elements, with an optional lock-id attribute. serialize turns the whole object into XML text.
 * Both constructors create a list, and getBookmarkCount and getBookmarks also handle a null list.
 */
package ru.calvovel.catalit.models;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import ru.calvovel.android.network.response.CatalitResponse;

@Deprecated
@Root(name = "FictionBookMarkup")
@NamespaceList({
        @Namespace(reference="http://www.gribuser.ru/xml/fictionbook/2.0/markup"),
        @Namespace(prefix = "fb", reference = "http://www.gribuser.ru/xml/fictionbook/2.0")
        })
public class BookmarkListFirstCat extends CatalitResponse {

    @Attribute(name = "lock-id", required = false)
    String lockId;

    @ElementList(entry = "Selection", inline = true, required = false)
    ArrayList<BookmarkFirstCat> bookmarks;

    public BookmarkListFirstCat(List<BookmarkFirstCat> bookmarks) {
        super();
        // The list itself is copied, so later changes to the caller's list do not show here; the
        // bookmark objects are shared.
        this.bookmarks = new ArrayList<BookmarkFirstCat>(bookmarks);
    }

    public BookmarkListFirstCat() {
        super();
        bookmarks = new ArrayList<BookmarkFirstCat>();
    }

    public int getBookmarkCount() {
        return (bookmarks == null) ? 0 : bookmarks.size();
    }

    // Returns the live list, so changes made by callers appear in later serialize output.
    public List<BookmarkFirstCat> getBookmarks() {
        if (bookmarks == null)
            bookmarks = new ArrayList<BookmarkFirstCat>();
        return bookmarks;
    }

    // Each call creates a new Persister. Any failure is logged and turned into a null result, so
    // callers need to check for null.
    public String serialize() {
        Serializer serializer = new Persister();
        StringWriter writer = new StringWriter();
        try {
            serializer.write(this, writer);
        } catch (Exception e) {
            Timber.i(e, "Couldn't serialize bookmark");
            return null;
        }
        Timber.d("Serialized bookmarkList: " + writer.toString());
        return writer.toString();
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    @Override
    public boolean containsResult() {
        // Reports a result whenever the list exists, even if it is empty.
        return bookmarks != null;
    }

}
