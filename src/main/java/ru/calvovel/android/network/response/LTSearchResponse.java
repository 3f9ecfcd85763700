/*
 * Holds the results of one search query in two forms: one flat list of mixed items, and typed
 * lists split by kind. setSearchResult replaces the flat list and sorts each entry by its getType
 * code into a typed list, splitting books into audio and e-books and giving each genre a book
 * count entry. The setters for e-books and audio books both fill their typed list and append to
 * the flat list, and mergeSearchResponse appends another response's lists onto this one's. The
 * nested item classes take their fields from JSON through Gson's SerializedName, implement a
 * SearchResult interface together with a matching info interface, and return themselves as that
 * info; several also implement Parcelable.
 */
package ru.calvovel.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.calvovel.android.core.configs.AppTypeConfig;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.core.models.AuthorMainInfo;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.CollectionMainInfo;
import ru.calvovel.android.core.models.CountGenreBook;
import ru.calvovel.android.core.models.Genre;
import ru.calvovel.android.core.models.GenreMainInfo;
import ru.calvovel.android.core.models.SequencesMainInfo;
import ru.calvovel.android.core.models.Tag;
import ru.calvovel.android.core.models.TagMainInfo;
import ru.calvovel.android.core.wrappers.BookInfoWrapper;

public class LTSearchResponse {

    /**
     * Type codes returned by each item class's getType; setSearchResult switches on them to choose
     * the typed list an item goes into.
     */
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_GENRE = 2;
    public static final int TYPE_SEQUENCE = 3;
    public static final int TYPE_COLLECTION = 4;
    public static final int TYPE_AUTHOR = 5;
    public static final int TYPE_TAG = 6;

    /**
     * The query is fixed at construction; getSearchQuery returns this same String typed as a
     * CharSequence.
     */
    public final String searchQuery;

    /**
     * Typed lists start as empty lists until a setter or setSearchResult assigns a list.
     */
    public List<BookItem> ebooks = new ArrayList<>();
    public List<BookItem> audioBooks = new ArrayList<>();
    public List<AuthorItem> authors = new ArrayList<>();
    public List<SequencesItem> sequences = new ArrayList<>();
    public List<GenreItem> genres = new ArrayList<>();
    public List<TagItem> tags = new ArrayList<>();
    public List<CollectionItem> collections = new ArrayList<>();
    /**
     * Flat list in arrival order. The constructor creates it, but setSearchResult stores the
     * caller's list object itself in its place, so later appends land in that caller's list.
     */
    public List<SearchResult> searchResults;

    public LTSearchResponse(String query) {
        searchResults = new ArrayList<>();
        this.searchQuery = query;
    }

    public List<BookItem> getAudioBooks() {
        return audioBooks;
    }

    public List<AuthorItem> getAuthors() {
        return authors;
    }

    public List<CollectionItem> getCollections() {
        return collections;
    }

    public List<BookItem> getEBooks() {
        return ebooks;
    }

    public List<GenreItem> getGenres() {
        return genres;
    }

    public CharSequence getSearchQuery() {
        return searchQuery;
    }

    public List<SearchResult> getSearchResults() {
        return searchResults;
    }

    public List<SequencesItem> getSequences() {
        return sequences;
    }

    public List<TagItem> getTags() {
        return tags;
    }

    /**
     * Appends in place, list by list, to the flat, audio, author, e-book, sequence, genre and tag
     * lists; the other response is only read. For example, 2 flat results here plus 3 there leave
     * 5 here, in that order.
     */
    public void mergeSearchResponse(LTSearchResponse searchResponse) {
        searchResults.addAll(searchResponse.getSearchResults());
        audioBooks.addAll(searchResponse.getAudioBooks());
        authors.addAll(searchResponse.getAuthors());
        ebooks.addAll(searchResponse.getEBooks());
        sequences.addAll(searchResponse.getSequences());
        genres.addAll(searchResponse.getGenres());
        tags.addAll(searchResponse.getTags());
    }

    /**
     * Each element must be a BookItem at runtime, or the cast throws ClassCastException. The typed
     * list is rebuilt from scratch, but the flat list is appended to, so a second call replaces
     * audioBooks yet adds its items to searchResults again.
     */
    public void setAudioBooks(List<SearchResult> audioBooks) {
        this.audioBooks = new ArrayList<>();
        for (SearchResult searchResult : audioBooks) {
            this.audioBooks.add((BookItem) searchResult);
        }
        searchResults.addAll(audioBooks);
    }

    /**
     * Stores the given list object itself; unlike the book setters it leaves the flat list
     * untouched, as do the other plain setters below.
     */
    public void setAuthors(List<AuthorItem> authors) {
        this.authors = authors;
    }

