/*
 * Three named sort-order constants; no ordering logic lives here.
 */
package ru.calvovel.android.core.helpers;

public enum BooksRequestSortOrder {
    POP,
    NEW,
    DEFAULT
}
