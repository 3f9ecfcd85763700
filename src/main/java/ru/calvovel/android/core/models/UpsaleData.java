/*
 * Public-field holder of show flags and details about the current book, next book and sequence;
 * needToShowUpsale decides whether any of it is shown.
 */
package ru.calvovel.android.core.models;

import androidx.annotation.Nullable;

import java.util.List;

public class UpsaleData {
    public boolean showAuthorBooks;
    public boolean showMyBooks;
    public boolean showPostponedBooks;
    public boolean showRelatedBooks;
    public String currentBookAuthorId;
    public long currentBookId;
    public String currentBookTitle;
    public Integer myVote;
    public List<? extends BookMainInfo> notReadBooks;
    public String sequenceTitle;
    public long sequenceId;
    public Long numberInSequence;
    @Nullable public BookMainInfo nextBook;

    /**
     * True when a next book exists or any show flag is set; the vote, unread books and sequence
     * fields play no part.
     */
    public boolean needToShowUpsale() {
        return nextBook != null || showAuthorBooks || showPostponedBooks || showRelatedBooks || showMyBooks;
    }
}
