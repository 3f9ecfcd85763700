/*
 * Supplies the content slot of the book-as-gift bottom sheet as a callable object that takes the
 * column scope, composer and change flags, and draws TalleZaDataLayout from the shared state
 * holder and callbacks.
 */
package ru.calvovel.android.features.talleza.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable

/**
 * Content of the book-as-gift bottom sheet.
 */
class TalleZaSheetContent(
    val state: State<TalleZaUiState>,
    val callbacks: TalleZaCallbacks,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override operator fun invoke(
        `$this$ModalBottomSheet`: ColumnScope,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer, 0) {
        run {
            // The start and end trace events sit behind the same check, so a run with no trace in
            // progress records nothing, and each start is closed after the layout call.
            if (isTraceInProgress()) {
                traceEventStart(
                    -2081828568,
                    0,
                    -1,
                    "ru.calvovel.android.features.talleza.ui.TalleZaScreen.<anonymous> (TalleZaScreen.kt:56)"
                )
            }
            // The state holder is passed on, so the layout reads the current state itself.
            TalleZaDataLayout(
                state,
                callbacks,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
