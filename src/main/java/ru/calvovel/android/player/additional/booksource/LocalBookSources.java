/*
 * Keeps a serializable, deprecated list of per-chapter file sources for a book. `add` keeps at
 * most one entry per chapter index. Lookups scan the list linearly and return the first entry
 * whose chapter matches.
 */
package ru.calvovel.android.player.additional.booksource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.core.models.player.FileChapterSource;

@Deprecated
public class LocalBookSources implements Serializable {

    /**
     * Fixes the serialized form's identity so previously stored instances still deserialize.
     */
    private static final long serialVersionUID = 5580023310353990118L;

    private ArrayList<FileChapterSource> fileSources;

    /**
     * Stores the given list itself rather than a copy, so later changes by the caller show through
     * here.
     */
    public LocalBookSources(ArrayList<FileChapterSource> sources) {
        this.fileSources = sources;
    }

    public void add(FileChapterSource chapterSource) {
        // Replaces any existing entry for the same chapter, so adding chapter 3 twice leaves one
        // entry: the newer one, placed at the end.
        FileChapterSource oldSource = getChapterSource(chapterSource.getChapter());
        if (oldSource != null) {
            fileSources.remove(oldSource);
        }

        fileSources.add(chapterSource);
    }

    public void clear() {
        fileSources.clear();
    }

    public boolean contains(int chapterIndex) {
        // A chapter counts as present only if it has an entry and that entry's source is non-null.
        return getChapterSource(chapterIndex) != null && getChapterSource(chapterIndex).getSource() != null;
    }

    public void delete(FileChapterSource chapterSource){
        // Removes the first element that the list's equality check matches against the argument.
        fileSources.remove(chapterSource);
    }

    public FileChapterSource getChapterSource(int chapterIndex) {
        for (FileChapterSource s : fileSources) {
            if (s.getChapter() == chapterIndex) {
                return s;
            }
        }
        return null;
    }

    public List<FileChapterSource> getChapterSources(){
        // Returns a copy, so callers cannot change the internal list through it.
        return new ArrayList<>(fileSources);
    }

    public int getNumChapters() {
        // Counts stored entries, not the highest chapter index.
        return fileSources.size();
    }

    @Override
    public String toString() {
        return "LocalBookSources{" +
               "fileSources=" + fileSources +
               '}';
    }
}
