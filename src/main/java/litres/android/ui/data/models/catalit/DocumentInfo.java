/*
 * XML-mapped document metadata: required id and date strings, an optional version, and any number
 * of inline publisher elements.
 */
package litres.android.ui.data.models.catalit;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class DocumentInfo implements Serializable {

    @Element(name = "id")
    String id;

    @Element(name = "date")
    String date;

    @Element(name = "version", required = false)
    String version;

    @ElementList(entry = "publisher", inline = true, required = false)
    List<Publisher> publishers;

    public String getId() {
        return id;
    }

    public Publisher getPublisher() {
        // Only the first publisher is exposed; null when the list was absent or empty.
        return publishers == null || publishers.size() == 0 ? null : publishers.get(0);
    }

    public String getDate() {
        return date;
    }

    public String getVersion() {
        return version;
    }
}
