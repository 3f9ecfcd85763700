/*
 * Keeps book sort descriptors ordered by one comparator, chosen by sort order from a map of
 * comparators built in the constructor, plus a map from hub id to descriptor for lookups and
 * duplicate checks. The constructor sorts the list unless the caller says it is already sorted,
 * then fills the id map. Inserts find their slot by binary search, while deletes and moves find
 * the old slot by a linear scan. Each insert, delete or move reports its indexes to a weakly held
 * delegate. setFilter, setSortOrder and setNewFilter rebuild the list and map in place without
 * telling the delegate.
 */
package ru.calvovel.android.models.BookLists;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import ru.calvovel.android.models.BookSortDescriptor;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.models.FilterManager;
import ru.calvovel.android.utils.LtList;

public class LTBookSortDescList implements LtList<BookSortDescriptor> {

    /**
     * The listener is held weakly, so this list does not keep it alive; until setDelegate is
     * called, get() returns null and no notifications are sent.
     */
    public WeakReference<Delegate> delegateRef = new WeakReference(null);
    public LTShelfBookList.SortOrder sortOrder;

    public LTBookSortDescList(List<BookSortDescriptor> descriptors, LTShelfBookList.SortOrder sortOrder, boolean isSorted) {
        this.descriptors = descriptors;
        this.sortOrder = sortOrder;
        this.comparators = new HashMap<>();
        // Newest first: for dates 200 and 100 the result is -1, so 200 sorts earlier; comparing
        // instead of subtracting avoids overflow when narrowing long to int.
        this.comparators.put(LTShelfBookList.SortOrder.DATE, (bsd1, bsd2) -> {
            long date1 = bsd1.getDate();
            long date2 = bsd2.getDate();
            return date1 == date2 ? 0 : date1 > date2 ? -1 : 1;
        });
        this.comparators.put(LTShelfBookList.SortOrder.ADDED_DATE, (bsd1, bsd2) -> {
            long date1 = bsd1.getAddedDate();
            long date2 = bsd2.getAddedDate();
            return date1 == date2 ? 0 : date1 > date2 ? -1 : 1;
        });
        // Case-insensitive title order with null titles last, via compareNullable.
        this.comparators.put(LTShelfBookList.SortOrder.TITLE, (bsd1, bsd2) -> compareNullable(bsd1.getTitle(), bsd2.getTitle()));
        // Author order, with the title as tie-breaker so books by one author stay alphabetical;
        // the genre and series comparators below follow the same pattern.
        this.comparators.put(LTShelfBookList.SortOrder.AUTHOR, (bsd1, bsd2) -> {
            int res = compareNullable(bsd1.getAuthors(), bsd2.getAuthors());
            if (res == 0) {
                res = compareNullable(bsd1.getTitle(), bsd2.getTitle());
            }
            return res;
        });
        this.comparators.put(LTShelfBookList.SortOrder.GENRE, (bsd1, bsd2) -> {
            int res = compareNullable(bsd1.getGenres(), bsd2.getGenres());
            if (res == 0) {
                res = compareNullable(bsd1.getTitle(), bsd2.getTitle());
            }
            return res;
        });
        this.comparators.put(LTShelfBookList.SortOrder.SERIES, (bsd1, bsd2) -> {
            int res = compareNullable(bsd1.getSequenceTitle(), bsd2.getSequenceTitle());
            if (res == 0) {
                res = compareNullable(bsd1.getTitle(), bsd2.getTitle());
            }
            return res;
        });
        // addDescriptor and updateDescriptor binary-search with this comparator, so the list must
        // stay sorted by it.
        comparator = this.comparators.get(sortOrder);
        // With isSorted true the caller's order is used as given; later binary searches assume it
        // already matches the comparator.
        if (!isSorted) {
            Collections.sort(this.descriptors, comparator);
        }
        // If two descriptors share a hub id, both stay in the list but the map keeps only the
        // later one.
        for (int i = 0; i < this.descriptors.size(); ++i) {
            descriptorsById.put(this.descriptors.get(i).getHubId(), this.descriptors.get(i));
        }
    }

