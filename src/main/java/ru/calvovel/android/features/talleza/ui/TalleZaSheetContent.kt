package ru.calvovel.android.features.talleza.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Content of the book-as-gift bottom sheet.
 */
class TalleZaSheetContent(
    val state: State<TalleZaUiState>,
    val callbacks: TalleZaCallbacks,
) : Function3<@ParameterName(name = "\$this\$ModalBottomSheet") ColumnScope, Composer, Int, Unit> {

    override operator fun invoke(
        `$this$ModalBottomSheet`: @ParameterName(name = "\$this\$ModalBottomSheet") ColumnScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Low bits of changed decide skipping: 0x11 masked to 0x10 means inputs are unchanged and
        // the body can be skipped unless bit 0 forces it.
        if (`$composer`.shouldExecute(`$changed` and 0x11 != 0x10, `$changed` and 1)) {
            if (isTraceInProgress()) {
                // Trace markers wrap the body only while tracing is on; start and end must stay
                // paired.
                traceEventStart(
                    -2081828568,
                    `$changed`,
                    -1,
                    "ru.calvovel.android.features.talleza.ui.TalleZaScreen.<anonymous> (TalleZaScreen.kt:56)"
                )
            }
            // 48 is the changed mask passed on to TalleZaDataLayout for its arguments.
            TalleZaDataLayout(
                state,
                callbacks,
                `$composer`,
                48
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
