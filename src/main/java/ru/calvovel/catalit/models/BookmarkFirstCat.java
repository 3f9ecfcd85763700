/*
 * Models an audio bookmark or a last-listen position as a Simple XML "Selection" element. The
 * factory methods encode a chapter number and a position in seconds into an fb2 xpointer selection
 * string and assemble the object through the nested Builder. getChapterIndex and getSecond parse
 * those numbers back out of the selection, and compareTo orders bookmarks by them. Last-update
 * times are stored as text and converted through BookmarkTimeUtil in both directions. The
 * synchronizedWithServer and markToDelete flags carry no XML annotation and track local state
 * only.
 */
package ru.calvovel.catalit.models;

import android.os.Build;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import timber.log.Timber;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Represent audio bookmark.
 */
@Deprecated
@Root(name = "Selection", strict = false)
public class BookmarkFirstCat implements Serializable, Comparable<BookmarkFirstCat> {

    @Attribute(name = "id")
    String id;

    @Attribute(name = "title", required = false)
    String title;

    @Attribute(name = "group")
    String group;

    /**
     * Has no XML annotation, so it is set only through the constructors and the Builder, never
     * when reading XML.
     */
    String bookmarkClass;

    /**
     * Holds an xpointer such as fb2#xpointer(point(/1/2/3.125)); the last two numbers in it are
     * the chapter and the second.
     */
    @Attribute(name = "selection")
    String selection;

    @Attribute(name = "art-id")
    String bookUUID;

    /**
     * date format yyyy-MM-dd'T'HH:mm:ssZZZZZ
     */
    @Attribute(name = "last-update")
    String lastUpdate;

    /**
     * Nullable: the factories pass the caller's value through unchanged, and the empty last-listen
     * instance leaves it null.
     */
    @Attribute(name = "percent", required = false)
    Integer percent;

    @Element(name = "Note", required = false)
    Note note;

    @Element(name = "Extract", required = false)
    ExtractFirstCat extract;

    /**
     * For custom usage. Not expose to public.
     */
    boolean synchronizedWithServer = false;
    /**
     * Both flags are copied by the copy constructor but not by Builder(BookmarkFirstCat), so
     * toBuilder().build() yields false for each of them.
     */
    boolean markToDelete = false;

    // For user libraries
    public static final String GROUP_USER = "1";
    // For last listen position
    public static final String GROUP_LAST_LISTEN = "0";

    /**
     * Constructor for deserialize. Do not use it!
     */
    public BookmarkFirstCat() {
        super();
    }

    /**
     * Called only from Builder.build; it leaves synchronizedWithServer and markToDelete at false.
     */
    private BookmarkFirstCat(String id, String title, String group, String bookmarkClass, String selection, String bookUUID, String lastUpdate, Note note, ExtractFirstCat extract, Integer percent) {
        super();
        this.id = id;
        this.title = title;
        this.group = group;
        this.bookmarkClass = bookmarkClass;
        this.selection = selection;
        this.bookUUID = bookUUID;
        this.lastUpdate = lastUpdate;
        this.note = note;
        this.extract = extract;
        this.percent = percent;
    }

    /**
     * Shallow copy: the note and extract objects are shared with the source rather than
     * duplicated, while the local flags are copied too.
     */
    public BookmarkFirstCat(BookmarkFirstCat bookmark) {
        this.id = bookmark.getId();
        this.title = bookmark.getTitle();
        this.group = bookmark.getGroup();
        this.bookmarkClass = bookmark.getBookmarkClass();
        this.selection = bookmark.getSelection();
        this.bookUUID = bookmark.getBookUUID();
        this.lastUpdate = bookmark.lastUpdate;
        this.note = bookmark.getNote();
        this.extract = bookmark.getExtract();
        this.synchronizedWithServer = bookmark.synchronizedWithServer;
        this.markToDelete = bookmark.markToDelete;
        this.percent = bookmark.percent;
    }

