/*
 * Read-only view of a collection: id, name, book count and top books.
 */
package ru.calvovel.android.models;

import ru.calvovel.android.core.models.Book;

import java.util.List;

public interface CollectionMainInfo {
    long getCollectionId();
    String getCollectionName();
    int getBooksCount();
    List<Book> getTopArts();
}
