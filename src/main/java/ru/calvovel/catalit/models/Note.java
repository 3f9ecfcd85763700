/*
 * Holds a note's paragraphs, which Simple XML reads from inline p elements, and migrateNote wraps
 * an existing list of strings.
 */
package ru.calvovel.catalit.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

@Deprecated
public class Note implements Serializable {
    @ElementList(entry = "p", inline = true)
    ArrayList<String> paragraphs = new ArrayList<String>();

    @Deprecated
    public static Note migrateNote(List<String> oldNote) {
        Note rv = new Note();
        // Keeps the list itself without copying it. It must really be an ArrayList, or the cast
        // throws ClassCastException.
        rv.paragraphs = (ArrayList<String>) oldNote;
        return rv;
    }


    public List<String> getParagraphs() {
        return paragraphs;
    }
}
