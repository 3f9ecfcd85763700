/*
 * Two sort orders, POP and NEW, carrying no extra data.
 */
package ru.calvovel.catalit.models;

public enum CatalitBooksRequestSortOrder {
    POP,
    NEW
}
