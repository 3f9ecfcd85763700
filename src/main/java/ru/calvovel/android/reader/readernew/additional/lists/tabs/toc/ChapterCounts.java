/*
 * Holds the note, quote and bookmark counts of a chapter as an immutable value. Two instances are
 * equal only when all three counts match, and the hash is built from the same three fields, so
 * equal instances always share a hash and the type works as a map or set key.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Note, quote and bookmark counts of a chapter.
 */
public final class ChapterCounts {
    public final int noteCount;
    public final int quoteCount;
    public final int bookmarkCount;

    public ChapterCounts(int noteCount, int quoteCount, int bookmarkCount) {
        this.noteCount = noteCount;
        this.quoteCount = quoteCount;
        this.bookmarkCount = bookmarkCount;
    }

    @Override
    public final int hashCode() {
        // The hash is 31*(31*noteCount + quoteCount) + bookmarkCount, since Integer.hashCode
        // returns the int itself. For counts 1, 2, 3 this gives 31, then (2+31)*31 = 1023, then
        // 1026, and large counts just wrap on overflow.
        int result = Integer.hashCode(this.noteCount) * 31;
        // mixes quoteCount into the running hash
        int withQuotes = (Integer.hashCode(this.quoteCount) + result) * 31;
        return Integer.hashCode(this.bookmarkCount) + withQuotes;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ChapterCounts(noteCount=" + this.noteCount + ", quoteCount=" + this.quoteCount
                + ", bookmarkCount=" + this.bookmarkCount + ")";
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails this instanceof test and returns false; because the class is
        // final, no subclass can break symmetry.
        if (!(obj instanceof ChapterCounts)) {
            return false;
        }
        ChapterCounts chapterCounts = (ChapterCounts) obj;
        if (this.noteCount != chapterCounts.noteCount) {
            return false;
        }
        if (this.quoteCount != chapterCounts.quoteCount) {
            return false;
        }
        return this.bookmarkCount == chapterCounts.bookmarkCount;
    }
}
