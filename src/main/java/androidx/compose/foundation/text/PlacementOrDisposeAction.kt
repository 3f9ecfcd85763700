/*
 * Runs one of two actions picked by kind: kind 0 places child placeables inside a placement scope,
 * and any other kind starts a read-report view model and ties a lifecycle observer to a disposable
 * effect. first and second are cast per kind, and the argument is the scope the action runs in.
 */
package androidx.compose.foundation.text

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.Lifecycle
import ru.calvovel.android.feature.pdfreader.presentation.PdfReaderReadReportViewModel
import ru.calvovel.android.feature.pdfreader.ui.ReadReportLifecycleObserver

class PlacementOrDisposeAction constructor(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (this.kind) {
            0 -> {
                val list = this.first as List<Pair<Placeable, IntOffset>>?
                val list2 = this.second as List<Pair<Placeable, (() -> IntOffset)?>>?
                val placementScope = (o as Placeable.PlacementScope)

                // Fixed offsets are placed first; a null list is skipped.
                list?.forEach {
                    with(placementScope) {
                        it.first.place(it.second)
                    }
                }

                /* calculate offset on placement */
                list2?.forEach {
                    // Lazy offsets are computed only now, at placement; a null lambda places at
                    // IntOffset.Zero.
                    with(placementScope) {
                        it.first.place(it.second?.invoke() ?: IntOffset.Zero)
                    }
                }

                return Unit
            }
            else -> {
                val pdfReaderReadReportViewModel = this.first as PdfReaderReadReportViewModel
                val lifecycle                    = this.second as Lifecycle
                val disposableEffectScope        = o as DisposableEffectScope

                // onStart runs before the observer is registered.
                pdfReaderReadReportViewModel.onStart()

                val readReportStopObserver = ReadReportLifecycleObserver(pdfReaderReadReportViewModel)
                lifecycle.addObserver(readReportStopObserver)

                // The returned dispose result removes the observer when the effect leaves
                // composition, so it does not outlive the effect.
                return disposableEffectScope.onDispose {
                    lifecycle.removeObserver(readReportStopObserver)
                }
            }
        }
    }
}
