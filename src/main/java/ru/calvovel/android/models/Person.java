/*
 * Simple XML mapping of a "subject" element describing a person. With strict = false, unknown
 * elements and attributes are skipped. The name parts and the photo are optional child elements.
 * The description comes from the "hidden" element under "text_descr_html" and is turned into text
 * by XmlNodeToTextConverter.
 */
package ru.calvovel.android.models;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import ru.calvovel.catalit.models.converters.XmlNodeToTextConverter;

@Root(name = "subject", strict = false)
public class Person {
    /**
     * The id and hub_id attributes have no required = false, so Simple XML rejects a subject
     * element that lacks either one.
     */
    @Attribute(name = "id")
    private String mId;

    @Attribute(name = "hub_id")
    private long mHubId;

    @Element(name = "first-name", required = false)
    private String mFirstName;

    @Element(name = "middle-name", required = false)
    private String mMiddleName;

    @Element(name = "last-name", required = false)
    private String mLastName;

    @SuppressWarnings("unused")
    @Element(name = "photo", required = false)
    private String mPhotoUrl;

    @SuppressWarnings("unused")
    @Element(name = "hidden", required = false)
    @Path(value = "text_descr_html")
    @Convert(value = XmlNodeToTextConverter.class)
    private String mDescription;

    public String getAuthorId() {
        return  mId;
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
