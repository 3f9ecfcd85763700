package ru.calvovel.android.models;

/**
 * The book set the shared {@link FilterManager} filters; the my-books shelf sets MY_BOOKS before it
 * opens the filter screen.
 */
public enum FilterType {
    MY_BOOKS
}
