/*
 * XML-mapped group with optional group_id and value attributes and its inline file elements parsed
 * into BookFile objects.
 */
package litres.android.ui.data.models.catalit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class Group implements Serializable {

    @Attribute(name = "group_id", required = false)
    String id;

    @Attribute(name = "value", required = false)
    String title;

    /**
     * Starts as an empty list; getFiles hands out this list itself, not a copy.
     */
    @ElementList(entry = "file", inline = true, required = false)
    ArrayList<BookFile> files = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<BookFile> getFiles() {
        return files;
    }
}