    /**
     * Use this constructor to save last listen position.
     *
     * @param bookUUID         Book UUID.
     * @param chapterNumber    Chapter number.
     * @param positionInSecond Position in seconds.
     * @param percent          Position percentage.
     * @return
     */
    public static BookmarkFirstCat newInstanceForLastListen(String bookUUID, int chapterNumber, int positionInSecond, Integer percent) {
        // Fixes the title to "last_listen_position", the group to GROUP_LAST_LISTEN and the last
        // update to the current time.
        return newInstance(bookUUID, chapterNumber, positionInSecond, "last_listen_position", GROUP_LAST_LISTEN, new Date(), percent);
    }

    public static BookmarkFirstCat newInstanceEmptyForLastListen(String bookUUID) {
        // new Date(0) stamps the epoch, so this placeholder sorts as older than any real saved
        // position; chapter and second are 0 and percent is null.
        return newInstance(bookUUID, 0, 0, "last_listen_position", GROUP_LAST_LISTEN, new Date(0), null);
    }

    /**
     * Use this constructor to save user bookmark.
     *
     * @param bookUUID         Book UUID.
     * @param chapterNumber    Chapter number.
     * @param positionInSecond Position in seconds.
     * @param bookmarkTitle    The bookmark title, not null.
     * @param percent          Position percentage.
     * @return
     */
    public static BookmarkFirstCat newInstance(String bookUUID, int chapterNumber, int positionInSecond, String bookmarkTitle, Integer percent) {
        // User bookmarks go to GROUP_USER and take the current time as their last update.
        return newInstance(bookUUID, chapterNumber, positionInSecond, bookmarkTitle, GROUP_USER, new Date(), percent);
    }

    private static BookmarkFirstCat newInstance(String bookUUID, int chapterNumber, int positionInSecond, String bookmarkTitle, String group, Date lastUpdate, Integer percent) {
        // A null id makes the full factory generate a random UUID.
        return newInstance(null, bookUUID, chapterNumber, positionInSecond, bookmarkTitle, group, lastUpdate, percent);
    }

    /**
     * This method is used for convert {@link CatalitAudioBookmark} to {@link BookmarkFirstCat}.
     *
     * @param bookmarkId      mapping bookmark id.
     * @param initialBookUUID mapping initial bearUUID.
     * @param chapterNumber   file number.
     * @param offset          offset value.
     * @param group           mapping group value.
     * @param lastUpdate      mapping bookmark last updated value.
     * @param bookmarkTitle   mapping bookmark title value.
     * @param percent         mapping bookmark percent.
     * @return migrated bookmark.
     */
    public static BookmarkFirstCat newInstance(String bookmarkId, long initialBookUUID, String group, int offset, int chapterNumber, Date lastUpdate, String bookmarkTitle, Integer percent) {
        // The numeric book id becomes its decimal text, so 12345 becomes "12345". The parameters
        // arrive as offset then chapterNumber and are passed on as chapterNumber then offset.
        return newInstance(bookmarkId, String.valueOf(initialBookUUID), chapterNumber, offset, bookmarkTitle,
                group, lastUpdate, percent);
    }

    private static BookmarkFirstCat newInstance(String bookmarkId, String bookUUID, int chapterNumber, int positionInSecond,
                                                String bookmarkTitle, String group, Date lastUpdate, Integer percent) {
        Builder builder = new Builder();

        // Both null and empty ids are replaced, so every bookmark made by the factories has an id.
        if (TextUtils.isEmpty(bookmarkId)) {
            bookmarkId = UUID.randomUUID().toString();
        }

        // Example: chapter 3 at 125 seconds gives fb2#xpointer(point(/1/2/3.125)), which
        // getChapterIndex reads back as 3 and getSecond as 125.
        String selection = String.format("fb2#xpointer(point(/1/2/%d.%d))", chapterNumber, positionInSecond);

        // The extract points at the whole chapter, for example fb2#xpointer(/1/2/3), and is typed
        // "audio".
        String extractRefer = String.format("fb2#xpointer(/1/2/%d)", chapterNumber);

        ArrayList<String> types = new ArrayList<String>();
        types.add("audio");
        ExtractFirstCat extract = new ExtractFirstCat(extractRefer, types);

        // The date is stored as formatted text; bookmarkClass and note stay null on this path.
        builder .setId(bookmarkId)
                .setTitle(bookmarkTitle)
                .setBookUUID(bookUUID)
                .setGroup(group)
                .setLastUpdate(BookmarkTimeUtil.formatTime(lastUpdate))
                .setSelection(selection)
                .setExtract(extract)
                .setPercent(percent);

        return builder.build();
    }

