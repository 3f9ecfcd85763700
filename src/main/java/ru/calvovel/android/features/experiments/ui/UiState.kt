/*
 * Immutable screen state: the full experiments list, the experiment shown in a dialog if there is
 * one, and an optional filtered list.
 */
package ru.calvovel.android.features.experiments.ui

import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment

data class UiState(
    val experimentsList: List<RemoteConfigExperiment> = emptyList(),
    val dialogContent: RemoteConfigExperiment? = null,
    val filteredExperiments: List<RemoteConfigExperiment>? = null,
)
