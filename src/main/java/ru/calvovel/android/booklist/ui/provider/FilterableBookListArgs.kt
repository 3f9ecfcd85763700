/*
 * Holds the list name, URL data and content type needed to open a filterable book list.
 */
package ru.calvovel.android.booklist.ui.provider

import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.domain.ListContentType

data class FilterableBookListArgs(
    val listName: String,
    val artListUrlData: ArtListUrlData,
    val contentType: ListContentType
)
