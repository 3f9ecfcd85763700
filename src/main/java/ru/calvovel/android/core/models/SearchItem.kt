/*
 * Contract for search results that expose their SearchType and its title.
 */
package ru.calvovel.android.core.models

interface SearchItem {
    val searchType: SearchType
    val searchTypeTitle: String
}
