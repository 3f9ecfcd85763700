/*
 * XML-mapped wrapper whose only content is the required hidden element.
 */
package litres.android.ui.data.models.catalit;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class TextDescription implements Serializable {

    @Element(name = "hidden")
    BookHidden hidden;

    public BookHidden getHidden() {
        return hidden;
    }
}
