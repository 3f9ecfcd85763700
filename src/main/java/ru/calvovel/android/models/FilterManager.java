/*
 * Keeps the process-wide state of the my-books filter screen: which ids are chosen in each filter
 * block, which authors, genres and languages the book list offers, the sort order, and which
 * blocks are expanded. A reactive pipeline set up in the constructor feeds the book list through
 * BookListMapper and FilterBooksSubscriber, which both receive this instance. Selection changes go
 * through addChosenTag, deleteFromChosenTag or the clear methods, and each of these ends in
 * notifyFilterChanged. That method prunes chosen ids that no non-archived book still carries, then
 * tells the tag delegates. Matching, counting and pruning key books the same way: status codes
 * from encodeStatus, language ids passed through mapLangId, and "true"/"false" strings for
 * download state and source type.
 */
package ru.calvovel.android.models;

import app.common.di.helpers.AppConfigurationHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.filter.books.observers.BookListMapper;
import app.filter.books.observers.FilterBooksSubscriber;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.core.models.book.domain.MyBookInfo;
import ru.calvovel.android.ralvifen.repository.ObservableRepositoryWrapper;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.shelves.BookShelvesManager;
import ru.calvovel.android.network.helper.ContentLanguageHelper;
import ru.calvovel.android.network.models.LanguageConfig;
import ru.calvovel.android.utils.BookHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FilterManager {
    public static final int FILTER_OFF = 0;

    /**
     * Bit flags: each of the five flags below is a distinct power of two, so they combine by OR,
     * and FILTER_ALL_BOOKS is their sum, 1 + 2 + 4 + 8 + 16 = 31.
     */
    public static final int FILTER_ALL_BOOKS = 31;
    public static final int FILTER_NOT_READ = 1;
    public static final int FILTER_READING = 2;
    public static final int FILTER_TOTALLY_READ = 4;
    public static final int FILTER_NOT_DOWNLOADED = 8;
    public static final int FILTER_DOWNLOADED = 16;

    //Type of filter blocks
    public static final int COMPLETE_STATUS = 0;
    public static final int AUTHORS = 1;
    public static final int GENRES = 2;
    public static final int LANG = 3;
    /**
     * SORT has an entry in expandedBlocks and in getBlockEnName but no chosen-id set, so the
     * selection methods treat it like an unknown block.
     */
    public static final int SORT = 4;
    public static final int DOWNLOAD_STATUS = 5;
    public static final int SOURCE_TYPE = 6;
    /**
     * Same value, -1, that clearFilterBlock and clearAllFilterBlocks pass to notifyFilterChanged
     * to mean that no single block was edited.
     */
    public static final int NULL_BLOCK = -1;

    /**
     * Types of view blocks
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {}

    /**
     * Three listener registries, one per delegate interface; each broadcast in this class calls
     * removeNulled before forAllDo.
     */
    public final DelegatesHolder<DelegateUpdateTagsInfo> tagsDelegates = new DelegatesHolder<>();
    public final DelegatesHolder<DelegateResetFilter> resetDelegates = new DelegatesHolder<>();
    public final DelegatesHolder<DelegateChangeSortFilter> sortDelegates = new DelegatesHolder<>();
    /**
     * Null until setSortOrder is first called.
     */
    public SortOrder sortOrder;
    public FilterType filterType;
    /**
     * Maps author id to display name and is filled by collectBookSortData; the first name seen for
     * an id is the one kept.
     */
    public Map<String, String> authorNames = new HashMap<>();
    /**
     * Options offered by the genre and language blocks, gathered from books; languageIds holds ids
     * that have already passed through mapLangId, unlike the chosen set langIds.
     */
    public Set<String> genresAndTags = new HashSet<>();
    public Set<String> languageIds = new HashSet<>();
    /**
     * Chosen ids per block; an empty set means the block restricts nothing. notifyFilterChanged
     * may replace these fields with new set objects, so a reference taken earlier can stop
     * reflecting the filter.
     */
    public Set<String> authorIds = new HashSet<>();
    public Set<String> genreIds = new HashSet<>();
    public Set<String> langIds = new HashSet<>();
    public Set<String> completeStatusIds = new HashSet<>();
    public Set<String> downloadStatusIds = new HashSet<>();
    public Set<String> sourceTypeIds = new HashSet<>();
    /**
     * Maps a three-letter language code to its display title and is built by initLangMap; it must
     * be non-null before mapLangId or any LANG branch runs.
     */
    public Map<String, String> langMap;
    /**
     * Maps block type to its expanded flag; a block with no entry reads as collapsed.
     */
    public Map<Integer, Boolean> expandedBlocks = new HashMap<>();

    /**
     * Created eagerly when the class loads, so the language lookup and the subscription in the
     * constructor run at that point.
     */
    public static final FilterManager INSTANCE = new FilterManager();

    public FilterManager() {
        // Builds langMap before anything else so that mapLangId, which dereferences it, always has
        // a map to read.
        initLangMap();
        // The source is subscribed on the computation scheduler, while mapping through
        // BookListMapper and delivery to FilterBooksSubscriber happen on the Android main thread
        // because they come after observeOn.
        ObservableRepositoryWrapper.createWrapper(LTBookListManager.getInstance().getMyBookList())
                .getBooksObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .map(new BookListMapper(this))
                .subscribeOn(Schedulers.computation())
                .subscribe(new FilterBooksSubscriber(this));
    }

    public static FilterManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sort items by field
     */
    public enum SortOrder {
        DATE,
        TITLE,
        AUTHOR,
        GENRE,
        SERIES,
        ADDED_DATE
    }

    /**
     * Update sort order in list
     */
    public interface DelegateChangeSortFilter {
        /**
         * Call when the sort order has changed
         * @param sortOrderField Field of item
         */
        void onSortOrderChanged(SortOrder sortOrderField);

        /**
         * Call if something in the filter has changed so need refresh list
         */
        void onFilterChanged();
    }

    /**
     * Update items in block of filter
     */
    public interface DelegateUpdateTagsInfo {
        /**
         * Call when the block has changed some items. So need refresh the block
         * @param typeBlock Type View of block
         */
        void updateFilterInfo(@ViewType int typeBlock);
    }

    /**
     * Reset items in block of filter
     */
    public interface DelegateResetFilter {
        /**
         * Call when clear the block of filter
         * @param typeBlock Type View of block
         */
        void resetFilter(@ViewType int typeBlock);
    }

    /**
     * Selects an item's order
     * @param sortOrderField Field of item
     */
    public void setSortOrder(SortOrder sortOrderField) {
        // Stores the field before notifying, so a delegate that calls getSortOrder sees the new
        // value.
        this.sortOrder = sortOrderField;
        sortDelegates.removeNulled();
        sortDelegates.forAllDo(delegate -> delegate.onSortOrderChanged(sortOrderField));
    }

    /**
     * Gets field of sort order
     * @return Field of item
     */
    public SortOrder getSortOrder() {
        return sortOrder;
    }

    /**
     * Gets chosen items of filter block
     * @param typeBlock Type View of block
     * @return Items of filter
     */
    public Set<String> getChosenTagsIds(@ViewType int typeBlock) {
        // Returns the live chosen set for the block, so edits made through it change filtering
        // directly; an unknown block such as SORT gets a fresh empty set, and edits to that set
        // are lost.
        switch (typeBlock) {
            case COMPLETE_STATUS:
                return completeStatusIds;
            case AUTHORS:
                return authorIds;
            case GENRES:
                return genreIds;
            case LANG:
                return langIds;
            case DOWNLOAD_STATUS:
                return downloadStatusIds;
            case SOURCE_TYPE:
                return sourceTypeIds;
            default:
                return new HashSet<>();
        }
    }

    /**
     * Gets List of chosen items of filter block
     * @param typeBlock Type View of block
     * @return List of chosen items
     */
    public Set<String> getChosenTagsName(@ViewType int typeBlock) {
        // Only AUTHORS and LANG translate ids into names, through authorNames and langMap, and an
        // id missing from those maps adds null. The other blocks return their live chosen sets as
        // they are, and SORT or unknown types get an empty set.
        Set<String> chosenTagsList = new HashSet<>();
        switch (typeBlock) {
            case COMPLETE_STATUS:
                return completeStatusIds;
            case AUTHORS:
                for (String id : authorIds) {
                    chosenTagsList.add(authorNames.get(id));
                }
                return chosenTagsList;
            case GENRES:
                return genreIds;
            case LANG:
                for (String id : langIds) {
                    chosenTagsList.add(langMap.get(id));
                }
                return chosenTagsList;
            case DOWNLOAD_STATUS:
                return downloadStatusIds;
            case SOURCE_TYPE:
                return sourceTypeIds;
            default:
                return chosenTagsList;
        }
    }

    /**
     * Gets number of chosen items of filter's block
     * @param typeBlock Type View of block
     * @return Number of selected elements
     */
    public int getSizeChosenTagBlock(@ViewType int typeBlock) {
        // Each field is null-checked before sizing; unknown blocks, SORT included, count as zero.
        switch (typeBlock) {
            case COMPLETE_STATUS:
                return completeStatusIds != null ? completeStatusIds.size() : 0;
            case AUTHORS:
                return authorIds != null ? authorIds.size() : 0;
            case GENRES:
                return genreIds != null ? genreIds.size() : 0;
            case LANG:
                return langIds != null ? langIds.size() : 0;
            case DOWNLOAD_STATUS:
                return downloadStatusIds != null ? downloadStatusIds.size() : 0;
            case SOURCE_TYPE:
                return sourceTypeIds != null ? sourceTypeIds.size() : 0;
            default:
                return 0;
        }
    }

    /**
     * Checks whether filter's block is expanded
     * @param typeBlock Type View of block
     */
    public boolean getIsExpandedBlock(@ViewType int typeBlock) {
        // containsKey guards the unboxing: get on a missing key returns null, which would throw
        // when converted to boolean.
        return expandedBlocks.containsKey(typeBlock) && expandedBlocks.get(typeBlock);
    }

    /**
     * Initialize status of filter's blocks
     */
    public void initIsExpandedBlocks() {
        // Status, download and source blocks start expanded, while authors, genres, languages and
        // sort start collapsed. Nothing in this class calls this method, so until something does,
        // every block reads as collapsed.
        expandedBlocks.put(COMPLETE_STATUS, true);
        expandedBlocks.put(AUTHORS, false);
        expandedBlocks.put(GENRES, false);
        expandedBlocks.put(LANG, false);
        expandedBlocks.put(SORT, false);
        expandedBlocks.put(DOWNLOAD_STATUS, true);
        expandedBlocks.put(SOURCE_TYPE, true);
    }

    /**
     * Sets whether filter's block is expanded
     * @param typeBlock Type View of block
     */
    public void changeIsExpandedBlock(@ViewType int typeBlock, boolean isExpanded) {
        expandedBlocks.put(typeBlock, isExpanded);
    }

    /**
     * Gets map (id, name) of item of new filter
     * @param typeBlock Type View of block
     * @return Map of items
     */
    public Map<String, String> getIdToNameTagMap(@ViewType int typeBlock) {
        // Keys must match those used by matchesBlock and getCntBooksForBlock, so that chosen ids
        // and counts line up with the names shown.
        Map<String, String> list = new HashMap<>();
        switch (typeBlock) {
            case COMPLETE_STATUS:
                // Ebook statuses are offered only in read or united app builds, and audio statuses
                // are always offered. Example: a finished audiobook gets the key encodeStatus(1,
                // true) = 1001, stored as "1001".
                if(LitresApp.getInstance().isReadApp() || LitresApp.getInstance().isUnitedApp()) {
                    list.put(Integer.toString(encodeStatus(1, false)), LitresApp.getInstance().getString(R.string.book_shelves_read));
                    list.put(Integer.toString(encodeStatus(0, false)), LitresApp.getInstance().getString(R.string.book_shelves_not_read));
                }
                list.put(Integer.toString(encodeStatus(1, true)), LitresApp.getInstance().getString(R.string.book_shelves_listened));
                list.put(Integer.toString(encodeStatus(0, true)), LitresApp.getInstance().getString(R.string.book_shelves_not_listened));
                break;
            case AUTHORS:
                // Returns the live author map itself rather than a new map, unlike the other
                // branches.
                return authorNames;
            case GENRES:
                for (String name : genresAndTags) {
                    if (name != null) {
                        list.put(name, name);
                    }
                }
                break;
            case LANG:
                for (String name : languageIds) {
                    // Only ids with a title in langMap are offered. Because languageIds was
                    // already passed through mapLangId, all unknown languages appear once, as
                    // "other".
                    if (name != null && langMap.containsKey(name)) {
                        list.put(name, langMap.get(name));
                    }
                }
                break;
            case DOWNLOAD_STATUS:
                list.put(Boolean.toString(true), LitresApp.getInstance().getString(R.string.filter_downloaded_books));
                list.put(Boolean.toString(false), LitresApp.getInstance().getString(R.string.my_books_filter_only_not_downloaded));
                break;
            case SOURCE_TYPE:
                // Key "true" stands for book type 1, shown under the audiobooks header, and
                // "false" for every other type; this is the same test that getCntBooksForBlock and
                // matchesBlock use.
                list.put(Boolean.toString(true), LitresApp.getInstance().getString(R.string.search_header_audiobooks));
                list.put(Boolean.toString(false), LitresApp.getInstance().getString(R.string.search_header_ebooks));
                break;
        }
        return list;
    }

    /**
     * Gets number of books for each item of block
     * @param typeBlock Type View of block
     * @return Map of items
     */
    public Map<String, Integer> getCntBooksForBlock(@ViewType int typeBlock) {
        // Counts books per option of one block, skipping null books, archived books and any book
        // rejected by the other blocks. The block's own choices are ignored, so every option still
        // shows how many books it would match. Example: with language "rus" chosen, counting
        // GENRES skips an "eng" book, but counting LANG still counts that book under "eng".
        Map<String, Integer> cntBooks = new HashMap<>();
        // Unchecked cast of the shared book list; a null list yields an empty map.
        List<MyBookInfo> myBooks = (List<MyBookInfo>) AppConfigurationHelper.getMyBooks();
        if (myBooks == null) {
            return cntBooks;
        }
        for (MyBookInfo book : myBooks) {
            if (book == null || BookShelvesManager.INSTANCE.isArchiveBookJava(book.getHubId())) {
                continue;
            }
            switch (typeBlock) {
                case COMPLETE_STATUS:
                    if (isBookFilteredOut(COMPLETE_STATUS, book)) {
                        continue;
                    }
                    // Keys are status strings: an unfinished ebook with status 0 gives "0", and
                    // the same status on audio gives "1000".
                    incrementCount(cntBooks, Integer.toString(encodeStatus(book.getCompleteStatusWithSyncState(), book.isAnyAudio())));
                    break;
                case AUTHORS:
                    if (isBookFilteredOut(AUTHORS, book)) {
                        continue;
                    }
                    for (Map.Entry<String, String> descriptior : book.getBookSortDescriptor().getAuthorIdToName().entrySet()) {
                        if (descriptior != null && descriptior.getKey() != null) {
                            incrementCount(cntBooks, descriptior.getKey());
                        }
                    }
                    break;
                case GENRES:
                    if (isBookFilteredOut(GENRES, book)) {
                        continue;
                    }
                    // Uses getGenresList, the same list that matchesBlock and notifyFilterChanged
                    // check.
                    String[] genres = book.getBookSortDescriptor().getGenresList();
                    for (String genre : genres) {
                        incrementCount(cntBooks, genre);
                    }
                    break;
                case LANG:
                    if (isBookFilteredOut(LANG, book)) {
                        continue;
                    }
                    // Null or unlisted languages are counted under "other" through mapLangId.
                    incrementCount(cntBooks, mapLangId(book.getBookSortDescriptor().getLang()));
                    break;
                case DOWNLOAD_STATUS:
                    if (isBookFilteredOut(DOWNLOAD_STATUS, book)) {
                        continue;
                    }
                    incrementCount(cntBooks, Boolean.toString(BookHelper.isDownloaded(book.getHubId())));
                    break;
                case SOURCE_TYPE:
                    if (isBookFilteredOut(SOURCE_TYPE, book)) {
                        continue;
                    }
                    incrementCount(cntBooks, Boolean.toString(book.getBookType() ==1));
                    break;
            }
        }
        return cntBooks;
    }

    /**
     * Clear filter's block
     * @param typeBlock Type View of block
     */
    public void clearFilterBlock(@ViewType int typeBlock) {
        // Records whether the block had choices before clearing it. Reset delegates are told
        // either way, but tag delegates hear of it only when something was cleared or when pruning
        // drops ids from other blocks.
        boolean needNotify = false;
        switch (typeBlock) {
            case COMPLETE_STATUS:
                needNotify = completeStatusIds.size() != 0;
                completeStatusIds.clear();
                break;
            case AUTHORS:
                needNotify = authorIds.size() != 0;
                authorIds.clear();
                break;
            case GENRES:
                needNotify = genreIds.size() != 0;
                genreIds.clear();
                break;
            case LANG:
                needNotify = langIds.size() != 0;
                langIds.clear();
                break;
            case DOWNLOAD_STATUS:
                needNotify = downloadStatusIds.size() != 0;
                downloadStatusIds.clear();
                break;
            case SOURCE_TYPE:
                needNotify = sourceTypeIds.size() != 0;
                sourceTypeIds.clear();
                break;
        }
        resetDelegates.removeNulled();
        resetDelegates.forAllDo(delegate -> delegate.resetFilter(typeBlock));
        // Passing -1 tells tag delegates that no single block was edited.
        notifyFilterChanged(needNotify, -1);
    }

    /**
     * Checks if any filter's block has chosen items
     * @return boolean: true if something is chosen or false otherwise
     */
    public boolean isFilteredBooks() {
        // True when any block has at least one chosen id; with nothing chosen, every book fits.
        return genreIds.size() != 0 || authorIds.size() != 0 || langIds.size() != 0 || completeStatusIds.size() != 0
                || downloadStatusIds.size() != 0 || sourceTypeIds.size() != 0;
    }

    /**
     * Gets number of non-archived books that fit the filter
     * @return Number of founded books
     */
    public int getCountFilteredBooks() {
        Set<MyBookInfo> filteredBooksAll = new HashSet<>();
        List<MyBookInfo> myBooks = (List<MyBookInfo>) AppConfigurationHelper.getMyBooks();
        if (myBooks != null) {
            for (MyBookInfo book : myBooks) {
                // A set is used, so a book listed twice counts once; as in getCntBooksForBlock a
                // null book is skipped before the archive check.
                if (book == null || BookShelvesManager.INSTANCE.isArchiveBookJava(book.getHubId()) || !isBookFitsFilter(book)) {
                    continue;
                }
                filteredBooksAll.add(book);
            }
        }
        return filteredBooksAll.size();
    }

    /**
     * Checks if book is filtered out by the blocks other than the given one
     * @param type Block that is skipped
     * @param book Item of MyBookList
     * @return boolean: true is filtered or false is not filtered
     */
    public final boolean isBookFilteredOut(@ViewType int type, MyBookInfo book) {
        // Applies every block except type, in the fixed order status, authors, genres, language,
        // download, source, and stops testing once one block rejects the book. A type outside that
        // list, such as SORT, means all six blocks are checked.
        boolean filteredOut = false;
        if (!filteredOut && type != COMPLETE_STATUS) {
            filteredOut = !matchesBlock(book, COMPLETE_STATUS, completeStatusIds);
        }
        if (!filteredOut && type != AUTHORS) {
            filteredOut = !matchesBlock(book, AUTHORS, authorIds);
        }
        if (!filteredOut && type != GENRES) {
            filteredOut = !matchesBlock(book, GENRES, genreIds);
        }
        if (!filteredOut && type != LANG) {
            filteredOut = !matchesBlock(book, LANG, langIds);
        }
        if (!filteredOut && type != DOWNLOAD_STATUS) {
            filteredOut = !matchesBlock(book, DOWNLOAD_STATUS, downloadStatusIds);
        }
        if (!filteredOut && type != SOURCE_TYPE) {
            filteredOut = !matchesBlock(book, SOURCE_TYPE, sourceTypeIds);
        }
        return filteredOut;
    }

    /**
     * Checks if book is filtered by all fild selected
     * @param book    Item of MyBookList
     * @return boolean: true is filtered or false is not filtered
     */
    public boolean isBookFitsFilter(MyBookInfo book) {
        // A book fits only when every block matches. && short-circuits, so later blocks are not
        // evaluated after a miss, and a null book fails in the first matchesBlock call.
        return matchesBlock(book, AUTHORS, authorIds)
                && matchesBlock(book, GENRES, genreIds)
                && matchesBlock(book, LANG, langIds)
                && matchesBlock(book, COMPLETE_STATUS, completeStatusIds)
                && matchesBlock(book, DOWNLOAD_STATUS, downloadStatusIds)
                && matchesBlock(book, SOURCE_TYPE, sourceTypeIds);
    }

    // Audio books get their complete status shifted by 1000
    public final int encodeStatus(int status, boolean isAudio) {
        // Keeps ebook and audiobook statuses apart in one key space: status 1 stays 1 for an ebook
        // and becomes 1001 for audio.
        return status + (isAudio ? 1000 : 0);
    }

    // An empty or missing set of chosen ids matches every book
    public final boolean matchesBlock(MyBookInfo book, @ViewType int typeBlock, Set<String> ids) {
        // A null book never matches, even when no ids are chosen.
        if (book == null) {
            return false;
        }
        if (ids == null || ids.size() == 0 ) {
            return true;
        }
        // The ids argument only decides the empty case; membership below is checked against the
        // block's own field, which is the same set in every call made in this class.
        switch (typeBlock) {
            case COMPLETE_STATUS:
                return completeStatusIds.contains(Integer.toString(
                        encodeStatus(book.getCompleteStatusWithSyncState(), book.isAnyAudio())));
            case AUTHORS:
                // An author or genre block matches when any one of the book's ids is chosen, so
                // choices are ORed within a block and ANDed across blocks.
                for (Map.Entry<String, String> descriptor : book.getBookSortDescriptor().getAuthorIdToName().entrySet()) {
                    if (descriptor.getKey() != null && authorIds.contains(descriptor.getKey())) {
                        return true;
                    }
                }
                return false;
            case GENRES:
                for (String genreId : book.getBookSortDescriptor().getGenresList()) {
                    if (genreId != null && genreIds.contains(genreId)) {
                        return true;
                    }
                }
                return false;
            case LANG:
                // The book's language is mapped first, so choosing "other" matches every book
                // whose language has no entry in langMap.
                String mappedId = mapLangId(book.getBookSortDescriptor().getLang());
                return langIds.contains(mappedId);
            case DOWNLOAD_STATUS:
                return downloadStatusIds.contains(Boolean.toString(BookHelper.isDownloaded(book.getHubId())));
            case SOURCE_TYPE:
                return sourceTypeIds.contains(Boolean.toString(book.getBookType() == 1));
            default:
                return false;
        }
    }

    /**
     * The add and remove overloads are picked by the delegate's static type, so an object
     * implementing both interfaces must be cast to reach the intended registry.
     */
    public void addDelegate(DelegateResetFilter delegate) {
        resetDelegates.add(delegate);
    }

    public void removeDelegate(DelegateResetFilter delegate) {
        resetDelegates.remove(delegate);
    }

    public void addDelegate(DelegateUpdateTagsInfo delegate) {
        tagsDelegates.add(delegate);
    }

    public void removeDelegate(DelegateUpdateTagsInfo delegate) {
        tagsDelegates.remove(delegate);
    }

    /**
     * Sort delegates receive both sort-order changes and the onFilterChanged calls made by
     * applyFilter.
     */
    public void addDelegateChangeFilter(DelegateChangeSortFilter delegate) {
        sortDelegates.add(delegate);
    }

    public void removeChangeFilterDelegate(DelegateChangeSortFilter delegate) {
        sortDelegates.remove(delegate);
    }

    /**
     * Method for collecting book information
     * @param book Item of MyBookList
     */
    public final void collectBookSortData(MyBookInfo book) {
        // Called per book to gather the options the filter blocks show. It only adds, so options
        // from books that were later removed stay until the sets are replaced.
        if (book != null) {
            String lang = book.getBookSortDescriptor().getLang();
            if (lang != null) {
                if (languageIds == null) {
                    languageIds = new HashSet<>();
                }
                // Stored after mapping, so every unrecognised language collapses into a single
                // "other" option.
                languageIds.add(mapLangId(lang));
            }
        }
        if (genresAndTags == null) {
            genresAndTags = new HashSet<>();
        }
        if (book != null) {
            // Options here include genres and tags, while matching and counting read only
            // getGenresList.
            for (String genre: book.getBookSortDescriptor().getGenresAndTagsList()) {
                if (genre != null) {
                    genresAndTags.add(genre);
                }
            }
        }
        if (book != null) {
            Map<String, String> authorMap = book.getBookSortDescriptor().getAuthorIdToName();
            if (authorMap != null) {
                if (authorNames == null) {
                    authorNames = new HashMap<>();
                }
                for (Map.Entry<String, String> descriptior : authorMap.entrySet()) {
                    String id = descriptior.getKey();
                    String name = descriptior.getValue();
                    if (id != null && name != null) {
                        // The first name wins: a later book giving a different name for the same
                        // author id does not overwrite it.
                        if (!authorNames.containsKey(id)) {
                            authorNames.put(id, name);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds chosen element to filter's field
     * @param lastChoosedElementId Id of last selected element
     * @param typeBlock            Type View of block
     * @param forCntBook           Notify delegates even if no chosen items were dropped
     */
    public void addChosenTag(String lastChoosedElementId, @ViewType int typeBlock, boolean forCntBook) {
        // A null id is ignored, and nothing is notified.
        if (lastChoosedElementId == null) {
            return;
        }
        // Because these are sets, adding an id that is already chosen changes nothing, yet the
        // method still notifies. An unknown block adds nothing.
        switch (typeBlock) {
            case GENRES:
                if (genreIds == null) {
                    genreIds = new HashSet<>();
                }
                genreIds.add(lastChoosedElementId);
                break;
            case AUTHORS:
                if (authorIds == null) {
                    authorIds = new HashSet<>();
                }
                authorIds.add(lastChoosedElementId);
                break;
            case LANG:
                if (langIds == null) {
                    langIds = new HashSet<>();
                }
                langIds.add(lastChoosedElementId);
                break;
            case COMPLETE_STATUS:
                if (completeStatusIds == null) {
                    completeStatusIds = new HashSet<>();
                }
                completeStatusIds.add(lastChoosedElementId);
                break;
            case DOWNLOAD_STATUS:
                if (downloadStatusIds == null) {
                    downloadStatusIds = new HashSet<>();
                }
                downloadStatusIds.add(lastChoosedElementId);
                break;
            case SOURCE_TYPE:
                if (sourceTypeIds == null) {
                    sourceTypeIds = new HashSet<>();
                }
                sourceTypeIds.add(lastChoosedElementId);
                break;
        }
        // With forCntBook true, tag delegates always hear of the change; otherwise they hear of it
        // only if pruning drops a chosen id.
        notifyFilterChanged(forCntBook, typeBlock);
    }

    /**
     * Removes chosen element from filter's field by id
     *
     * @param id element to delete
     * @param typeBlock Type View of block
     * @param forCntBook Notify delegates even if no chosen items were dropped
     */
    public void deleteFromChosenTag(String id, @ViewType int typeBlock, boolean forCntBook) {
        // Returns without notifying when the id is null or not chosen in the block; an unknown
        // block falls through the switch and still notifies.
        if (id == null) {
            return;
        }
        switch (typeBlock) {
            case GENRES:
                if (genreIds != null && genreIds.contains(id)) {
                    genreIds.remove(id);
                } else {
                    return;
                }
                break;
            case AUTHORS:
                if (authorIds != null && authorIds.contains(id)) {
                    authorIds.remove(id);
                } else {
                    return;
                }
                break;
            case LANG:
                if (langIds != null && langIds.contains(id)) {
                    langIds.remove(id);
                } else {
                    return;
                }
                break;
            case COMPLETE_STATUS:
                if (completeStatusIds != null && completeStatusIds.contains(id)) {
                    completeStatusIds.remove(id);
                } else {
                    return;
                }
                break;
            case DOWNLOAD_STATUS:
                if (downloadStatusIds != null && downloadStatusIds.contains(id)) {
                    downloadStatusIds.remove(id);
                } else {
                    return;
                }
                break;
            case SOURCE_TYPE:
                if (sourceTypeIds != null && sourceTypeIds.contains(id)) {
                    sourceTypeIds.remove(id);
                } else {
                    return;
                }
                break;
        }
        notifyFilterChanged(forCntBook, typeBlock);
    }

    /**
     * Notifies delegates that the filter has changed
     */
    public void applyFilter() {
        // Only forwards the signal; whoever handles onFilterChanged reads the chosen sets.
        sortDelegates.removeNulled();
        sortDelegates.forAllDo(DelegateChangeSortFilter::onFilterChanged);
    }

    public void clearAllFilterBlocks() {
        // Read before clearing, because afterwards isFilteredBooks is always false.
        boolean needNotify = isFilteredBooks();
        genreIds.clear();
        completeStatusIds.clear();
        authorIds.clear();
        langIds.clear();
        downloadStatusIds.clear();
        sourceTypeIds.clear();
        // Reset delegates hear about every block, including blocks that had nothing chosen.
        notifyResetDelegates(AUTHORS);
        notifyResetDelegates(GENRES);
        notifyResetDelegates(LANG);
        notifyResetDelegates(COMPLETE_STATUS);
        notifyResetDelegates(DOWNLOAD_STATUS);
        notifyResetDelegates(SOURCE_TYPE);
        // With all sets now empty, notifyFilterChanged skips pruning and tells tag delegates only
        // if something had been chosen.
        notifyFilterChanged(needNotify, -1);
    }

    // Drops chosen ids that no non-archived book has anymore and notifies tag delegates
    public final void notifyFilterChanged(boolean checkNaming, @ViewType int changedViewType) {
        // For each block that has choices, collects the chosen ids still carried by at least one
        // non-archived book, then replaces any block whose set shrank. Example: authorIds {a, b},
        // with only a appearing on a live book, gives possibleAuthors {a}; since 1 < 2, authorIds
        // becomes {a} and tag delegates are told.
        boolean needNotify = false;
        if (isFilteredBooks()) {
            List<MyBookInfo> myBooks = (List<MyBookInfo>) AppConfigurationHelper.getMyBooks();
            if (myBooks != null) {
                Set<String> possibleGenres = new HashSet<>();
                Set<String> possibleAuthors = new HashSet<>();
                Set<String> possibleLangs = new HashSet<>();
                Set<String> possibleBookState = new HashSet<>();
                Set<String> possibleDownloadedBook = new HashSet<>();
                Set<String> possibleSourceType = new HashSet<>();
                for (MyBookInfo book : myBooks) {
                    // Null and archived books cannot keep a choice alive.
                    if (book == null || BookShelvesManager.INSTANCE.isArchiveBookJava(book.getHubId())) {
                        continue;
                    }
                    if (authorIds.size() > 0) {
                        Map<String, String> bookAuthors = book.getBookSortDescriptor().getAuthorIdToName();
                        for (String id : authorIds) {
                            if (bookAuthors.containsKey(id)) {
                                possibleAuthors.add(id);
                            }
                        }
                    }
                    if (genreIds.size() > 0) {
                        String[] genres = book.getBookSortDescriptor().getGenresList();
                        for (String genre : genres) {
                            if (genre != null && genreIds.contains(genre)) {
                                possibleGenres.add(genre);
                            }
                        }
                    }
                    if (langIds.size() > 0) {
                        String mappedId = mapLangId(book.getBookSortDescriptor().getLang());
                        if (langIds.contains(mappedId)) {
                            possibleLangs.add(mappedId);
                        }
                    }
                    if (completeStatusIds.size() > 0) {
                        String completed = Integer.toString(encodeStatus(book.getCompleteStatusWithSyncState(), book.isAnyAudio()));
                        if (completeStatusIds.contains(completed)) {
                            possibleBookState.add(completed);
                        }

                    }
                    if (downloadStatusIds.size() > 0) {
                        if (downloadStatusIds.contains(Boolean.toString(BookHelper.isDownloaded(book.getHubId())))) {
                            possibleDownloadedBook.add(Boolean.toString(BookHelper.isDownloaded(book.getHubId())));
                        }
                    }
                    if (sourceTypeIds.size() > 0) {
                        if (sourceTypeIds.contains(Boolean.toString(book.getBookType() == 1))) {
                            possibleSourceType.add(Boolean.toString(book.getBookType() == 1));
                        }
                    }
                }
                // Each possible set holds only ids taken from the chosen set, so a smaller size
                // means at least one chosen id is gone; the field then points to the new set
                // object.
                if (authorIds.size() > 0 && possibleAuthors.size() < authorIds.size()) {
                    authorIds = possibleAuthors;
                    needNotify = true;
                }
                if (genreIds.size() > 0 && possibleGenres.size() < genreIds.size()) {
                    genreIds = possibleGenres;
                    needNotify = true;
                }
                if (langIds.size() > 0 && possibleLangs.size() < langIds.size()) {
                    langIds = possibleLangs;
                    needNotify = true;
                }
                if (completeStatusIds.size() > 0 && possibleBookState.size() < completeStatusIds.size()) {
                    completeStatusIds = possibleBookState;
                    needNotify = true;
                }
                if (downloadStatusIds.size() > 0 && possibleDownloadedBook.size() < downloadStatusIds.size()) {
                    downloadStatusIds = possibleDownloadedBook;
                    needNotify = true;
                }
                if (sourceTypeIds.size() > 0 && possibleSourceType.size() < sourceTypeIds.size()) {
                    sourceTypeIds = possibleSourceType;
                    needNotify = true;
                }
            }
        }
        // changedViewType is passed through unchanged and is -1 when the call comes from the clear
        // methods.
        if (needNotify || checkNaming) {
            tagsDelegates.removeNulled();
            tagsDelegates.forAllDo(delegate -> delegate.updateFilterInfo(changedViewType));
        }
    }

    /**
     * Works for any key, not only genres; a null key is counted like any other, since HashMap
     * accepts it.
     */
    public final void incrementCount(Map<String, Integer> cntBooks, String genre) {
        if (cntBooks.containsKey(genre)) {
            cntBooks.put(genre, cntBooks.get(genre) + 1);
        } else {
            cntBooks.put(genre, 1);
        }
    }

    public final void notifyResetDelegates(@ViewType int type) {
            resetDelegates.removeNulled();
            resetDelegates.forAllDo(delegate -> delegate.resetFilter(type));
    }

    // Languages missing from the language map are grouped under "other"
    public final String mapLangId(String langId) {
        // Example: "eng" is kept when the language list contained "en", while "fra" or null
        // becomes "other".
        return (langId != null && langMap.containsKey(langId)) ? langId : "other";
    }

    public void initLangMap() {
        // A fresh map is built on each call. When the language list is null it stays empty, with
        // no "other" entry either, so every language maps to "other" but has no title.
        langMap = new HashMap<>();

        final List<LanguageConfig> languages = ContentLanguageHelper.getLanguages();
        if (languages == null) {
            return;
        }
        for (LanguageConfig language : languages) {
            // Two-letter config ids become the three-letter keys that mapLangId compares book
            // languages against; ids outside these eight are skipped.
            switch (language.getId()){
                case "en":
                    langMap.put("eng", language.getTitle());
                    break;
                case "ru":
                    langMap.put("rus", language.getTitle());
                    break;
                case "de":
                    langMap.put("deu", language.getTitle());
                    break;
                case "es":
                    langMap.put("spa", language.getTitle());
                    break;
                case "pl":
                    langMap.put("pol", language.getTitle());
                    break;
                case "lt":
                    langMap.put("lit", language.getTitle());
                    break;
                case "lv":
                    langMap.put("lav", language.getTitle());
                    break;
                case "et":
                    langMap.put("est", language.getTitle());
                    break;
            }
        }
        // Added after the loop, so the catch-all option has a title whenever the languages load.
        langMap.put("other", LitresApp.getInstance().getString(R.string.favourite_genre_other_title));
    }

    /**
     * Gets English name of filter's block
     * @param type Type View of block
     * @return Tag of block - english name
     */
    public String getBlockEnName(@ViewType int type) {
        // Fixed tag for each block: SORT gives "SORT_ORDER", and any other unlisted value,
        // NULL_BLOCK included, gives "NONE".
        switch (type) {
            case AUTHORS:
                return "AUTHORS";
            case GENRES:
                return "GENRES";
            case LANG:
                return "LANG";
            case COMPLETE_STATUS:
                return "COMPLETE_STATUS";
            case SOURCE_TYPE:
                return "SOURCE_TYPE";
            case DOWNLOAD_STATUS:
                return "DOWNLOAD_STATUS";
            case SORT:
                return "SORT_ORDER";
            default:
                return "NONE";
        }
    }
}
