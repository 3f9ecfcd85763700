/*
 * Turns each pager snapshot into visibility events for the current story and its two neighbours,
 * after storing the current index in the model.
 */
package ru.calvovel.android.stories.ui.compose

import kotlinx.coroutines.flow.FlowCollector

class CurrentPageCollector(private val model: StoriesViewModel) :
    FlowCollector<CurrentPageData> {

    suspend fun onPageChanged(pageData: CurrentPageData) {
        // With current page 3, stories 2 and 4 get OnPartlyHidden, while story 3 gets
        // OnFullyVisible only when the settled page is also 3 and the pager is not dragged.
        model.updateCurrentIndex(pageData.currentPage)
        model.sendEventForStory(pageData.currentPage - 1, StoriesRootEvent.OnPartlyHidden)
        // Only a settled page that is not being dragged counts as fully visible
        model.sendEventForStory(
            pageData.currentPage,
            if (pageData.currentPage == pageData.settledPage
                && !pageData.isDragged
            ) StoriesRootEvent.OnFullyVisible else StoriesRootEvent.OnPartlyHidden
        )
        model.sendEventForStory(pageData.currentPage + 1, StoriesRootEvent.OnPartlyHidden)
    }

    override suspend fun emit(value: CurrentPageData) {
        onPageChanged(value)
    }
}