    public void setCollections(List<CollectionItem> collections) {
        this.collections = collections;
    }

    /**
     * Works like setAudioBooks: casts each element to BookItem into a new list, then appends the
     * same elements to the flat list.
     */
    public void setEBooks(List<SearchResult> ebooks) {
        this.ebooks = new ArrayList<>();
        for (SearchResult searchResult : ebooks) {
            this.ebooks.add((BookItem) searchResult);
        }
        searchResults.addAll(ebooks);
    }

    public void setGenres(List<GenreItem> genres) {
        this.genres = genres;
    }

    /**
     * Resets all seven typed lists before sorting, so nothing from earlier calls or setters
     * survives; the given list becomes the flat list as is.
     */
    public void setSearchResult(List<SearchResult> searchResult) {
        this.searchResults = searchResult;
        audioBooks = new ArrayList<>();
        authors = new ArrayList<>();
        ebooks = new ArrayList<>();
        sequences = new ArrayList<>();
        genres = new ArrayList<>();
        tags = new ArrayList<>();
        collections = new ArrayList<>();
        // Example: [audio book, e-book, genre, author] gives audioBooks 1, ebooks 1, genres 1
        // (with its count entry added) and authors 1; an item whose type code is outside 1 to 6
        // matches no case and stays only in the flat list.
        for (int i = 0; i < searchResult.size(); i++) {
            SearchResult searchResultItem = searchResult.get(i);
            switch (searchResultItem.getType()) {
                case TYPE_BOOK:
                    // The cast relies on the type code matching the class: any item that reports
                    // TYPE_BOOK must be a BookItem, and the same holds for each case below.
                    BookItem book = (BookItem) searchResultItem;
                    if (book.isAudio()) {
                        audioBooks.add(book);
                    } else {
                        ebooks.add(book);
                    }
                    break;
                case TYPE_GENRE:
                    GenreItem genre = (GenreItem) searchResultItem;
                    // Run here so each genre that arrives through a search carries a book count
                    // list built for the current app type before it is listed.
                    genre.addBookCount();
                    genres.add(genre);
                    break;
                case TYPE_SEQUENCE:
                    sequences.add((SequencesItem) searchResultItem);
                    break;
                case TYPE_COLLECTION:
                    collections.add((CollectionItem) searchResultItem);
                    break;
                case TYPE_AUTHOR:
                    authors.add((AuthorItem) searchResultItem);
                    break;
                case TYPE_TAG:
                    tags.add((TagItem) searchResultItem);
                    break;
            }
        }
    }

    public void setSequences(List<SequencesItem> sequences) {
        this.sequences = sequences;
    }

    public void setTags(List<TagItem> tags) {
        this.tags = tags;
    }

    /**
     * Common shape of every search item: a type code for routing and a title for display.
     */
    public interface SearchResult {
        int getType();

        String getTitle();
    }

    public interface BookSearchResult extends SearchResult {

        BookMainInfo getBookInfo();

        void setBookInfo(BookMainInfo bookInfo);
    }

    public interface SequencesSearchResult extends SearchResult {

        SequencesMainInfo getSequencesInfo();
    }

    public interface GenreSearchResult extends SearchResult {
        Genre getGenreInfo();
    }

    public interface AuthorSearchResult extends SearchResult {
        LTSearchResponse.AuthorItem getAuthorInfo();
    }

    public interface CollectionSearchResult extends SearchResult {

        CollectionMainInfo getCollectionInfo();
    }

    public interface TagSearchResult extends SearchResult {

        Tag getTagInfo();
    }

    /**
     * Author found by search; it is both the search item and its own author info, with JSON fields
     * layered on top of Author.
     */
    public static class AuthorItem extends Author implements AuthorMainInfo, AuthorSearchResult {

        /**
         * Number of the author's books, read from the JSON key arts_n.
         */
        @SerializedName("arts_n")
        public int booksCount;

        @SerializedName("top_genres")
        public List<AuthorGenre> topGenres;

        @SerializedName("top_arts")
        public List<AuthorArt> topArts;

        @SerializedName("title")
        public String title;

        /**
         * Rebuilds items through the Parcel constructor, which reads the superclass fields first
         * and then this class's two fields.
         */
        public static final Parcelable.Creator<AuthorItem> CREATOR = new Parcelable.Creator<AuthorItem>() {
            @Override
            public AuthorItem createFromParcel(Parcel source) {
                return new AuthorItem(source);
            }

            @Override
            public AuthorItem[] newArray(int size) {
                return new AuthorItem[size];
            }
        };

        public static class AuthorGenre {

            @SerializedName("name")
            public String name;
        }

        public static class AuthorArt {

            @SerializedName("name")
            public String name;
        }

        @Override
        public AuthorItem getAuthorInfo() {
            return this;
        }

