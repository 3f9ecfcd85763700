/*
 * Serializable value pairing a book id and chapter number with a local file path, and giving that
 * path back as a file Uri. Equality and hashing both use all three fields, so two instances match
 * only when book, chapter and path all match, with a null field equal only to null.
 */
package litres.android.ui.clearcode.repository.book.booksource;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

public class FileChapterSource implements Serializable, ChapterSource{

    private String bookId;
    private int chapter;
    private String filePath;

    public FileChapterSource(String bookId, int chapter, String filePath) {
        this.bookId = bookId;
        this.chapter = chapter;
        this.filePath = filePath;
    }

    @Override
    public Uri getSource() {
        // Wraps the stored path in a File and converts it to a file-scheme Uri.
        return Uri.fromFile(new File(filePath));
    }

    public String getBookId() {
        return bookId;
    }

    public int getChapter() {
        return chapter;
    }

    @Override
    public int hashCode() {
        int result = bookId != null ? bookId.hashCode() : 0;
        // Standard 31-multiplier combination; a null id or path contributes 0.
        result = 31 * result + chapter;
        result = 31 * result + (filePath != null ? filePath.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof FileChapterSource)) return false;

        final FileChapterSource that = (FileChapterSource) o;

        if (chapter != that.chapter) return false;
        if (bookId != null ? !bookId.equals(that.bookId) : that.bookId != null) return false;
        return filePath != null ? filePath.equals(that.filePath) : that.filePath == null;

    }

    @Override
    public String toString() {
        return "FileChapterSource{" +
                "bookId='" + bookId + '\'' +
                ", chapter=" + chapter +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