    /**
     * This method is used for migrating previously stored bookmarks.
     *
     * @param initialBookUUID mapping initial bearUUID.
     * @param bookmarksClass  mapping bookmark class value.
     * @param id              mapping bookmark id.
     * @param selection       mapping selection value (The start position of the bookmark).
     * @param extract         mapping extract (The play chapter and text page direct link).
     * @param note            mapping bookmark note.
     * @param title           mapping bookmark title value.
     * @param group           mapping group value.
     * @param lastUpdate      mapping bookmark last updated value.
     * @param isSynchronized  mapping is synchronized or not value.
     * @return migrated bookmark.
     */
    @Deprecated
    public static BookmarkFirstCat migrationInstance(String initialBookUUID, String bookmarksClass,
                                                     String id, String selection, ExtractFirstCat extract,
                                                     Note note, String title, String group,
                                                     String lastUpdate, boolean isSynchronized) {
        // Unlike the factories, every value is taken as given: no id is generated, lastUpdate is
        // not reformatted, and percent stays null.
        Builder builder = new Builder();

        builder
                .setId(id)
                .setTitle(title)
                .setBookUUID(initialBookUUID)
                .setGroup(group)
                .setNote(note)
                .setBookmarkClass(bookmarksClass)
                .setLastUpdate(lastUpdate)
                .setSelection(selection)
                .setExtract(extract);

        BookmarkFirstCat migrationBookmark = builder.build();

        // The flags are set after build because the Builder does not carry them.
        migrationBookmark.setSynchronized(isSynchronized);
        migrationBookmark.setMarkToDelete(false);

        return migrationBookmark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroup() {
        return group;
    }

    public String getBookmarkClass() {
        return bookmarkClass;
    }

    public String getSelection() {
        return selection;
    }

    public String getBookUUID() {
        return bookUUID;
    }

    public Note getNote() {
        return note;
    }

    public ExtractFirstCat getExtract() {
        return extract;
    }

    public boolean isSynchronized() {
        return synchronizedWithServer;
    }

    public void setSynchronized(boolean synchronizedWithServer) {
        this.synchronizedWithServer = synchronizedWithServer;
    }

    public boolean isMarkToDelete() {
        return markToDelete;
    }

    public void setMarkToDelete(boolean markToDelete) {
        this.markToDelete = markToDelete;
    }

    public Date getLastUpdate() {
        // Goes through BookmarkTimeUtil.parseTime, so stored text that cannot be parsed yields the
        // current time instead of an error.
        return BookmarkTimeUtil.parseTime(this.lastUpdate);
    }

    public Integer getPercent() {
        return percent;
    }

    /**
     * The resulting Builder holds every field except synchronizedWithServer and markToDelete.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public int compareTo(BookmarkFirstCat another) {
        // Orders by chapter first, then by second within a chapter. For example, chapter 2 at
        // second 90 sorts before chapter 3 at second 10. The book id is not part of the
        // comparison.
        int chapterDiff = this.getChapterIndex() - another.getChapterIndex();

        if (chapterDiff == 0)
            return this.getSecond() - another.getSecond();
        else
            return chapterDiff;
    }

    public int getChapterIndex() {
        // Each run of non-digits becomes a space. fb2#xpointer(point(/1/2/3.125)) becomes "2 1 2 3
        // 125", where the leading 2 comes from "fb2", and the second-to-last token, 3, is the
        // chapter.
        List<String> parts = Arrays.asList(selection.replaceAll("[^0-9]+", " ").trim().split(" "));
        // With fewer than two numbers the selection is not in the expected shape, and the method
        // falls through to return 0.
        if (parts.size() > 1) {
            String chapterStr = parts.get(parts.size() - 2);
            try {
                // A value too large for int throws here and also ends in the 0 fallback.
                return Integer.parseInt(chapterStr);
            } catch (Exception ignored) {
            }
        }
        // we finally get here if fileId not found or selection not well formed
        Timber.e("selection not well formed, fileId not found");
        return 0;
    }

    public int getSecond() {
        // Tokenizes the selection the same way and takes the last number. An empty selection
        // splits into one empty token, which fails to parse, so the result is 0.
        List<String> parts = Arrays.asList(selection.replaceAll("[^0-9]+", " ").trim().split(" "));
        if (parts.size() > 0) {
            String secondStr = parts.get(parts.size() - 1);
            try {
                return Integer.parseInt(secondStr);
            } catch (Exception ignored) {
            }
        }
        // we finally get here if fileId not found or selection not well formed
        Timber.e("selection not well formed, fileId not found");
        return 0;
    }

    @Override
    public String toString() {
        return "Bookmark{" +
                "id='" + id + '\'' +
                ", selection=" + selection +
                ", lastUpdate ='" + lastUpdate + '\'' +
                ", synchronizedWithServer=" + synchronizedWithServer +
                ", title='" + title + '\'' +
                ", group='" + group + '\'' +
                ", bookUUID='" + bookUUID + '\'' +
                '}';
    }

    public static class BookmarkTimeUtil {
        static DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);

        public static String formatTime(Date lastUpdate) {
            // Below API 18 the last four digits get a colon inserted, turning an offset such as
            // +0300 into +03:00.
            if (Build.VERSION.SDK_INT < 18) {
                return df.format(lastUpdate).replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
            } else {
                return df.format(lastUpdate);
            }
        }


        public static Date parseTime(String bookmarkTime) {
            try {
                // On a ParseException the current time is returned, so a malformed stored value
                // looks like a fresh update.
                return df.parse(bookmarkTime);

            } catch (ParseException e) {
                Timber.e(e, "error when parse bookmarkTime");
                return new Date();
            }
        }
    }

    /**
     * Mutable builder whose setters return this for chaining. build does no validation, so any
     * field never set stays null in the bookmark.
     */
    public static class Builder {

        private String id;

        private String title;

        private String group;

        private String bookmarkClass;

        private String selection;

        private String bookUUID;

        private String lastUpdate;

        private Note note;

        private ExtractFirstCat extract;

        private Integer percent;

        public Builder() {
        }

        /**
         * Copies every field except the two local flags.
         */
        public Builder(BookmarkFirstCat bookmark) {
            this.id = bookmark.id;
            this.title = bookmark.title;
            this.group = bookmark.group;
            this.bookmarkClass = bookmark.bookmarkClass;
            this.selection = bookmark.selection;
            this.bookUUID = bookmark.bookUUID;
            this.lastUpdate = bookmark.lastUpdate;
            this.note = bookmark.note;
            this.extract = bookmark.extract;
            this.percent = bookmark.percent;
        }

        public Builder setId(String id) {
            this.id = id;

            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;

            return this;
        }

        public Builder setGroup(String group) {
            this.group = group;

            return this;
        }

        public Builder setBookmarkClass(String bookmarkClass) {
            this.bookmarkClass = bookmarkClass;

            return this;
        }

        public Builder setSelection(String selection) {
            this.selection = selection;

            return this;
        }

        public Builder setBookUUID(String bookUUID) {
            this.bookUUID = bookUUID;

            return this;
        }

        public Builder setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;

            return this;
        }

        public Builder setNote(Note note) {
            this.note = note;
            return this;
        }

        public Builder setExtract(ExtractFirstCat extract) {
            this.extract = extract;

            return this;
        }

        public Builder setPercent(Integer percent) {
            this.percent = percent;

            return this;
        }

        /**
         * Each call creates a new bookmark that shares the builder's note and extract objects.
         */
        public BookmarkFirstCat build() {
            return new BookmarkFirstCat(this.id, this.title, this.group, this.bookmarkClass,
                    this.selection, this.bookUUID, this.lastUpdate, this.note, this.extract, this.percent);
        }
    }

}