    public List<BookSortDescriptor> descriptors;
    public HashMap<Long, BookSortDescriptor> descriptorsById = new HashMap<>();
    public HashMap<LTShelfBookList.SortOrder, Comparator<BookSortDescriptor>> comparators;
    public Comparator<BookSortDescriptor> comparator;

    /**
     * An empty list in DATE order; sorting an empty list does nothing.
     */
    public static LTBookSortDescList empty() {
        return new LTBookSortDescList(new ArrayList<>(), LTShelfBookList.SortOrder.DATE, false);
    }

    /**
     * Nulls sort after every string, so compareNullable(null, "a") is 1; two nulls are equal.
     */
    public final int compareNullable(String str1, String str2) {
        if (str1 == null && str2 == null) {
            return 0;
        } else if (str1 == null) {
            return 1;
        } else if (str2 == null) {
            return -1;
        }

        return str1.compareToIgnoreCase(str2);
    }

    public void addDescriptor(BookSortDescriptor descriptor) {
        // A hub id already present is ignored, and no notification is sent.
        if (descriptorsById.get(descriptor.getHubId()) != null) {
            return;
        }
        // binarySearch returns -(insertion point) - 1 when there is no equal element, so -3
        // becomes index 2; on a match the new item goes right after the element found.
        int index = Collections.binarySearch(descriptors, descriptor, comparator);
        if (index < 0) {
            index = -index - 1;
        } else {
            ++index;
        }
        descriptors.add(index, descriptor);
        descriptorsById.put(descriptor.getHubId(), descriptor);
        if (delegateRef.get() != null) {
            delegateRef.get().didInsertDescriptor(descriptor, index);
        }
    }

    /**
     * Empties both collections without notifying the delegate.
     */
    public void clear() {
        descriptors.clear();
        descriptorsById.clear();
    }

    public void deleteDescriptor(BookSortDescriptor descriptor) {
        // Only hub ids known to the map are removed; the scan keeps the last matching index, which
        // is then reported to the delegate.
        BookSortDescriptor descr = descriptorsById.get(descriptor.getHubId());
        if (descr != null) {
            int index = -1;
            for (int i = 0; i < descriptors.size(); ++i) {
                if (descriptors.get(i).getHubId() == descr.getHubId()) {
                    index = i;
                }
            }
            if (index == -1) {
                return;
            }
            descriptors.remove(index);
            descriptorsById.remove(descr.getHubId());
            if (delegateRef.get() != null) {
                delegateRef.get().didDeleteDescriptor(descr, index);
            }
        }

    }

    public LTShelfBookList.SortOrder getSortOrder() {
        return sortOrder;
    }

    @Override
    public BookSortDescriptor itemAtIndex(int index) {
        return descriptors.get(index);
    }

    public void setDelegate(Delegate delegate) {
        delegateRef = new WeakReference<Delegate>(delegate);
    }


    // Filter bits: 1 - not read, 2 - in progress, 4 - read, 8 - not downloaded, 16 - downloaded
    public void setFilter(int filter) {
        // Neither value sets a read-state bit, so the loop would drop every entry anyway; this
        // clears both collections directly.
        if (filter == 0 || filter == 16) {
            descriptors.clear();
            descriptorsById.clear();
            return;
        }
        for (int i = 0; i < descriptors.size(); ++i) {
            boolean isFiltered = false;
            BookSortDescriptor b = descriptors.get(i);
            int pr = b.getReadPercent();
            // Status 0 passes on bit 1 at 0 percent, or on bit 2 from 1 to 100 percent; status 1
            // passes on bit 4. Any other status or percent never passes.
            if (b.getCompleteStatus() == 0) {
                if (pr == 0 && (filter & 1) != 0) {
                    isFiltered = true;
                } else if (pr <= 100 && pr > 0 && (filter & 2) != 0) {
                    isFiltered = true;
                }
            } else if (b.getCompleteStatus() == 1 && (filter & 4) != 0) {
                isFiltered = true;
            }

            // download state only narrows the result when just one of the two download flags is set
            if ((filter & 16) == 0 || (filter & 8) == 0) {
                // For filter 17 (1 + 16), an unread book that is not downloaded is dropped; for
                // filter 24 both flags are set and the download state is ignored.
                if ((filter & 16) != 0
                        && !LTBookDownloadManager.INSTANCE.isBookDownloaded(b.getHubId())) {
                    isFiltered = false;
                }
                if ((filter & 8) != 0
                        && LTBookDownloadManager.INSTANCE.isBookDownloaded(b.getHubId())) {
                    isFiltered = false;
                }
            }
            // After removing index i, the next element moves into slot i, so i is decremented to
            // check that slot next.
            if (!isFiltered) {
                descriptors.remove(i);
                descriptorsById.remove(b.getHubId());
                --i;
            }
        }
    }

