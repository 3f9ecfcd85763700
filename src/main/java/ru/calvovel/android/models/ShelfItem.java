/*
 * Models one entry in a shelf list. An entry is either a real BookShelf wrapped with its title,
 * count and id, or a synthetic entry built from a ShelfType that picks a fixed negative id.
 * convertShelves builds the first kind in bulk. The copy constructor clones an item while
 * attaching a book list, from which setBooks derives a parallel list of hub ids. The three flag
 * setters each leave exactly one of allBooks, sequenceBooks and authorsBooks true. Equality and
 * hashing use bookIds rather than the books list itself.
 */
package ru.calvovel.android.models;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.core.models.BaseBookInfo;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.BookShelf;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ShelfItem {
    // Fixed ids for synthetic entries, chosen per ShelfType by the type constructor. The values
    // are distinct but not in declaration order: ALL_BOOKS is -14 while NOT_READ is -12.
    public static final int AUTHORS_SHELF_ID = -10;
    public static final int SEQUENCE_SHELF_ID = -11;
    public static final int ALL_BOOKS_SHELF_ID = -14;
    public static final int NOT_READ_SHELF_ID = -12;
    public static final int READ_SHELF_ID = -13;
    public static final int AUDIO_SHELF_ID = -15;
    public static final int EBOOKS_SHELF_ID = -16;

    public enum ShelfType {
        SHELF_BOOKS,
        ALL_BOOKS,
        AUTHORS,
        SEQUENCES,
        NOT_LISTENED,
        LISTENED,
        AUDIO,
        EBOOKS
    }

    // Public and mutable, so setId or direct writes can replace the id a constructor chose.
    public long id;
    public String title;
    public long count = 0;
    public boolean allBooks = false;
    public boolean sequenceBooks = false;
    public boolean authorsBooks = false;
    public final ShelfType type;
    public BookShelf shelf;
    public List<BookMainInfo> books;
    public List<Long> bookIds;

    // Wraps a real shelf. books, bookIds and all three flags stay unset until the copy
    // constructor, setBooks or a flag setter changes them.
    public ShelfItem(BookShelf bookShelf) {
        this.shelf = bookShelf;
        title = bookShelf.getTitle();
        count = bookShelf.getBooksCount();
        type = ShelfType.SHELF_BOOKS;
        id = bookShelf.getId();
    }

    /**
     * Converts shelves to shelf items, skipping the archive and read-now shelves.
     */
    public static List<ShelfItem> convertShelves(List<BookShelf> entities) {
        List<ShelfItem> shelfItems = new ArrayList<>(entities.size());
        for (BookShelf item : entities) {
            // Each constant is on the left of equals, so a shelf with a null server id is kept
            // rather than throwing. Kept shelves stay in input order, and the list is sized for
            // the case where none are skipped.
            if (!BookShelf.SERVER_SHELF_ID_ARCHIVE.equals(item.getServerShelfId())
                    && !BookShelf.SERVER_SHELF_ID_READ_NOW.equals(item.getServerShelfId())) {
                shelfItems.add(new ShelfItem(item));
            }
        }
        return shelfItems;
    }

    public ShelfItem(ShelfItem shelfItem, @Nullable List<BookMainInfo> books) {
        this.type = shelfItem.type;
        this.id = shelfItem.id;
        this.title = shelfItem.title;

        // The count follows the new list only for plain items. For example, a source with count 12
        // given 5 books yields 5 for a normal shelf, but keeps 12 for a sequence or authors item
        // or when books is null.
        if (books != null && !shelfItem.sequenceBooks && !shelfItem.authorsBooks) {
            this.count = books.size();
        } else {
            this.count = shelfItem.count;
        }

        this.allBooks = shelfItem.allBooks;
        this.sequenceBooks = shelfItem.sequenceBooks;
        this.authorsBooks = shelfItem.authorsBooks;
        this.shelf = shelfItem.shelf;
        // Runs after the flags are copied. It builds fresh lists, so later changes to the caller's
        // list do not show up in this item.
        setBooks(books);
    }

    public ShelfItem(String title, long count, ShelfType type) {
        this.title = title;
        this.count = count;
        this.type = type;
        // SHELF_BOOKS sets no id here, so a synthetic shelf-books item keeps id 0 until setId is
        // called.
        switch (type) {
            case SHELF_BOOKS:
                break;
            case ALL_BOOKS:
                id = ALL_BOOKS_SHELF_ID;
                break;
            case AUTHORS:
                id = AUTHORS_SHELF_ID;
                break;
            case SEQUENCES:
                id = SEQUENCE_SHELF_ID;
                break;
            case NOT_LISTENED:
                id = NOT_READ_SHELF_ID;
                break;
            case LISTENED:
                id = READ_SHELF_ID;
                break;
            case AUDIO:
                id = AUDIO_SHELF_ID;
                break;
            case EBOOKS:
                id = EBOOKS_SHELF_ID;
                break;
        }
    }

    public void setIsAllBooks() {
        this.allBooks = true;
        this.sequenceBooks = false;
        this.authorsBooks = false;
    }

    public void setIsSequences() {
        this.allBooks = false;
        this.sequenceBooks = true;
        this.authorsBooks = false;
    }

    public void setIsAuthors() {
        this.allBooks = false;
        this.sequenceBooks = false;
        this.authorsBooks = true;
    }

    public void setBooks(@Nullable List<BookMainInfo> books) {
        if (books != null) {
            // Both lists are rebuilt in the same order, so bookIds at index i is the hub id of
            // books at index i. A null argument clears both together.
            bookIds = new ArrayList<>();
            this.books = new ArrayList<>(books.size());
            this.books.addAll(books);
            for (BaseBookInfo i : books) {
                bookIds.add(i.getHubId());
            }
        } else {
            this.books = null;
            bookIds = null;
        }
    }

    public ShelfType getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public boolean isAllBooks() {
        return allBooks;
    }

    public boolean isSequenceBooks() {
        return sequenceBooks;
    }

    public boolean isAuthorsBooks() {
        return authorsBooks;
    }

    public BookShelf getShelf() {
        return shelf;
    }

    public void setShelf(BookShelf shelf) {
        this.shelf = shelf;
    }

    // Only real, non-system shelves offer a menu. Synthetic items have no shelf, so this returns
    // false for them.
    public boolean isMenuShown() {
        return shelf != null && !shelf.isSystem();
    }

    public boolean isBookShelf() {
        return this.shelf != null;
    }

    @Nullable
    public List<BookMainInfo> getBooks() {
        return books;
    }

    @Nullable
    public List<Long> getBookIds() {
        return bookIds;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;

        ShelfItem shelfItem = (ShelfItem) that;

        if (id != shelfItem.id) return false;
        if (count != shelfItem.count) return false;
        if (allBooks != shelfItem.allBooks) return false;
        if (sequenceBooks != shelfItem.sequenceBooks) return false;
        if (authorsBooks != shelfItem.authorsBooks) return false;
        if (type != shelfItem.type) return false;
        // books is not compared. Two items whose bookIds match are equal even when they hold
        // different book objects.
        if (title != null ? !title.equals(shelfItem.title) : shelfItem.title != null) return false;
        if (shelf != null ? !shelf.equals(shelfItem.shelf) : shelfItem.shelf != null) return false;
        return bookIds != null ? bookIds.equals(shelfItem.bookIds) : shelfItem.bookIds == null;
    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        // Each long folds its high 32 bits into its low 32 before the cast, so both halves affect
        // the hash.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (count ^ (count >>> 32));
        result = 31 * result + (shelf != null ? shelf.hashCode() : 0);
        result = 31 * result + (allBooks ? 1 : 0);
        result = 31 * result + (sequenceBooks ? 1 : 0);
        result = 31 * result + (authorsBooks ? 1 : 0);
        result = 31 * result + (bookIds != null ? bookIds.hashCode() : 0);
        return result;
    }
}
