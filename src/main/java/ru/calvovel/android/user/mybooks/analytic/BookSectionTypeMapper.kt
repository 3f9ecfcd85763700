/*
 * Turns a My Books section into the list-view analytics campaign by choosing a ListTypeValue
 * string and putting it under "list_type" in both params and attributes.
 */
package ru.calvovel.android.user.mybooks.analytic

import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

fun BookSectionType.mapToCampaign(): IxreNiaCampaign {
    // The when has no else branch, so any new BookSectionType fails to compile until it gets a
    // mapping here.
    val listType = when (this) {
        BookSectionType.Downloaded -> ListTypeValue.DOWNLOADED
        BookSectionType.InLibrary -> ListTypeValue.LIBRARY
        BookSectionType.Postponed -> ListTypeValue.READ_FAVORITE
        BookSectionType.Purchased -> ListTypeValue.MY
        BookSectionType.Read -> ListTypeValue.READ
        BookSectionType.Archive -> ListTypeValue.ARCHIVE
        BookSectionType.Cloud -> ListTypeValue.CLOUD
        is BookSectionType.Shelves -> ListTypeValue.USER_LISTS
        // Shelves and Lists share USER_LISTS, so this event cannot tell them apart.
        BookSectionType.Lists -> ListTypeValue.USER_LISTS
        BookSectionType.ReadListen -> ListTypeValue.READ_LISTEN
        BookSectionType.BySubscription -> ListTypeValue.BY_SUBSCRIPTION
    }
    return IxreNiaCampaign.MyBooksListView(
        params = mapOf("list_type" to listType),
        attributes = mapOf("list_type" to listType)
    )
}
