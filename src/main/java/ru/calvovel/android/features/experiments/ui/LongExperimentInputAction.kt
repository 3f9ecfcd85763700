package ru.calvovel.android.features.experiments.ui

import androidx.compose.runtime.MutableState
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment

class LongExperimentInputAction(
    private val onChange: (RemoteConfigExperiment.LongExperiment) -> Unit,
    private val experiment: RemoteConfigExperiment.LongExperiment,
    private val textState: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // Empty, non-numeric or out-of-range text is not a valid Long, and
        // onChange is then not called.
        val updated =
            experiment.copy(
                value = textState.value.toLongOrNull() ?: return,
            )
        onChange(updated)
    }
}
