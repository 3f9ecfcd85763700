package ru.calvovel.android.reader.generated;

/**
 * `BOOKMARK` - used to create note without any pre-saved data
 * `NOTE` - used when selection button clicked
 */
public enum SelectionType {
    /**
     * Selection action is used for note creation
     */
    NOTE,
    /**
     * Selection action is used for note edit url
     */
    BOOKMARK;
}
