package app.ui.adapters.filter.listeners;

import androidx.core.util.Pair;

import java.util.Comparator;

/**
 * Orders (book count, tag id) pairs by count, largest first; equal counts by tag id.
 */
public final class TagCountComparator implements Comparator<Pair<Integer, String>> {
    public static final TagCountComparator INSTANCE = new TagCountComparator();

    private TagCountComparator() {
    }

    @Override
    public int compare(Pair<Integer, String> first, Pair<Integer, String> second) {
        int firstCount = first.first != null ? first.first : 0;
        int secondCount = second.first != null ? second.first : 0;
        if (firstCount != secondCount) {
            return Integer.compare(secondCount, firstCount);
        }
        String firstId = first.second != null ? first.second : "";
        String secondId = second.second != null ? second.second : "";
        return firstId.compareTo(secondId);
    }
}
