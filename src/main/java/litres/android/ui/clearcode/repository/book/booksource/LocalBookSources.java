/*
 * Mutable set of local chapter files for a book, looked up by chapter number through a linear scan
 * that returns the first match. The constructor keeps the given list itself, so changes made here
 * and in the caller's list show up on both sides.
 */
package litres.android.ui.clearcode.repository.book.booksource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalBookSources implements Serializable {

    private ArrayList<FileChapterSource> fileSources;

    public LocalBookSources(ArrayList<FileChapterSource> fileSources) {
        this.fileSources = fileSources;
    }

    public boolean contains(int chapter) {
        // Looks the chapter up twice; true only when an entry exists and its Uri is non-null.
        return (getChapterSource(chapter) != null && getChapterSource(chapter).getSource() != null);
    }

    public FileChapterSource getChapterSource(int chapter) {
        for (FileChapterSource fileChapterSource : fileSources) {
            if (fileChapterSource.getChapter() == chapter) return fileChapterSource;
        }
        return null;
    }

    public void add(FileChapterSource fileChapterSource) {
        FileChapterSource existed = getChapterSource(fileChapterSource.getChapter());
        // Removing the old entry first stops add from leaving two entries for one chapter; the new
        // entry goes to the end.
        if (existed != null) fileSources.remove(existed);
        fileSources.add(fileChapterSource);
    }

    public int getNumChapters() {
        return fileSources.size();
    }

    @Override
    public String toString() {
        return "LocalBookSources{" +
                "fileSources=" + fileSources +
                '}';
    }

    public List<FileChapterSource> getChapterSources() {
        // Returns a copy, so callers cannot change the held list through it.
        return new ArrayList<>(fileSources);
    }

    public void clear() {
        fileSources.clear();
    }

    public void delete(FileChapterSource fileChapterSource) {
        // Removes by equals, so book id, chapter and path must all match.
        fileSources.remove(fileChapterSource);
    }
}
