/*
 * Plain in-memory model of a shelf with a local id, an optional server shelf id, a title and a
 * book count; it carries no ORMLite mapping. Server ids -1 and 0 mark the two shelves that
 * isSystem treats as built in. Both "unknown" markers use the maximum value of their type.
 * Equality and hashing cover id, server id and title but not the book count, so changing the count
 * never changes how an instance compares or hashes.
 */
package ru.calvovel.android.core.models;

import androidx.annotation.Nullable;

public class BookShelf {
    public static final Integer SERVER_SHELF_ID_READ_NOW = -1;
    public static final Integer SERVER_SHELF_ID_ARCHIVE = 0;
    /**
     * The maximum int serves as the unknown marker, so it cannot clash with the system ids -1 and
     * 0.
     */
    public static final Integer SERVER_SHELF_ID_UNKNOWN = Integer.MAX_VALUE;

    public static final Long LOCAL_SHELF_ID_UNKNOWN = Long.MAX_VALUE;

    public long id;
    public Integer serverShelfId;
    public String title;
    public long booksCount;

    public BookShelf() {
    }

    /**
     * The Long is unboxed into a primitive field, so passing null throws a NullPointerException.
     */
    public BookShelf(Long id) {
        this.id = id;
    }

    /**
     * The local id and book count stay 0 until they are set.
     */
    public BookShelf(String title, Integer serverShelfId) {
        this.title = title;
        this.serverShelfId = serverShelfId;
    }

    public BookShelf(String title, Integer serverShelfId, Long booksCount) {
        this.title = title;
        this.serverShelfId = serverShelfId;
        this.booksCount = booksCount;
    }

    public long getId() {
        return id;
    }

    @Nullable
    public Integer getServerShelfId() {
        return serverShelfId;
    }

    public String getTitle() {
        return title;
    }

    public long getBooksCount() {
        return booksCount;
    }

    /**
     * Calls equals on the constants, so a null server id gives false instead of throwing. Only -1
     * and 0 qualify; for example, a server id of 5 or Integer.MAX_VALUE returns false.
     */
    public boolean isSystem() {
        return SERVER_SHELF_ID_READ_NOW.equals(serverShelfId) || SERVER_SHELF_ID_ARCHIVE.equals(serverShelfId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BookShelf bookShelf = (BookShelf) o;

        if (id != bookShelf.id) return false;
        if (serverShelfId != null ? !serverShelfId.equals(bookShelf.serverShelfId) : bookShelf.serverShelfId != null)
            return false;
        return title != null ? title.equals(bookShelf.title) : bookShelf.title == null;
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (serverShelfId != null ? serverShelfId.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setServerShelfId(Integer serverShelfId) {
        this.serverShelfId = serverShelfId;
    }

    public void setBooksCount(long booksCount) {
        this.booksCount = booksCount;
    }

    @Override
    public String toString() {
        return "BookShelf{" +
                "mId=" + id +
                ", mServerShelfId=" + serverShelfId +
                ", mTitle='" + title + '\'' +
                '}';
    }
}
