/*
 * Holds the result of one search, split into one list per result kind. Every list starts as an
 * empty immutable list until its setter replaces it. The nested item classes adapt the catalogue
 * model types to a common SearchResult interface. That interface gives each item a type code, a
 * title and an id, so mixed results can be handled alike. Each item also returns itself from its
 * typed info getter.
 */
package ru.calvovel.catalit;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import ru.calvovel.catalit.models.CatalitAuthor;
import ru.calvovel.catalit.models.CatalitAuthorMainInfo;
import ru.calvovel.catalit.models.CatalitBook;
import ru.calvovel.catalit.models.CatalitBookMainInfo;
import ru.calvovel.catalit.models.CatalitGenre;
import ru.calvovel.catalit.models.CatalitGenreMainInfo;
import ru.calvovel.catalit.models.CatalitSequencesMainInfo;
import ru.calvovel.catalit.models.CatalitTag;
import ru.calvovel.catalit.models.CollectionMainInfo;
import ru.calvovel.catalit.models.TagMainInfo;

public class LTSearchResponse {

    /**
     * Type codes returned by each item's getType, one per nested item class.
     */
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_GENRE = 2;
    public static final int TYPE_SEQUENCE = 3;
    public static final int TYPE_COLLECTION = 4;
    public static final int TYPE_AUTHOR = 5;
    public static final int TYPE_TAG = 6;

    protected String query;
    /**
     * Collections.emptyList is immutable, so adding to a list that no setter has replaced throws
     * UnsupportedOperationException; the setters store whatever list they get, null included.
     */
    protected List<BookItem> mServerCurrentAppBooks = Collections.emptyList();
    protected List<BookItem> mOtherAppBooks = Collections.emptyList();
    private List<AuthorItem> mAuthors = Collections.emptyList();
    private List<SequencesItem> mSequences = Collections.emptyList();
    private List<GenreItem> mGenres = Collections.emptyList();
    private List<TagItem> mTags = Collections.emptyList();
    private List<CollectionItem> mCollections = Collections.emptyList();

    /**
     * Common view of any result: getType tells which TYPE_ constant applies, and so which
     * sub-interface to cast to.
     */
    public interface SearchResult {
        String getTitle();
        int getType();
        long getId();
    }

    public interface BookSearchResult extends SearchResult {
        CatalitBookMainInfo getBookInfo();
    }

    public interface CollectionSearchResult extends SearchResult {
        CollectionMainInfo getCollectionInfo();
    }

    public interface AuthorSearchResult extends SearchResult {
        CatalitAuthorMainInfo getAuthorInfo();
    }

    public interface SequencesSearchResult extends SearchResult {
        CatalitSequencesMainInfo getSequencesInfo();
    }

    public interface GenreSearchResult extends SearchResult {
        CatalitGenreMainInfo getGenreInfo();
    }

    public interface TagSearchResult extends SearchResult {
        CatalitTag getTagInfo();
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Returns the list held in mServerCurrentAppBooks.
     */
    public List<BookItem> getEBooks() {
        return mServerCurrentAppBooks;
    }

    public void setEBooks(List<BookItem> books) {
        this.mServerCurrentAppBooks = books;
    }

    public List<BookItem> getOtherAppBooks() {
        return mOtherAppBooks;
    }

    public void setOtherAppBooks(List<BookItem> otherAppBooks) {
        this.mOtherAppBooks = otherAppBooks;
    }

    public List<AuthorItem> getAuthors() {
        return mAuthors;
    }

    public void setAuthors(List<AuthorItem> authors) {
        this.mAuthors = authors;
    }

    public List<CollectionItem> getCollections() {
        return mCollections;
    }

    public void setCollections(List<CollectionItem> collections) {
        this.mCollections = collections;
    }

    public List<SequencesItem> getSequences() {
        return mSequences;
    }

    public void setSequences(List<SequencesItem> sequences) {
        this.mSequences = sequences;
    }

    public List<GenreItem> getGenres() {
        return mGenres;
    }

    public void setGenres(List<GenreItem> genres) {
        this.mGenres = genres;
    }

    public List<TagItem> getTags() {
        return mTags;
    }

    public void setTags(List<TagItem> tags) {
        this.mTags = tags;
    }

