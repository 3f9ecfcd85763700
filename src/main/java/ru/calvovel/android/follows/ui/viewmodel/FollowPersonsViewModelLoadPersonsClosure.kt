/*
 * Loads the persons list into the view model's state by combining the persons flow with a loading
 * flag, mapping each person to a UI item, and collecting each result into the state.
 */
package ru.calvovel.android.follows.ui.viewmodel

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import ru.calvovel.android.follows.ui.mapper.mapToUi
import ru.calvovel.android.follows.ui.model.FollowPersonItem

internal class FollowPersonsViewModelLoadPersonsClosure(
    private val viewModel: FollowPersonsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // combine waits until both flows have emitted once, then recomputes on every new value
        // from either.
        combine(
            viewModel.personItemsScenario.invoke(),
            viewModel.blockLoadingUseCase.invoke(),
        ) { persons, showLoading ->
            val items = buildList {
                addAll(persons.map { it.mapToUi() })
                // The loading row goes after all persons, so zero persons with loading shown still
                // gives one item and isNotFound stays false.
                if (showLoading) {
                    add(FollowPersonItem.PersonsLoading())
                }
            }
            // Copies the current state, so menus, sort and filters keep their values and only
            // persons and isNotFound change.
            viewModel.mutableUiState.value.copy(
                persons = items.toPersistentList(),
                // Nothing matched while a filter is applied
                isNotFound = items.isEmpty() &&
                    viewModel.getListFilterType(viewModel.mutableUiState.value.selectedFilters) != null
            )
        }.collect(StateCollector(viewModel))
    }
}
