/*
 * A selection note tied to a PDF page, which adds a page number (serialized by Gson as "page") to
 * the base note. Notes are ordered by page through compareTo. equals treats two notes as equal
 * when their hub id and page match, whatever their ids or text.
 */
package ru.calvovel.android.core.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class PdfSelectionNote extends BaseSelectionNote implements Comparable<PdfSelectionNote> {

    @SerializedName("page")
    private int pageNumber;

    public PdfSelectionNote(long bookId, int hubId, int pageNumber, int position) {
        // A new note gets a random UUID as its id. Two such notes therefore differ by id, yet they
        // still count as equal if their hub and page match.
        this(UUID.randomUUID().toString(), bookId, hubId, pageNumber, position);
    }

    public PdfSelectionNote(String id, long bookId, int hubId,
                               int pageNumber, int position) {
        super(id, bookId, hubId, position);
        this.pageNumber = pageNumber;
    }

    public PdfSelectionNote(String id,
            long bookId,
            int hubId,
            String note,
            String description,
            boolean isSynchronized,
            boolean isDeleted,
            int pageNumber) {
        super(id, bookId, hubId, note, description);
        this.pageNumber = pageNumber;
        // The sync and deleted flags are applied through setters after the base constructor, which
        // receives only the id, book, hub, note and description.
        setSynchronized(isSynchronized);
        setDeleted(isDeleted);
    }

    @Override public int compareTo(@NonNull final PdfSelectionNote note) {
        // Orders by page only, so page 3 against page 5 gives -1. Comparing instead of subtracting
        // cannot overflow. Hub is ignored here, so compareTo can return 0 for two notes that
        // equals rejects.
        if (getPageNumber() > note.getPageNumber()) {
            return 1;
        } else if (getPageNumber() < note.getPageNumber()) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PdfSelectionNote)) {
            return false;
        }

        PdfSelectionNote note = (PdfSelectionNote)obj;


        // Notes in different hubs are never equal, even when they share a page.
        if (note.getHubId() != this.getHubId()) {
            return false;
        }

        return note.getPageNumber() == this.getPageNumber();
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    @Override
    public void setBookId(long bookId) {
        // Writes the inherited mBookId field directly.
        mBookId = bookId;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
