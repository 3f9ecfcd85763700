/*
 * Keeps a list of language facets for a filter screen, shows them as adapter rows in a StateFlow,
 * and reports the chosen set through a SharedFlow. `languages` starts as the constructor list and
 * tracks selection. Init maps it sorted by title on the io dispatcher. Toggles change both
 * `languages` and the shown rows. A search rebuilds the rows from `languages` after a 300 ms
 * pause. setLanguageFiltersResult emits the current `languages`.
 */
package ru.calvovel.android.filters.presentation.languages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.filters.FacetData
import ru.calvovel.android.filters.presentation.mapper.FilterAdapterItemsMapper

class FilterLanguagesViewModel(
    languagesList: List<FacetData>,
    private val mapper: FilterAdapterItemsMapper,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {

    /**
     * Each toggle replaces this with a new list rather than mutating it, and searches read it, so
     * a selection survives later filtering.
     */
    private var languages:List<FacetData> = languagesList
    /**
     * Kept so a newer keystroke can cancel a search that is still waiting.
     */
    private var searchJob: Job? = null

    private val mutableUiState: MutableStateFlow<LanguagesUiState> = MutableStateFlow(LanguagesUiState())
    val languagesUiState: StateFlow<LanguagesUiState> = mutableUiState.asStateFlow()

    /**
     * With no replay, a result emitted while nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<LanguagesEvents>()
    val languagesEvents: SharedFlow<LanguagesEvents> = mutableEvents.asSharedFlow()

    init {
        viewModelScope.launch(dispatcherProvider.io()) {
            mutableUiState.update {
                LanguagesUiState(languageItems = mapper.mapLanguageRowItems(
                    list = languages.sortedBy { it.title }))
            }
        }
    }

    fun onLanguageSelected(item: ListItemLanguage) {
        // The new flag is the inverse of the tapped row's flag. Every facet whose title equals the
        // row name gets it.
        languages = languages.map {
            if (it.title == item.name) {
                it.copy(isSelected = !item.isSelected)
            } else {
                it
            }
        }
        // Only the shown rows are patched, so an active search filter stays in place. The
        // selection flag counts all languages, including hidden ones.
        mutableUiState.update {
            it.copy(
                languageItems = it.languageItems.map { listItem ->
                    if (listItem is ListItemLanguage && listItem.name == item.name) {
                        listItem.copy(isSelected = !item.isSelected)
                    } else {
                        listItem
                    }
                },
                isAnyLanguageSelected = languages.any { it.isSelected }
            )
        }
    }

    /**
     * Only text left unchanged for 300 ms is applied. Empty text keeps every title, since
     * contains("") is true.
     */
    fun onTextChanged(text: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // debounce typing before filtering
            delay(300L)
            mutableUiState.update {
                it.copy(
                    languageItems = languages.filter { item ->
                        item.title.contains(text, ignoreCase = true)
                    }.let { filteredList ->
                        mapper.mapLanguageRowItems(list = filteredList).ifEmpty {
                            // A search with no match shows one placeholder row instead of an empty
                            // list.
                            listOf(ItemEmptyResults)
                        }
                    },
                    isAnyLanguageSelected = languages.any { item -> item.isSelected }
                )
            }
        }
    }

    /**
     * Emits every facet with its flag, selected or not.
     */
    fun setLanguageFiltersResult() {
        viewModelScope.launch {
            mutableEvents.emit(
                LanguagesEvents.SendLanguagesResult(languages)
            )
        }
    }

    companion object {
        const val RESULT_KEY_FILTER_LANGUAGES = "RESULT_KEY_FILTER_LANGUAGES"
    }
}
