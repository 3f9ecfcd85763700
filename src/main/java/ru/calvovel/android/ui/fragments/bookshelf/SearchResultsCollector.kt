/*
 * Filters each emitted book list by the view model's trimmed search string and posts the result
 * back to the same model. It also records whether the last search came back empty, so the
 * analytics and feedback calls only fire when that outcome changes.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign

class SearchResultsCollector<T>(private val model: BookShelfFilterViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Both isSearch and hasFilterAndSearch must hold for filtering. Otherwise an empty list is
        // posted. In search mode a null input stays null and is posted as null.
        val books: List<MyBookInfo>? = (value as List<MyBookInfo>?).let { books ->
            if (model.isSearch && model.hasFilterAndSearch) {
                books?.filter {
                    model.containsSearchString(it, model.searchString?.trim())
                }?.also { searchResult ->
                    if (searchResult.isEmpty()) {
                        // Logging only on a switch into the empty state means repeated empty
                        // searches log the event once.
                        if (model.lastProcessedAnalytics != BookShelfFilterViewModel.LastProcessedAnalytics.EMPTY) {
                            model.analyticWrapper.trackEventInLitresTracker("my_books_search_empty_view")
                        }
                        model.lastProcessedAnalytics = BookShelfFilterViewModel.LastProcessedAnalytics.EMPTY
                    } else {
                        if (model.lastProcessedAnalytics != BookShelfFilterViewModel.LastProcessedAnalytics.NOT_EMPTY) {
                            model.analyticWrapper.trackEventInLitresTracker("my_books_search_results_view")
                            // The feedback campaign fires on the same switch to non-empty results.
                            model.feedbackCampaignHandler.invoke(IxreNiaCampaign.MyBooksSearchResultsView)
                        }
                        model.lastProcessedAnalytics = BookShelfFilterViewModel.LastProcessedAnalytics.NOT_EMPTY
                    }
                }
            } else {
                emptyList()
            }
        }

        model.postBooks(books)
    }
}
