/*
 * Holds one search response as seven per-kind lists (ebooks, audiobooks, authors, series, genres,
 * tags, collections) plus one combined list of every result, and passes it between Android
 * components as a Parcelable. setSearchResult takes the combined list and routes each item into
 * its list by the code from getType(), casting it to the matching nested item class. The nested
 * item classes adapt model classes (Book, Author, Genre, Tag) or Gson-mapped fields to the
 * SearchResult interfaces, and each reports one fixed type code. writeToParcel and the Parcel
 * constructor handle the seven typed lists and then the combined list, in the same order.
 */
package ru.calvovel.android.network.catalit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.models.Author;
import ru.calvovel.android.models.AuthorMainInfo;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookMainInfo;
import ru.calvovel.android.models.CollectionMainInfo;
import ru.calvovel.android.models.CountGenreBook;
import ru.calvovel.android.models.Genre;
import ru.calvovel.android.models.GenreMainInfo;
import ru.calvovel.android.models.SequencesMainInfo;
import ru.calvovel.android.models.Tag;
import ru.calvovel.android.models.TagMainInfo;

public class LTSearchResponse implements Parcelable {
    /**
     * Codes returned by getType(). setSearchResult switches on them and casts by them, so each
     * item class must return the code whose case casts to that class.
     */
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_GENRE = 2;
    public static final int TYPE_SEQUENCE = 3;
    public static final int TYPE_COLLECTION = 4;
    public static final int TYPE_AUTHOR = 5;
    public static final int TYPE_TAG = 6;
    /**
     * The raw EMPTY_LIST defaults let the getters return an empty list instead of null before any
     * setter runs. These shared lists are immutable, so callers cannot add to them until a setter
     * replaces them.
     */
    private List<BookItem> mEBooks = Collections.EMPTY_LIST;
    private List<BookItem> mAudioBooks = Collections.EMPTY_LIST;
    private List<AuthorItem> mAuthors = Collections.EMPTY_LIST;
    private List<SequencesItem> mSequences = Collections.EMPTY_LIST;
    private List<GenreItem> mGenres = Collections.EMPTY_LIST;
    private List<TagItem> mTags = Collections.EMPTY_LIST;
    private List<CollectionItem> mCollections = Collections.EMPTY_LIST;
    /**
     * Unlike the typed lists, this starts as a mutable ArrayList because setEBooks and
     * setAudioBooks append to it.
     */
    private List<SearchResult> searchResults = new ArrayList<>();

    public LTSearchResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering only one side would
     * misread every field after the change.
     */
    protected LTSearchResponse(Parcel in) {
        mEBooks = in.createTypedArrayList(BookItem.CREATOR);
        mAudioBooks = in.createTypedArrayList(BookItem.CREATOR);
        mAuthors = in.createTypedArrayList(AuthorItem.CREATOR);
        mSequences = in.createTypedArrayList(SequencesItem.CREATOR);
        mGenres = in.createTypedArrayList(GenreItem.CREATOR);
        mTags = in.createTypedArrayList(TagItem.CREATOR);
        mCollections = in.createTypedArrayList(CollectionItem.CREATOR);
        // writeList records each element's concrete class, so the read needs a class loader that
        // can resolve the nested item classes. The typed lists above carry no class info and
        // depend on the CREATOR passed for each one.
        searchResults = in.readArrayList(SearchResult.class.getClassLoader());
    }

    public List<BookItem> getEBooks() {
        return mEBooks;
    }

    /**
     * Every item must be a BookItem, or the cast throws ClassCastException. mEBooks is replaced
     * but searchResults is appended to, so two calls leave only the second batch here but both
     * batches in the combined list.
     */
    public void setEBooks(List<SearchResult> items) {
        mEBooks = new ArrayList<>();
        for (SearchResult book : items) {
            mEBooks.add((BookItem) book);
        }
        searchResults.addAll(items);
    }

    public List<BookItem> getAudioBooks() {
        return mAudioBooks;
    }

    /**
     * Same pattern as setEBooks: it replaces mAudioBooks and appends to the combined list. The
     * items are not checked for isAudio().
     */
    public void setAudioBooks(List<SearchResult> items) {
        mAudioBooks = new ArrayList<>();
        for (SearchResult book : items) {
            mAudioBooks.add((BookItem) book);
        }
        searchResults.addAll(items);
    }

    public List<AuthorItem> getAuthors() {
        return mAuthors;
    }

    /**
     * This and the setters below store the caller's list itself and leave searchResults untouched,
     * so the combined list can differ from the typed lists.
     */
    public void setAuthors(List<AuthorItem> authors) {
        mAuthors = authors;
    }

    public List<CollectionItem> getCollections() {
        return mCollections;
    }

