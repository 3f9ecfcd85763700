/*
 * Holds a related-books flag and a list of sequence book entries, both fixed in the constructor
 * and read back unchanged through two accessors.
 */
package ru.calvovel.android.network.models;

import androidx.annotation.Nullable;

import java.util.List;

import ru.calvovel.android.core.models.book.domain.SequenceBookInfo;

public class DataForUpsale {
    public final boolean relatedBooksFlag;

    public final List<SequenceBookInfo> sequenceBooks;

    public DataForUpsale(boolean relatedBooksFlag, List<SequenceBookInfo> sequenceBooks) {
        this.relatedBooksFlag = relatedBooksFlag;
        this.sequenceBooks = sequenceBooks;
    }

    /**
     * The constructor does not check its list, so a null passed in comes back here as null.
     */
    @Nullable
    public List<SequenceBookInfo> getSequenceBooks() {
        return sequenceBooks;
    }

    public boolean hasRelatedBooks(){
        return relatedBooksFlag;
    }
}