        @Override
        public int getType() {
            return TYPE_AUTHOR;
        }

        /**
         * The author name shown is the display title, so it follows the same fallback as getTitle.
         */
        @Override
        public String getAuthor() {
            return getTitle();
        }

        @Override
        public int getBooksCount() {
            return booksCount;
        }

        @Override
        public String getCoverUrl() {
            return getUrl();
        }

        /**
         * The JSON title wins when present; otherwise the name comes from Author's getFullName.
         */
        @Override
        public String getTitle() {
            if (title != null)
                return title;
            else {
                return getFullName();
            }
        }

        /**
         * Returns a new list of names in JSON order, empty when top_arts was absent; a null name
         * is copied as null.
         */
        public List<String> getTopArts() {
            List<String> arts = new ArrayList<>();
            if (topArts != null) {
                for (AuthorArt item : topArts) {
                    arts.add(item.name);
                }
            }
            return arts;
        }

        /**
         * Same shape as getTopArts, but over top_genres; the local name hides the outer class's
         * genres field only inside this method.
         */
        public List<String> getTopGenres() {
            List<String> genres = new ArrayList<>();
            if (topGenres != null) {
                for (AuthorGenre item : topGenres) {
                    genres.add(item.name);
                }
            }
            return genres;
        }

        /**
         * Reads booksCount and then title after the superclass fields, matching writeToParcel; the
         * two top lists are not in the parcel, so they are null on an item rebuilt this way.
         */
        public AuthorItem(Parcel in) {
            super(in);
            booksCount = in.readInt();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int parcelableFlags) {
            super.writeToParcel(dest, parcelableFlags);
            dest.writeInt(booksCount);
            dest.writeString(title);
        }
    }

    /**
     * Book found by search, typed TYPE_BOOK; setSearchResult files it as audio or e-book by
     * isAudio.
     */
    public static class BookItem extends Book implements BookSearchResult {

        public BookMainInfo bookInfo;

        @Override
        public BookMainInfo getBookInfo() {
            // Created lazily and cached, so each call returns the same wrapper; after
            // setBookInfo(null) the next call builds a new one.
            if (bookInfo == null)
                bookInfo = new BookInfoWrapper(this);
            return bookInfo;
        }

        @Override
        public void setBookInfo(BookMainInfo bookInfo) {
            this.bookInfo = bookInfo;
        }

        @Override
        public int getType() {
            return LTSearchResponse.TYPE_BOOK;
        }
    }

    /**
     * Book series found by search, serving as its own series info; it can travel in a Parcel,
     * covers included.
     */
    public static class SequencesItem implements SequencesMainInfo, SequencesSearchResult, Parcelable {

        @SerializedName("name")
        public String name;

        @SerializedName("title")
        public String title;

        @SerializedName("id")
        public long sequenceId;

        @SerializedName("arts_n")
        public int booksCount;

        @SerializedName("top_arts")
        public List<SequenceCover> topArts;

        /**
         * One cover entry of a series; its id is what getTopArtsImages turns into an image URL.
         */
        public static class SequenceCover implements Parcelable {
            @SerializedName("cover")
            public String cover;

            @SerializedName("id")
            public long id;

            public static final Parcelable.Creator<SequenceCover> CREATOR = new Parcelable.Creator<SequenceCover>() {
                @Override
                public SequenceCover createFromParcel(Parcel source) {
                    return new SequenceCover(source);
                }

                @Override
                public SequenceCover[] newArray(int size) {
                    return new SequenceCover[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The cover string and the id are written, and the Parcel constructor reads them in
             * that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.cover);
                dest.writeLong(this.id);
            }

            public SequenceCover() {
            }

            public SequenceCover(Parcel parcelable) {
                cover = parcelable.readString();
                id = parcelable.readLong();
            }
        }

        public static final Parcelable.Creator<SequencesItem> CREATOR = new Parcelable.Creator<SequencesItem>() {
            @Override
            public SequencesItem createFromParcel(Parcel source) {
                return new SequencesItem(source);
            }

            @Override
            public SequencesItem[] newArray(int size) {
                return new SequencesItem[size];
            }
        };

        @Override
        public SequencesMainInfo getSequencesInfo() {
            return this;
        }

        @Override
        public int getType() {
            return LTSearchResponse.TYPE_SEQUENCE;
        }

        @Override
        public int getBooksCount() {
            return booksCount;
        }

        @Override
        public long getSequenceId() {
            return sequenceId;
        }

        @Override
        public String getSequencesName() {
            // Prefers title and falls back to name; the result is null only when both are null.
            return title != null ? title : name;
        }

        @Override
        public String getTitle() {
            return getSequencesName();
        }