    public void setCollections(List<CollectionItem> authors) {
        mCollections = authors;
    }

    public List<SequencesItem> getSequences() {
        return mSequences;
    }

    public void setSequences(List<SequencesItem> sequences) {
        mSequences = sequences;
    }

    public List<GenreItem> getGenres() {
        return mGenres;
    }

    public void setGenres(List<GenreItem> genres) {
        mGenres = genres;
    }

    public List<TagItem> getTags() {
        return mTags;
    }

    public void setTags(List<TagItem> tags) {
        mTags = tags;
    }

    /**
     * Rebuilds all seven typed lists from scratch, discarding whatever earlier setters stored, and
     * keeps the given list by reference as the combined list. For example, [audio book, author,
     * non-audio book] gives one entry each in mAudioBooks, mAuthors and mEBooks. An item whose
     * code matches no case stays only in searchResults.
     */
    public void setSearchResult(List<SearchResult> searchResults) {
        this.searchResults = searchResults;
        mAudioBooks = new ArrayList<>();
        mAuthors = new ArrayList<>();
        mEBooks = new ArrayList<>();
        mSequences = new ArrayList<>();
        mGenres = new ArrayList<>();
        mTags = new ArrayList<>();
        mCollections = new ArrayList<>();
        for (int i = 0; i < searchResults.size(); i++) {
            SearchResult searchResult = searchResults.get(i);
            switch (searchResult.getType()) {
                case TYPE_AUTHOR:
                    mAuthors.add((AuthorItem)searchResult);
                    break;
                // A book's list is chosen by isAudio(), not by a separate type code.
                case TYPE_BOOK:
                    BookItem bookItem = (BookItem) searchResult;
                    if (bookItem.isAudio()) {
                        mAudioBooks.add(bookItem);
                    } else {
                        mEBooks.add(bookItem);
                    }
                    break;
                case TYPE_COLLECTION:
                    mCollections.add((CollectionItem)searchResult);
                    break;
                case TYPE_GENRE:
                    GenreItem genreItem = (GenreItem) searchResult;
                    // Each genre has its count entry rebuilt before it is listed (see
                    // GenreItem.addBookCount).
                    genreItem.addBookCount();
                    mGenres.add(genreItem);
                    break;
                case TYPE_TAG:
                    mTags.add((TagItem)searchResult);
                    break;
                case TYPE_SEQUENCE:
                    mSequences.add((SequencesItem)searchResult);
                    break;
            }
        }
    }

    public List<SearchResult> getSearchResults() {
        return searchResults;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mEBooks);
        dest.writeTypedList(mAudioBooks);
        dest.writeTypedList(mAuthors);
        dest.writeTypedList(mSequences);
        dest.writeTypedList(mGenres);
        dest.writeTypedList(mTags);
        dest.writeTypedList(mCollections);
        // Written last, after the typed lists, to match the read order in the Parcel constructor.
        dest.writeList(searchResults);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LTSearchResponse> CREATOR = new Parcelable.Creator<LTSearchResponse>() {
        @Override
        public LTSearchResponse createFromParcel(Parcel in) {
            return new LTSearchResponse(in);
        }

        @Override
        public LTSearchResponse[] newArray(int size) {
            return new LTSearchResponse[size];
        }
    };

    /**
     * Common contract for every result kind. getType() must return one of the TYPE_ codes above so
     * setSearchResult can route and cast the item.
     */
    public interface SearchResult extends Parcelable {
        String getTitle();
        int getType();
    }

    public interface BookSearchResult extends SearchResult {
        BookMainInfo getBookInfo();
    }

    public interface CollectionSearchResult extends SearchResult {
        CollectionMainInfo getCollectionInfo();
    }

    public interface AuthorSearchResult extends SearchResult {
        AuthorItem getAuthorInfo();
    }

    public interface SequencesSearchResult extends SearchResult {
        SequencesMainInfo getSequencesInfo();
    }

    public interface GenreSearchResult extends SearchResult {
        Genre getGenreInfo();
    }

    public interface TagSearchResult extends SearchResult {
        Tag getTagInfo();
    }

    /**
     * Keeps Book's own parcel layout. getBookInfo returns the object itself, since Book already
     * supplies the book data.
     */
    public static class BookItem extends Book implements BookSearchResult {

        public BookItem(Parcel in) {
            super(in);
        }

        @Override
        public BookMainInfo getBookInfo() {
            return this;
        }

        @Override
        public int getType() {
            return TYPE_BOOK;
        }

        public static final Parcelable.Creator<BookItem> CREATOR = new Parcelable.Creator<BookItem>() {
            @Override
            public BookItem createFromParcel(Parcel in) {
                return new BookItem(in);
            }

            @Override
            public BookItem[] newArray(int size) {
                return new BookItem[size];
            }
        };
    }

