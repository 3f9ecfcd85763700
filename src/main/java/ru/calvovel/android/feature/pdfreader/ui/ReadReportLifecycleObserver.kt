/*
 * Forwards the resume, pause and stop lifecycle events to the matching read-report view model
 * methods, in the order the lifecycle delivers them; create, start, destroy and all other events
 * are ignored.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.calvovel.android.feature.pdfreader.presentation.PdfReaderReadReportViewModel

class ReadReportLifecycleObserver(
    val viewModel: PdfReaderReadReportViewModel,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.onResume()
            Lifecycle.Event.ON_PAUSE -> viewModel.onPause()
            Lifecycle.Event.ON_STOP -> viewModel.onStop()
            else -> {}
        }
    }
}
