/*
 * Read-only contract for a collection summary: its id, name, book count and top books.
 */
package ru.calvovel.catalit.models;

import java.util.List;

public interface CollectionMainInfo {
	long getCollectionId();
	int getBooksCount();
	List<CatalitBook> getTopArts();
	String getCollectionName();
}
