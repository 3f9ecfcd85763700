/*
 * Suspend block that turns one search response into adapter items for a screen type. It first
 * reads the presenter's safe mode setting, then hands the response's correction info and data to
 * the converter, with the presenter acting as both genre and tag click listener. The result is
 * typed Any? and is whatever the converter returns.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.search.domain.models.SearchResponse

internal class SearchPresenterImplMakeAdapterItemsClosure2(
    private val presenter: SearchPresenterImpl,
    private val response: SearchResponse,
    private val searchTypeScreen: SearchTypeScreen,
    private val needEmptyItem: Boolean,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Safe mode is queried on every run, so the items follow the setting at conversion time.
        val isSafeModeEnabled = presenter.safeModeUseCase()
        // Only the empty-item flag comes from the caller; underlined text is always switched off
        // here.
        return presenter.adapterItemsConverter.makeAdapterItems(
            correctionInfoInfo = response.correctionInfo,
            data = response.data,
            searchTypeScreenName = searchTypeScreen.name,
            userOnGenreClickListener = presenter,
            userOnTagClickListener = presenter,
            configuration = AdapterItemsConverter.Configuration(
                needEmptyItem = needEmptyItem,
                needUnderlineText = false
            ),
            isSafeModeEnabled = isSafeModeEnabled
        )
    }
}
