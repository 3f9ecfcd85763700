package ru.calvovel.android.reader.generated;

/**
 * Type of footnote content
 */
public enum ReferenceType {
    /**
     * Not reference data or content too large
     */
    NONE,
    /**
     * Content is a footnote, use user property "footnotes" and set enum "on_click" to "show_popup"
     */
    FOOTNOTE,
    /**
     * Content is a note reference, use user property "note_refs" and set enum "on_click" to "open_internal"
     */
    NOTE_REF;
}
