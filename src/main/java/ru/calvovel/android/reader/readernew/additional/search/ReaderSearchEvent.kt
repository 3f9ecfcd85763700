/*
 * Reports a chosen search hit to the host by its pointer.
 */
package ru.calvovel.android.reader.readernew.additional.search

interface ReaderSearchEvent {
    data class NavigateToHit(val pointer: String) : ReaderSearchEvent
}
