/*
 * Shelf book list filters: by reading state, downloaded, or none.
 */
package ru.calvovel.android.analytics.helpers

enum class ShelfBookListFilterType {
    FILTER_NOT_READ, FILTER_READING, FILTER_TOTALLY_READ, FILTER_DOWNLOADED, NONE
}
