/*
 * Read-only view of a collection: its id, name, book count and top books.
 */
package ru.calvovel.android.core.models;

import java.util.List;

public interface CollectionMainInfo {
    int getBooksCount();

    long getCollectionId();

    String getCollectionName();

    List<Book> getTopArts();
}
