/*
 * Holds the authors-list screen state for one sequence and drives its loading. Building the view
 * model starts a reload. Each reload posts Loading, asks the scenario for the sequence's authors,
 * then posts either the authors as an immutable list or Error. The UI observes the read-only
 * authorsListUiState flow and calls back through openAuthorPage or reloadAuthorsListData.
 */
package ru.calvovel.android.authorslist.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.authorslist.domain.usecase.GetAuthorsForSequenceScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator

class AuthorsListViewModel(
    private val sequenceId: Long,
    private val appNavigator: AppNavigator,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getAuthorsForSequenceScenario: GetAuthorsForSequenceScenario,
) : ViewModel() {

    /**
     * Starts as None, so the view draws nothing until the first reload coroutine sets Loading.
     */
    private val mutableUiState: MutableStateFlow<AuthorsListUiState> = MutableStateFlow(AuthorsListUiState.None)
    val authorsListUiState: StateFlow<AuthorsListUiState> = mutableUiState.asStateFlow()

    init {
        // reloadAuthorsListData launches its own coroutine, so this outer launch only schedules
        // that second launch.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            reloadAuthorsListData()
        }
    }

    fun openAuthorPage(authorId: Int) {
        // The navigator takes the id as text, so 42 is passed as "42".
        appNavigator.openAuthorFragment(authorId.toString())
    }

    fun reloadAuthorsListData() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            mutableUiState.value = AuthorsListUiState.Loading
            val authors = getAuthorsForSequenceScenario(sequenceId)
            // A null result and an empty list both end in Error, so a sequence with no authors
            // shows the reload layout instead of an empty list.
            if (!authors.isNullOrEmpty()) {
                mutableUiState.value = AuthorsListUiState.AuthorsListData(authors.toImmutableList())
            } else {
                mutableUiState.value = AuthorsListUiState.Error
            }
        }
    }
}