        /**
         * Builds one URL per cover entry from its id, with second argument 0, through the app's
         * core dependency; the cover string is not read here, and the list is empty when top_arts
         * was absent.
         */
        @Override
        public List<String> getTopArtsImages() {
            List<String> covers = new ArrayList<>();
            if (topArts != null) {
                for (SequenceCover item : topArts) {
                    covers.add(CoreDependencyStorage.INSTANCE.getCoreDependency().generateResourceUrl(item.id, 0));
                }

            }
            return covers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order here must match the Parcel constructor: title, name, id, count, then covers.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.name);
            dest.writeLong(this.sequenceId);
            dest.writeInt(this.booksCount);
            dest.writeTypedList(this.topArts);
        }

        public SequencesItem() {
        }

        /**
         * Reads in the order writeToParcel writes; after a round trip title and name are both
         * restored.
         */
        public SequencesItem(Parcel parcelable) {
            this.title = parcelable.readString();
            this.name = parcelable.readString();
            this.sequenceId = parcelable.readLong();
            this.booksCount = parcelable.readInt();
            this.topArts = parcelable.createTypedArrayList(SequenceCover.CREATOR);
        }
    }

    /**
     * Genre found by search, serving as its own genre info; its fields come from Genre through the
     * Parcel constructor.
     */
    public static class GenreItem extends Genre implements GenreSearchResult, GenreMainInfo {

        public static final Parcelable.Creator<GenreItem> CREATOR = new Parcelable.Creator<GenreItem>() {
            @Override
            public GenreItem createFromParcel(Parcel source) {
                return new GenreItem(source);
            }

            @Override
            public GenreItem[] newArray(int size) {
                return new GenreItem[size];
            }
        };

        public GenreItem(Parcel in) {
            super(in);
        }

        /**
         * Replaces any earlier count list with a single entry pairing this genre, the current app
         * type from the core config and getCurrentBookCount, so calling it twice still leaves one
         * entry.
         */
        public void addBookCount() {
            countGenreBookItems = new ArrayList<>();
            AppTypeConfig appTypeConfig = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppTypeConfig();
            countGenreBookItems.add(new CountGenreBook(this, appTypeConfig.getACurrentType(), getCurrentBookCount()));
        }

        /**
         * Maps the info interface's id and name onto Genre's own getId and getTitle.
         */
        @Override
        public long getGenreId() {
            return super.getId();
        }

        @Override
        public String getName() {
            return super.getTitle();
        }

        @Override
        public int getType() {
            return LTSearchResponse.TYPE_GENRE;
        }

        @Override
        public Genre getGenreInfo() {
            return this;
        }
    }

    /**
     * Book collection found by search; it serves as its own collection info and, unlike the other
     * item classes here, is not Parcelable.
     */
    public static class CollectionItem implements CollectionMainInfo, CollectionSearchResult {

        @SerializedName("id")
        public long id;

        @SerializedName("title")
        public String title;

        @SerializedName("arts_n")
        public int booksCount;

        /**
         * Books shown for the collection, from JSON key top_arts; getTopArts hides the absent
         * case.
         */
        @SerializedName("top_arts")
        public List<Book> topArts;

        @Override
        public int getBooksCount() {
            return booksCount;
        }

        @Override
        public long getCollectionId() {
            return id;
        }

        @Override
        public String getCollectionName() {
            return title;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public List<Book> getTopArts() {
            // Never returns null: an absent list becomes a shared empty list, which should not be
            // modified.
            return topArts != null ? topArts : Collections.<Book>emptyList();
        }

        @Override
        public int getType() {
            return LTSearchResponse.TYPE_COLLECTION;
        }

        @Override
        public CollectionMainInfo getCollectionInfo() {
            return this;
        }
    }

    /**
     * Tag found by search, serving as its own tag info; the interface getters read Tag's fields
     * mBookCount, mTitle and mId straight from the superclass.
     */
    public static class TagItem extends Tag implements TagSearchResult, TagMainInfo {
        public static final Parcelable.Creator<TagItem> CREATOR = new Parcelable.Creator<TagItem>() {
            @Override
            public TagItem createFromParcel(Parcel source) {
                return new TagItem(source);
            }

            @Override
            public TagItem[] newArray(int size) {
                return new TagItem[size];
            }
        };

        /**
         * All state comes from the superclass's Parcel constructor; this class adds no fields of
         * its own.
         */
        public TagItem(Parcel in) {
            super(in);
        }

        @Override
        public int getArtsCount() {
            return mBookCount;
        }

        @Override
        public String getName() {
            return mTitle;
        }

        @Override
        public long getTagId() {
            return mId;
        }

        @Override
        public int getType() {
            return LTSearchResponse.TYPE_TAG;
        }

        @Override
        public TagItem getTagInfo() {
            return this;
        }
    }
}
