/*
 * XML-mapped annotation whose inline p elements are kept in order as plain strings; getParagraphs
 * returns the live list.
 */
package litres.android.ui.data.models.catalit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class Annotation implements Serializable {

    @ElementList(entry = "p", inline = true)
    ArrayList<String> paragraphs = new ArrayList<>();

    public List<String> getParagraphs() {
        return paragraphs;
    }
}
