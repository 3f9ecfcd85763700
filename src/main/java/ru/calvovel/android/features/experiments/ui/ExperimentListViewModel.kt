/*
 * Keeps the experiments screen state in one StateFlow. The full list loads once in init, and a
 * filter derives a key-matched subset from that list. A click opens a dialog for an item. A
 * selected value is written through a use case and then swapped into both lists. Clearing all
 * values reloads the list and rebuilds the subset.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.calvovel.android.core.utils.extensions.replace
import ru.calvovel.android.features.experiments.domain.ClearAllRemoteConfigExperimentsUseCase
import ru.calvovel.android.features.experiments.domain.GetAllRemoteConfigExperimentsUseCase
import ru.calvovel.android.features.experiments.domain.SetRemoteConfigExperimentValueUseCase
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment

class ExperimentListViewModel(
    private val getAllExperimentsUseCase: GetAllRemoteConfigExperimentsUseCase,
    private val setExperimentValueUseCase: SetRemoteConfigExperimentValueUseCase,
    private val clearAllValuesUseCase: ClearAllRemoteConfigExperimentsUseCase
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    init {
        mutableUiState.update {
            it.copy(experimentsList = getAllExperimentsUseCase())
        }
    }

    fun onFilterValueChanged(filter: String) = mutableUiState.update {
        // A blank filter sets filteredExperiments to null. Otherwise keys are matched by a
        // case-sensitive substring test, so "ab" matches "cabin" but not "Abc".
        return@update if (filter.isNotBlank()) it.copy(
            filteredExperiments = it.experimentsList.filter {
                it.key.contains(filter)
            }
        ) else it.copy(filteredExperiments = null)
    }

    fun onListItemClicked(
        key: String
    ) {
        // Only experimentsList is searched, so an unknown key leaves the state unchanged and no
        // dialog opens.
        val clickedExperiment =
            mutableUiState.value.experimentsList.find { it.key == key }
        if (clickedExperiment != null) {
            mutableUiState.update {
                it.copy(dialogContent = clickedExperiment)
            }
        }
    }

    fun onClearAllValuesClicked() {
        clearAllValuesUseCase()
        // The list is read again after clearing. The filtered subset is rebuilt from the new
        // objects by key, and keys that are no longer present drop out.
        val experiments = getAllExperimentsUseCase()
        mutableUiState.update {
            it.copy(
                experimentsList = experiments,
                filteredExperiments = it.filteredExperiments?.mapNotNull { filtered ->
                    experiments.find { experiment -> experiment.key == filtered.key }
                }
            )
        }
    }

    fun onDialogCloseClicked() = mutableUiState.update {
        it.copy(dialogContent = null)
    }

    fun onExperimentValueSelected(
        experiment: RemoteConfigExperiment,
    ) {
            setExperimentValueUseCase(experiment)
            // The value is written before the lookup, and if no experiment with that key is in the
            // list, the state is left as it was.
            val replacedExperiment =
                mutableUiState.value.experimentsList.find { it.key == experiment.key }
            replacedExperiment?.let {
                mutableUiState.update {
                    // Setting dialogContent to the new experiment lets an open dialog show the
                    // value just chosen.
                    it.copy(
                        experimentsList = it.experimentsList.replace(replacedExperiment, experiment),
                        dialogContent = experiment,
                        filteredExperiments = it.filteredExperiments?.replace(replacedExperiment, experiment)
                    )
                }
            }
    }
}