    /**
     * Adds the book count and title after Author's parcel data. topArts and topGenres are filled
     * only by Gson from "top_arts" and "top_genres" and are never parceled, so after unparceling
     * getTopArts and getTopGenres return empty lists.
     */
    public static class AuthorItem extends Author implements AuthorMainInfo, AuthorSearchResult {
        @SerializedName("top_arts")
        List<TopArt> topArts;
        @SerializedName("top_genres")
        List<TopGenre> topGenres;
        @SerializedName("arts_n")
        int mArtsCount;
        @SerializedName("title")
        String mTitle;

        /**
         * Author's fields are read first, then the two added fields, mirroring writeToParcel
         * below. Both sides must keep this order.
         */
        public AuthorItem(Parcel in) {
            super(in);
            mArtsCount = in.readInt();
            mTitle = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(mArtsCount);
            dest.writeString(mTitle);
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

        /**
         * The author's display name is the search title, so getAuthor and getTitle return the same
         * value.
         */
        @Override
        public String getAuthor() {
            return getTitle();
        }

        /**
         * The cover comes from getUrl() rather than from a separate cover field.
         */
        @Override
        public String getCoverUrl() {
            return getUrl();
        }

        @Override
        public int getBooksCount() {
            return mArtsCount;
        }

        /**
         * Flattens each entry to its name. A missing "top_arts" array gives an empty list, and an
         * entry without a name adds null.
         */
        public List<String> getTopArts() {
            List<String> topArtsNames = new ArrayList<>();
            if (topArts != null) {
                for (TopArt topArt : topArts) {
                    topArtsNames.add(topArt.name);
                }
            }
            return topArtsNames;
        }

        /**
         * Same flattening as getTopArts, for "top_genres".
         */
        public List<String> getTopGenres() {
            List<String> topGenresNames = new ArrayList<>();
            if (topGenres != null) {
                for (TopGenre topGenre : topGenres) {
                    topGenresNames.add(topGenre.name);
                }
            }
            return topGenresNames;
        }

        @Override
        public AuthorItem getAuthorInfo() {
            return this;
        }

        @Override
        public int getType() {
            return TYPE_AUTHOR;
        }

        public static final Parcelable.Creator<AuthorItem> CREATOR = new Parcelable.Creator<AuthorItem>() {
            @Override
            public AuthorItem createFromParcel(Parcel in) {
                return new AuthorItem(in);
            }

            @Override
            public AuthorItem[] newArray(int size) {
                return new AuthorItem[size];
            }
        };

        private static class TopArt {
            @SerializedName("name")
            String name;

        }

        private static class TopGenre {
            @SerializedName("name")
            String name;
        }
    }

    /**
     * Series result mapped from JSON by field names. Unlike AuthorItem, it parcels its top arts as
     * well, so the cover list survives unparceling.
     */
    public static class SequencesItem implements SequencesMainInfo, SequencesSearchResult, Parcelable {
        @SerializedName("title")
        String mTitle;
        @SerializedName("id")
        long mId;
        @SerializedName("arts_n")
        int mArtsCount;
        @SerializedName("top_arts")
        List<TopArt> topArts;

        public SequencesItem() {
        }

        protected SequencesItem(Parcel in) {
            mTitle = in.readString();
            mId = in.readLong();
            mArtsCount = in.readInt();
            // Read with TopArt.CREATOR to match writeTypedList(topArts) in writeToParcel. A null
            // list written there comes back as null and is handled in getTopArtsImages.
            topArts = in.createTypedArrayList(TopArt.CREATOR);
        }

        @Override
        public String getTitle() {
            return getSequencesName();
        }

        @Override
        public String getSequencesName() {
            return mTitle;
        }

        @Override
        public int getBooksCount() {
            return mArtsCount;
        }

        @Override
        public long getSequenceId() {
            return mId;
        }

        /**
         * Collects the cover URL of each top art in order. A missing list gives an empty list, and
         * an art without "cover" adds null.
         */
        @Override
        public List<String> getTopArtsImages() {
            List<String> images = new ArrayList<>();
            if (topArts != null) {
                for (TopArt topArt : topArts) {
                    images.add(topArt.coverUrl);
                }
            }
            return images;
        }

        @Override
        public SequencesMainInfo getSequencesInfo() {
            return this;
        }

        @Override
        public int getType() {
            return TYPE_SEQUENCE;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mTitle);
            dest.writeLong(mId);
            dest.writeInt(mArtsCount);
            dest.writeTypedList(topArts);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<SequencesItem> CREATOR = new Parcelable.Creator<SequencesItem>() {
            @Override
            public SequencesItem createFromParcel(Parcel in) {
                return new SequencesItem(in);
            }

            @Override
            public SequencesItem[] newArray(int size) {
                return new SequencesItem[size];
            }
        };

