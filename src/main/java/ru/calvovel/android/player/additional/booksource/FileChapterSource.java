/*
 * Chapter source backed by a file on the device: it holds a book id, a chapter number, a file path
 * and an optional title, and turns the path into a file uri for playback.
 */
package ru.calvovel.android.player.additional.booksource;

import android.net.Uri;

import java.io.File;

public class FileChapterSource implements ChapterSource {

    /**
     * Fixed serial version id, which Java serialization checks when stored instances are read
     * back.
     */
    private static final long serialVersionUID = 8258309045934401104L;
    /**
     * book id
     */
    private long bookId = -1;

    /**
     * chapter number
     */
    private int chapter;

    /**
     * media file path
     */
    private String filePath;
    /**
     * Display title; null when the three-argument constructor is used, and ignored by equals,
     * hashCode and toString.
     */
    private String title;

    public FileChapterSource(long bookId, int chapter, String filePath) {
        this.bookId = bookId;
        this.chapter = chapter;
        this.filePath = filePath;
    }

    public FileChapterSource(long bookId, int chapter, String filePath, String title) {
        this.bookId = bookId;
        this.chapter = chapter;
        this.filePath = filePath;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileChapterSource)) return false;

        FileChapterSource that = (FileChapterSource) o;

        if (chapter != that.chapter) return false;
        // Two sources match only on the same chapter, bookId and filePath; the title plays no
        // part.
        if (bookId != -1 ? bookId != that.bookId : that.bookId != -1) return false;
        return filePath != null ? filePath.equals(that.filePath) : that.filePath == null;
    }

    @Override
    public int hashCode() {
        // A bookId of -1 hashes to 0; other ids fold their high and low 32 bits together, as
        // Long.hashCode does.
        int result = (bookId == -1 ? 0 : (int) (bookId ^ (bookId >>> 32)));
        result = 31 * result + chapter;
        result = 31 * result + (filePath != null ? filePath.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FileChapterSource{");
        sb.append("bookId='").append(bookId).append('\'');
        sb.append(", chapter=").append(chapter);
        sb.append(", filePath='").append(filePath).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public long getBookId() {
        return bookId;
    }

    public int getChapter() {
        return chapter;
    }

    @Override
    public Uri getSource() {
        // filePath must be non-null here, because new File(null) throws NullPointerException.
        return Uri.fromFile(new File(filePath));
    }
}
