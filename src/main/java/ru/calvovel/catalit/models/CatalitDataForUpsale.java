/*
 * Immutable pair of a flag for related books and a list of sequence books; the list is stored as
 * passed, without a copy.
 */
package ru.calvovel.catalit.models;

import java.util.List;

public class CatalitDataForUpsale {
    private final boolean relatedBooks;
    private final List<CatalitBook> sequenceBooks;

    public CatalitDataForUpsale(boolean relatedBooks, List<CatalitBook> sequenceBooks) {
        this.relatedBooks = relatedBooks;
        this.sequenceBooks = sequenceBooks;
    }

    public boolean hasRelatedBooks() {
        return relatedBooks;
    }

    public List<CatalitBook> getSequenceBooks() {
        return sequenceBooks;
    }
}
