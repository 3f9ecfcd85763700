/*
 * Loads the followed persons once and publishes them to the shared UI state as UI items, with the
 * loading flag raised only around the mapping step. It reads personsCount, which
 * PersonTotalCountCollector writes, to choose between the full list and a preview.
 */
package ru.calvovel.android.follows.ui.viewmodel

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ru.calvovel.android.follows.ui.mapper.mapToUi
import ru.calvovel.android.follows.ui.model.FollowPersonItem

internal class FollowViewModelFetchPersonsClosure(
    private val viewModel: FollowViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val followedPersons = viewModel.followedPersonsScenario()
        viewModel.mutableUiState.update { it.copy(isLoadingPerson = true) }
        // For example, with personsCount 25 the result is the first 10 mapped persons plus
        // PersonsShowMore(count = 25). With a count of exactly 10, the whole list is mapped.
        val items: List<FollowPersonItem> =
            if (viewModel.mutableUiState.value.personsCount > 10) {
                // Only the first 10 persons are previewed, followed by a "show more" item
                followedPersons.take(10)
                    .map { it.mapToUi() } + FollowPersonItem.PersonsShowMore(
                    count = viewModel.mutableUiState.value.personsCount
                )
            } else {
                followedPersons.map { it.mapToUi() }
            }
        viewModel.mutableUiState.update {
            it.copy(
                persons = items.toPersistentList(),
                isLoadingPerson = false
            )
        }
    }
}
