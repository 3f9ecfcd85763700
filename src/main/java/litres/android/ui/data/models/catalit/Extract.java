/*
 * XML-mapped excerpt with a required original-location attribute and its inline p paragraphs as
 * strings.
 */
package litres.android.ui.data.models.catalit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class Extract implements Serializable {

    @Attribute(name = "original-location")
    String originalLocation;

    @ElementList(entry = "p", inline = true)
    ArrayList<String> paragraphs = new ArrayList<>();

    public Extract() {
    }

    /**
     * Keeps the given list itself, so later changes to it show through getParagraphs.
     */
    public Extract(final String originalLocation, final ArrayList<String> paragraphs) {
        this.originalLocation = originalLocation;
        this.paragraphs = paragraphs;
    }

    public String getOriginalLocation() {
        return originalLocation;
    }

    public List<String> getParagraphs() {
        return paragraphs;
    }
}
