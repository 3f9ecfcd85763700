/*
 * Handles a tag click in a list. When the event carries a query, the click is first logged as a
 * search-result click, and the tag screen is then opened in every case.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.tiles.viewholder.event.UserEvent

class OpenTagFromListUseCase(
    private val appNavigator: AppNavigator,
    private val searchAnalytics: SearchAnalytics,
) {
    fun invoke(event: UserEvent.TagEvent.OnClick) {
        val query = event.query
        // A null query skips analytics entirely, while navigation below still happens.
        if (query != null) {
            searchAnalytics.trackSearchResultsClickItem(
                searchId = event.searchId,
                query = query,
                id = event.item.tagId,
                type = event.item.searchTypeTitle,
                rowNumber = event.position,
            )
        }
        // The tag screen is always opened with Search as the source, even when query is null.
        appNavigator.openTagFragment(
            tag = TagModel(event.item.tagId, event.item.title),
            sourceInternal = SourceInternal.Search
        )
    }
}
