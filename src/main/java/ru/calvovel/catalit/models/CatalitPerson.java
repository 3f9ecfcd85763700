/*
 * A Simple XML model of a subject element holding a person's id, hub id, name parts, photo URL and
 * an HTML description. Getters expose every field except the hub id.
 */
package ru.calvovel.catalit.models;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import ru.calvovel.catalit.models.converters.XmlNodeToTextConverter;

/**
 * With strict = false, child nodes that have no matching field are ignored. The id and hub_id
 * attributes are required, so a subject missing either one fails to deserialize.
 */
@Root(name = "subject", strict = false)
public class CatalitPerson {

    @Attribute(name = "id")
    private String mId;

    @Attribute(name = "hub_id")
    private long mHubId;

    @Element(name = "last-name", required = false)
    private String mLastName;

    @Element(name = "first-name", required = false)
    private String mFirstName;

    @Element(name = "middle-name", required = false)
    private String mMiddleName;

    @Element(name = "photo", required = false)
    private String mPhotoUrl;

    /**
     * Reads the hidden element nested inside text_descr_html and converts that node to text with
     * XmlNodeToTextConverter.
     */
    @Path("text_descr_html")
    @Element(name = "hidden", required = false)
    @Convert(XmlNodeToTextConverter.class)
    private String mDescription;

    public String getAuthorId() {
        return mId;
    }

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public String getLastName() {
        return mLastName;
    }

}
