/*
 * XML-mapped note holding its inline p elements as an ordered list of strings; getParagraphs
 * returns the live list.
 */
package litres.android.ui.data.models.catalit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class Note implements Serializable {

    @ElementList(entry = "p", inline = true)
    ArrayList<String> paragraphs = new ArrayList<>();

    public List<String> getParagraphs() {
        return paragraphs;
    }
}
