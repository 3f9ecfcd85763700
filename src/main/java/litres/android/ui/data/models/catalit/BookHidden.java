/*
 * XML-mapped container for the required title-info and document-info child elements, each parsed
 * into its own model.
 */
package litres.android.ui.data.models.catalit;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class BookHidden implements Serializable {

    @Element(name = "title-info")
    TitleInfo titleInfo;

    @Element(name = "document-info")
    DocumentInfo documentInfo;

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public DocumentInfo getDocumentInfo() {
        return documentInfo;
    }
}
