/*
 * Immutable holder of the three inputs for an upsale screen.
 */
package ru.calvovel.android.models;

import ru.calvovel.android.core.models.Book;

import androidx.annotation.Nullable;

import java.util.List;

public class DataForUpsale {
    private final boolean relatedBooks;
    /**
     * May be null; authorBooks carries no such annotation.
     */
    @Nullable
    private final List<Book> sequenceBooks;
    private final List<Book> authorBooks;

    public DataForUpsale(boolean relatedBooks, List<Book> sequenceBooks, List<Book> authorBooks) {
        this.relatedBooks = relatedBooks;
        this.sequenceBooks = sequenceBooks;
        this.authorBooks = authorBooks;
    }

    public boolean hasRelatedBooks() {
        return relatedBooks;
    }

    @Nullable
    public List<Book> getSequenceBooks() {
        return sequenceBooks;
    }

    public List<Book> getAuthorBooks() {
        return authorBooks;
    }
}