    public void setNewFilter() {
        // Replaces the list with a copy of the filter manager's books; setSortOrder then sorts it
        // and rebuilds the id map. valueOf throws if the manager's order name has no matching
        // SortOrder.
        descriptors = new ArrayList<>(FilterManager.getInstance().getFilteredBooks());
        setSortOrder(LTShelfBookList.SortOrder.valueOf(FilterManager.getInstance().getSortOrder().name()));
    }

    /**
     * Switches the comparator, re-sorts the whole list and rebuilds the id map; no delegate call
     * is made.
     */
    public void setSortOrder(LTShelfBookList.SortOrder sortOrder) {
        this.sortOrder = sortOrder;
        comparator = comparators.get(sortOrder);
        Collections.sort(descriptors, comparator);
        descriptorsById.clear();
        for (int i = 0; i < descriptors.size(); ++i) {
            descriptorsById.put(descriptors.get(i).getHubId(), descriptors.get(i));
        }
    }

    @Override
    public int size() {
        return descriptors.size();
    }

    public void updateDescriptor(BookSortDescriptor descriptor) {
        // Moves an already-known descriptor to its sorted slot and stores the new object in the
        // map under the same hub id.
        BookSortDescriptor descr = descriptorsById.get(descriptor.getHubId());
        if (descr != null) {
            int oldIndex = -1;
            for (int i = 0; i < descriptors.size(); ++i) {
                if (descriptors.get(i).getHubId() == descr.getHubId()) {
                    oldIndex = i;
                }
            }
            if (oldIndex == -1) {
                return;
            }
            // The search runs while the old entry is still in the list; a negative result becomes
            // its insertion point, and a match becomes the slot after it.
            int newIndex = Collections.binarySearch(descriptors, descriptor, comparator);
            if (oldIndex != newIndex) {
                if (newIndex < 0) {
                    newIndex = -newIndex - 1;
                } else {
                    ++newIndex;
                }
                // Removing the old entry shifts later slots down by one: old 1 with target 4
                // becomes 3 after the removal.
                if (newIndex > oldIndex) {
                    --newIndex;
                }
                descriptors.remove(oldIndex);
                // Appends when the list is empty after the removal or the target is past the end;
                // the delegate still receives the computed newIndex.
                if (!descriptors.isEmpty() && descriptors.size() >= newIndex) {
                    descriptors.add(newIndex, descriptor);
                } else {
                    descriptors.add(descriptor);
                }
            }
            descriptorsById.put(descriptor.getHubId(), descriptor);
            if (delegateRef.get() != null) {
                delegateRef.get().didMoveDescriptor(descriptor, oldIndex, newIndex);
            }
        }
    }

    /**
     * Every index passed here is a position in descriptors as it stands right after the change.
     */
    public interface Delegate {

        void didDeleteDescriptor(BookSortDescriptor descriptor, int index);

        void didInsertDescriptor(BookSortDescriptor descriptor, int index);

        void didMoveDescriptor(BookSortDescriptor descriptor, int fromIndex, int toIndex);
    }
}
