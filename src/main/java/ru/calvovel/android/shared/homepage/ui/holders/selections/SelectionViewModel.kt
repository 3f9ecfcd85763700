/*
 * Loads the selections for one homepage block into the shared uiState and opens the collection
 * screens for that block. loadSelections starts a coroutine that sets uiState to loading and
 * fetches on the IO dispatcher. The fetch ends in an error, empty or loaded state, and the loaded
 * row is capped at ten items plus a show-all entry when the source had more. The open methods pick
 * an analytics source from the home tab and hand off to the navigator.
 */
package ru.calvovel.android.shared.homepage.ui.holders.selections

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.collections.CollectionNavigator
import ru.calvovel.android.collections.domain.GetSelectionsUseCase
import ru.calvovel.android.collections.domain.IsSelectionsNewUiEnabledUseCase
import ru.calvovel.android.collections.domain.models.CollectionItem
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.collections.ui.selections.SelectionsBlockItem
import ru.calvovel.android.collections.ui.selections.model.SelectionTypeAllItem
import ru.calvovel.android.collections.ui.selections.model.toDelegateAdapterItem
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

internal class SelectionViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    private val getSelectionsUseCase: GetSelectionsUseCase,
    private val isSelectionsNewUiEnabledUseCase: IsSelectionsNewUiEnabledUseCase,
    private val collectionNavigator: CollectionNavigator,
    private val homeTab: HomeTab,
) : BlockViewModel<BlockLoadedState.SelectionLoadedState>() {

    fun loadSelections(selectionType: SelectionType, blockTitle: String) {
        viewModelScope.launch {
            loadSelectionsInternal(selectionType, blockTitle)
        }
    }

    private suspend fun loadSelectionsInternal(selectionType: SelectionType, blockTitle: String) {
        val state = uiState.value
        // Once the block is loaded or known to be empty, no new fetch is made, so rebinding the
        // holder reuses the result; a loading or error state does not stop a new fetch.
        if (state is LoadedBlock || state is EmptyDataBlock) {
            return
        }

        uiState.update { currentState -> LoadingBlock() }
        // The use case runs on the IO dispatcher, and uiState is updated from there.
        withContext(dispatcherProvider.io()) {
            getSelectionsUseCase(selectionType)
                .fold(
                    { networkFailure ->
                        uiState.update { currentState ->
                            val failure = CommonNetworkFailure.Foundation(networkFailure)
                            ErrorBlock(failure)
                        }
                    },
                    { data ->
                        uiState.update { currentState ->
                            if (data.list.isEmpty()) {
                                // An empty list gets its own state, separate from an error.
                                EmptyDataBlock()
                            } else {
                                // The "show all" item is appended only when the row is truncated
                                val showAllButton = if (data.list.size > maxCollectionItemsInRow) {
                                    SelectionTypeAllItem(blockTitle)
                                } else null
                                val blockItems = data.list
                                    .take(maxCollectionItemsInRow)
                                    .map { it.toDelegateAdapterItem(isSelectionsNewUiEnabledUseCase()) }
                                    .let {
                                        (showAllButton?.let { item -> (it + item) }) ?: it
                                    }

                                val slider = SelectionsBlockItem(blockItems)
                                LoadedBlock(
                                    BlockLoadedState.SelectionLoadedState(slider)
                                )
                            }
                        }
                    }
                )
        }
    }

    fun openSelectionItem(selectionType: SelectionType, collectionItem: CollectionItem) {
        // The tab named homepage_books_new reports the novelty page as its source; every other tab
        // uses its own source value, and openSelectionList applies the same rule.
        val source = if (homeTab.name == "homepage_books_new") SourceInternal.NoveltyPage else homeTab.sourceInternal
        collectionNavigator.openSelectionItem(selectionType, collectionItem, source)
    }

    fun openSelectionList(selectionType: SelectionType, title: String) {
        val source = if (homeTab.name == "homepage_books_new") SourceInternal.NoveltyPage else homeTab.sourceInternal
        collectionNavigator.openAllSelectionFragment(title, selectionType, source)
    }

    companion object {
        /**
         * Upper bound on collection items in one row, not counting the show-all entry.
         */
        private const val maxCollectionItemsInRow = 10
    }
}
