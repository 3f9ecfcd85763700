/*
 * Maps a Simple XML "Selection" element onto its original-location attribute and the text of its
 * inline p children. Because strict is false, other children are ignored. Being Serializable, it
 * can be stored or passed as a Java object.
 */
package ru.calvovel.catalit.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Deprecated
@Root(name = "Selection", strict = false)
public class ExtractFirstCat implements Serializable {
    @Attribute(name = "original-location")
    String originalLocation;

    @ElementList(entry = "p", inline = true, required = false)
    ArrayList<String> paragraphs = new ArrayList<String>();

    public ExtractFirstCat() {
    }

    public ExtractFirstCat(String originalLocation, ArrayList<String> paragraphs) {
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
