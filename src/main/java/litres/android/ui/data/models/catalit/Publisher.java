/*
 * XML-mapped publisher with a required id element and an optional nickname element, returned by
 * getName.
 */
package litres.android.ui.data.models.catalit;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class Publisher implements Serializable {

    @Element(name = "id")
    String id;

    @Element(name = "nickname", required = false)
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
