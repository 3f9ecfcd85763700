package ru.calvovel.android.core.models.player;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class stores local file sources of chapters for a particular book.
 */
@Deprecated
public class LocalBookSources implements Serializable {
    private static final long serialVersionUID = 5580023310353990118L;
    private ArrayList<FileChapterSource> fileSources = null;

    /** Creates a LocalBookSources object. 
     * @param fileSources  list of file chapters sources. 
     */
    public LocalBookSources(List<FileChapterSource> fileSources) {
        this.fileSources = new ArrayList<>(fileSources);
    }

    /** Adds a file source, replacing an existing source of the same chapter. */
    public void add(FileChapterSource fileSource) {
        // Keeps at most one source per chapter: an older entry for the same chapter is removed
        // before the new one is appended.
        FileChapterSource isExists  = getChapterSource(fileSource.getChapter());
        if (isExists != null)
            fileSources.remove(isExists);
        fileSources.add(fileSource);
    }

    /** Deletes all chapters sources. */
    public void clear() { 
        fileSources.clear();
    }
    
    /** Determines is there some source for specific chapter. */
    public boolean contains(int globalChapter) {
        // getSource never returns null here; a source whose path is null throws instead of giving
        // false.
        return getChapterSource(globalChapter) != null && getChapterSource(globalChapter).getSource() != null;
    }

    /** Deletes chapter sources. */
    public void delete(FileChapterSource fileSource) { 
        // Removal uses equals, so any source with the same book, chapter and path matches,
        // whatever its id or title.
        fileSources.remove(fileSource);
    }
    /** Gets chapter source by global chapter number. */
    public FileChapterSource getChapterSource(int globalChapter) {
        // Linear scan; returns the first match, which is the only one when entries are added
        // through add.
        for (FileChapterSource chapterSource :fileSources) {
            if (chapterSource.getChapter() == globalChapter) {
                return chapterSource;
            }
        }
        return null;
    }

    /**
     * @return local paths to downloaded chapters
     */
    public List<FileChapterSource> getChapterSources() {
        return new ArrayList<>(fileSources);
    }

    /** Gets number of available chapter sources. */
    public int getNumChapters() {
        return fileSources.size();
    }

    /** Gets true if this object stores at least one chapter. */
    public boolean hasFileSources() {
        // The null check is never true after construction, since the constructor always assigns a
        // list.
        return fileSources != null && getNumChapters() > 0;
    }

    @Override
    public String toString() {
        return "LocalBookSources{" +
                "fileSources=" + fileSources +
                '}';
    }
}
