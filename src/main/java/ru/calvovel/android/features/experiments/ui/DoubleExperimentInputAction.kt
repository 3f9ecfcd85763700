package ru.calvovel.android.features.experiments.ui

import androidx.compose.runtime.MutableState
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment

class DoubleExperimentInputAction(
    private val onChange: (RemoteConfigExperiment.DoubleExperiment) -> Unit,
    private val experiment: RemoteConfigExperiment.DoubleExperiment,
    private val textState: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // A comma is taken as the decimal separator, so "1,5" becomes 1.5. Empty or non-numeric
        // text is ignored and skips onChange.
        val value = textState.value.replace(oldValue = ",", newValue = ".").toDoubleOrNull() ?: return
        val updated =
            experiment.copy(
                value = value,
            )
        onChange(updated)
    }
}
