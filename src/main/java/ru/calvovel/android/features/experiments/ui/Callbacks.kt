package ru.calvovel.android.features.experiments.ui

import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment

/**
 * Event handlers of the experiments screen
 */
data class Callbacks(
    val onNavBackClick: () -> Unit = {},
    val onFilterValueChanged: (String) -> Unit = {},
    val onListItemClicked: (String) -> Unit = {},
    val onListItemLongClicked: (String, String) -> Unit = { _, _ -> },
    val onClearButtonClicked: () -> Unit = {},
    val onDialogCloseClicked: () -> Unit = {},
    val onExperimentValueSelected: (RemoteConfigExperiment) -> Unit = {}
)