        /**
         * Keeps only the "cover" URL of a series' top art, which is all getTopArtsImages reads.
         */
        private static class TopArt implements Parcelable {
            @SerializedName("cover")
            String coverUrl;

            public TopArt() {
            }

            protected TopArt(Parcel in) {
                coverUrl = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(coverUrl);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Parcelable.Creator<TopArt> CREATOR = new Parcelable.Creator<TopArt>() {
                @Override
                public TopArt createFromParcel(Parcel in) {
                    return new TopArt(in);
                }

                @Override
                public TopArt[] newArray(int size) {
                    return new TopArt[size];
                }
            };
        }
    }

    /**
     * Collection result mapped from JSON. Its top arts are full Book objects, parceled with
     * Book.CREATOR, unlike the cover-only TopArt of SequencesItem.
     */
    public static class CollectionItem implements CollectionMainInfo, CollectionSearchResult, Parcelable {
        @SerializedName("title")
        String mTitle;
        @SerializedName("id")
        long mId;
        @SerializedName("arts_n")
        int mArtsCount;
        @SerializedName("top_arts")
        List<Book> topArts;

        public CollectionItem() {
        }

        protected CollectionItem(Parcel in) {
            mTitle = in.readString();
            mId = in.readLong();
            mArtsCount = in.readInt();
            topArts = in.createTypedArrayList(Book.CREATOR);
        }


        @Override
        public String getCollectionName() {
            return mTitle;
        }

        @Override
        public int getBooksCount() {
            return mArtsCount;
        }

        @Override
        public long getCollectionId() {
            return mId;
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

        @Override
        public List<Book> getTopArts() {
            // Gives callers an empty list instead of null when "top_arts" was absent.
            return topArts != null ? topArts : Collections.<Book>emptyList();
        }

        @Override
        public CollectionMainInfo getCollectionInfo() {
            return this;
        }

        @Override
        public int getType() {
            return TYPE_COLLECTION;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mTitle);
            dest.writeLong(mId);
            dest.writeInt(mArtsCount);
            dest.writeTypedList(topArts);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<CollectionItem> CREATOR = new Parcelable.Creator<CollectionItem>() {
            @Override
            public CollectionItem createFromParcel(Parcel in) {
                return new CollectionItem(in);
            }

            @Override
            public CollectionItem[] newArray(int size) {
                return new CollectionItem[size];
            }
        };
    }

    /**
     * Adapts Genre to the search interfaces and reuses Genre's parcel layout. getName and
     * getGenreId delegate to the inherited title and id.
     */
    public static class GenreItem extends Genre implements GenreMainInfo, GenreSearchResult {

        protected GenreItem(Parcel in) {
            super(in);
        }

        @Override
        public String getName() {
            return super.getTitle();
        }

        @Override
        public long getGenreId() {
            return super.getId();
        }

        /**
         * Replaces any existing countGenreBookItems with one entry built from this genre,
         * LitresApp.getATypeForApp() and getCurrentBookCount(). setSearchResult calls it on every
         * genre it lists.
         */
        public void addBookCount() {
            countGenreBookItems = new ArrayList<>();
            countGenreBookItems.add(new CountGenreBook(this, LitresApp.getATypeForApp(), getCurrentBookCount()));
        }

        @Override
        public Genre getGenreInfo() {
            return this;
        }

        @Override
        public int getType() {
            return TYPE_GENRE;
        }

        public static final Parcelable.Creator<GenreItem> CREATOR = new Parcelable.Creator<GenreItem>() {
            @Override
            public GenreItem createFromParcel(Parcel in) {
                return new GenreItem(in);
            }

            @Override
            public GenreItem[] newArray(int size) {
                return new GenreItem[size];
            }
        };
    }

    /**
     * Reuses Tag's parcel layout and exposes its inherited mTitle, mBookCount and mId fields
     * through TagMainInfo.
     */
    public static class TagItem extends Tag implements TagMainInfo, TagSearchResult {

        protected TagItem(Parcel in) {
            super(in);
        }

        @Override
        public String getName() {
            return mTitle;
        }

        @Override
        public int getArtsCount() {
            return mBookCount;
        }

        @Override
        public long getTagId() {
            return mId;
        }

        @Override
        public TagItem getTagInfo() {
            return this;
        }

        @Override
        public int getType() {
            return TYPE_TAG;
        }

        public static final Parcelable.Creator<TagItem> CREATOR = new Parcelable.Creator<TagItem>() {
            @Override
            public TagItem createFromParcel(Parcel in) {
                return new TagItem(in);
            }

            @Override
            public TagItem[] newArray(int size) {
                return new TagItem[size];
            }
        };
    }
}