    /**
     * Book result whose id is the hub id and whose book info is the object itself.
     */
    public static class BookItem extends CatalitBook implements BookSearchResult {

        @Override
        public long getId() {
            return getHubId();
        }

        @Override
        public CatalitBookMainInfo getBookInfo() {
            return this;
        }

        @Override
        public int getType() {
            return TYPE_BOOK;
        }
    }

    /**
     * Collection result filled by Gson from the id, title, arts_n and top_arts keys; the title
     * serves as both collection name and search title.
     */
    public static class CollectionItem implements CollectionSearchResult, CollectionMainInfo {

        @SerializedName("id")
        long mId;

        @SerializedName("title")
        String mTitle;

        @SerializedName("arts_n")
        int mArtsCount;

        @SerializedName("top_arts")
        List<CatalitBook> topArts;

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
        public List<CatalitBook> getTopArts() {
            // A missing top_arts key leaves the field null, so an empty list is returned instead.
            return topArts != null ? topArts : Collections.emptyList();
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

        @Override
        public long getId() {
            return getCollectionId();
        }

        @Override
        public CollectionMainInfo getCollectionInfo() {
            return this;
        }

        @Override
        public int getType() {
            return TYPE_COLLECTION;
        }
    }

    /**
     * Author result that keeps its own Gson title and arts_n fields; the author name is that
     * title.
     */
    public static class AuthorItem extends CatalitAuthor implements AuthorSearchResult, CatalitAuthorMainInfo {

        @SerializedName("title")
        String mTitle;

        @SerializedName("arts_n")
        int mArtsCount;

        @Override
        public String getAuthor() {
            return getTitle();
        }

        @Override
        public String getCoverUrl() {
            // The cover URL is the inherited URL.
            return super.getUrl();
        }

        @Override
        public int getBooksCount() {
            return mArtsCount;
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

        /**
         * Parses the inherited author id as a number, for example "42" gives 42. A non-numeric or
         * null id throws NumberFormatException and falls back to the name's hashCode. That
         * fallback can be negative and can collide.
         */
        @Override
        public long getId() {
            try {
                return Long.parseLong(super.getAuthorId());
            } catch (NumberFormatException e) {
                return getAuthor().hashCode();
            }
        }

        @Override
        public CatalitAuthorMainInfo getAuthorInfo() {
            return this;
        }

        @Override
        public int getType() {
            return TYPE_AUTHOR;
        }
    }

    /**
     * Series result filled by Gson from the id, title, arts_n and top_arts keys; its name is also
     * its title.
     */
    public static class SequencesItem implements SequencesSearchResult, CatalitSequencesMainInfo {

        @SerializedName("id")
        long mId;

        @SerializedName("title")
        String mTitle;

        @SerializedName("arts_n")
        int mArtsCount;

        @SerializedName("top_arts")
        List<CatalitBook> topArts;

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

        @Override
        public List<CatalitBook> getTopArts() {
            // A missing top_arts key yields an empty list instead of null.
            return topArts != null ? topArts : Collections.<CatalitBook>emptyList();
        }

        @Override
        public String getTitle() {
            return getSequencesName();
        }

        @Override
        public long getId() {
            return getSequenceId();
        }

        @Override
        public CatalitSequencesMainInfo getSequencesInfo() {
            return this;
        }

        @Override
        public int getType() {
            return TYPE_SEQUENCE;
        }
    }

    /**
     * Genre result built on the inherited genre model; its name and genre id are the inherited
     * title and id.
     */
    public static class GenreItem extends CatalitGenre implements GenreSearchResult, CatalitGenreMainInfo {

        @Override
        public String getName() {
            return super.getTitle();
        }

        @Override
        public long getGenreId() {
            return super.getId();
        }

        @Override
        public CatalitGenreMainInfo getGenreInfo() {
            return this;
        }

        @Override
        public int getType() {
            return TYPE_GENRE;
        }
    }

    /**
     * Tag result that reads the inherited fields mTitle, mBookCount and mId directly.
     */
    public static class TagItem extends CatalitTag implements TagSearchResult, TagMainInfo {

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

        /**
         * Narrows the return type to TagItem and returns this object.
         */
        @Override
        public TagItem getTagInfo() {
            return this;
        }

        @Override
        public int getType() {
            return TYPE_TAG;
        }
    }
}
