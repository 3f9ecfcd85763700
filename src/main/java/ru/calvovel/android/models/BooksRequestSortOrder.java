/*
 * Two sort modes for book list requests.
 */
package ru.calvovel.android.models;

public enum BooksRequestSortOrder{
    POP,
    NEW
}
