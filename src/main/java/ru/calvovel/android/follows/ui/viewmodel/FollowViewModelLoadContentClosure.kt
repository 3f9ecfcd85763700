/*
 * Keeps the shared UI state's content in step with the art items flow and a loading flag flow.
 * Each combined emission maps the items, adds a loading placeholder while loading, and passes a
 * copy of the current state to ContentStateCollector. The design flag is read once, before
 * collecting starts.
 */
package ru.calvovel.android.follows.ui.viewmodel

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import ru.calvovel.android.follows.ui.mapper.mapToUi
import ru.calvovel.android.follows.ui.model.FollowContentItem

internal class FollowViewModelLoadContentClosure(
    private val viewModel: FollowViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isNewDesignAvailable = viewModel.isNewDesignEnabled()
        combine(
            viewModel.artItemsScenario.invoke(),
            viewModel.artBlockLoadingSubscription.invoke(),
        ) { newArtList, isLoading ->
            val newArtListUi = newArtList.map { it.mapToUi(isNewDesignAvailable) }
            val newContent = buildList {
                addAll(newArtListUi)
                if (isLoading) add(FollowContentItem.ContentLoading())
            }
            // isNotFound is true only when nothing is shown, not even the placeholder, and
            // getFilterNames returns non-null for the current filter set.
            return@combine viewModel.mutableUiState.value.copy(
                content = newContent.toPersistentList(),
                isNotFound = newContent.isEmpty() &&
                    viewModel.getFilterNames(viewModel.mutableUiState.value.filterSet) != null,
            )
        }.collect(ContentStateCollector(viewModel))
    }
}
