/*
 * Compile-time constants naming four tables other than those the genre DAOs here query.
 */
package ru.calvovel.android.core.db.room.genre

const val LEGACY_GENRE_TABLE_NAME: String = "genres"

const val LEGACY_GENRE_TO_CHILDREN_TABLE_NAME: String = "GenreToChildren"

const val LEGACY_BOOK_TO_GENRE_TABLE_NAME: String = "BookToGenre"

const val LEGACY_COUNT_GENRE_TABLE_NAME: String = "CountGenre"
