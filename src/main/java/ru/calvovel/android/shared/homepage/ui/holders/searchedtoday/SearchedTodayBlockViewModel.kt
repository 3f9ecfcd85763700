/*
 * Loads the queries for a searched-today block and publishes them as block UI state through the
 * inherited uiState. A call to firstLoad emits a loading state first. It then emits either a
 * loaded state holding the queries or an empty-data state. The dispatcher provider and analytics
 * are overridden so the base class can use them.
 */
package ru.calvovel.android.shared.homepage.ui.holders.searchedtoday

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSearchedToday
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.usecase.GetSearchedTodayQueriesUseCase
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

internal class SearchedTodayBlockViewModel(
    override val dispatcherProvider: CoroutineDispatcherProvider,
    override val homepageAnalytic: HomepageAnalytic,
    private val getSearchedTodayQueriesUseCase: GetSearchedTodayQueriesUseCase,
) : BlockViewModel<BlockLoadedState.SearchedTodayLoadedState>() {
    fun firstLoad(
        contentBlock: ContentBlockSearchedToday,
    ) {
        // Queries are loaded only once per block
        if (uiState.value is LoadedBlock) return

        // The work runs in viewModelScope, so it is cancelled when the view model is cleared; the
        // use case call and every emission happen on the IO dispatcher.
        viewModelScope.launch(dispatcherProvider.io()) {
            uiState.emit(LoadingBlock())
            when (val queries = getSearchedTodayQueriesUseCase(contentBlock.contentUrl)) {
                is Either.Left -> {
                    // A failed use case result is not surfaced anywhere; it becomes the same
                    // empty-data state as an empty list.
                    uiState.emit(EmptyDataBlock())
                }

                is Either.Right -> {
                    // An empty query list yields EmptyDataBlock rather than a LoadedBlock with no
                    // items, so a later firstLoad call is not stopped by the guard above and loads
                    // again.
                    val state = if (queries.value.isEmpty()) {
                        EmptyDataBlock()
                    } else {
                        // The queries are copied into a persistent list so the loaded state holds
                        // an immutable collection.
                        LoadedBlock(
                            BlockLoadedState.SearchedTodayLoadedState(
                                queries.value.toPersistentList()
                            )
                        )
                    }
                    uiState.emit(state)
                }
            }
        }
    }
}
