/*
 * Renders the reader's bottom area as a function object that an animated-visibility container
 * calls with its scope, a composer and a flags value. Each call opens a trace event when tracing
 * is active, then lays out a full-width column and closes the event. The column holds the
 * finish-reading button when its state is true, followed by ReaderBottomBar fed with the held
 * states and callbacks cast to concrete types.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.di.callComposable
import ru.calvovel.android.reader.readernew.contract.ProgressState
import ru.calvovel.android.reader.readernew.contract.RenderProgressState
import ru.calvovel.android.reader.readernew.contract.ToolbarState
import ru.calvovel.android.reader.readernew.ui.components.controls.FinishReadingButton
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBar
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState

class BottomBarContent(
    val isFinishButtonVisible: State<Boolean>,
    val onFinishReading: () -> Unit,
    val barStateC: State<*>,
    val barStateD: State<*>,
    val barStateE: State<*>,
    val barStateF: State<*>,
    val barStateG: State<*>,
    val barStateH: State<*>,
    val barStateI: State<*>,
    val onBarPageChange: (Any?) -> Unit,
    val onBarActionK: () -> Unit,
    val onBarActionL: () -> Unit,
    val onBarSettingChange: (Any?) -> Unit,
    val onBarActionN: () -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * animationFlags reaches only the trace event, where it is passed as the change flags.
     */
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        animationFlags: Int,
    ) {
        if (isTraceInProgress()) traceEventStart(
            1524610178,
            animationFlags,
            -1,
            "ru.calvovel.android.reader.readernew.ui.NewAdsReaderScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NewAdsReaderScreen.kt:325)"
        )

        callComposable(composer, 0) {
            // Column stacks its children top to bottom, so the button sits above the bar.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Column content
                if (isFinishButtonVisible.value) {
                    // Because the button is reached only when the state is true, it takes no space
                    // while hidden.
                    FinishReadingButton(onFinishReading)
                }

                // The states and callbacks go to ReaderBottomBar in its parameter order.
                @Suppress("UNCHECKED_CAST")
                ReaderBottomBar(
                    barStateC as State<ProgressState>,
                    barStateD as State<RenderProgressState>,
                    barStateE as State<ToolbarState>,
                    barStateF as State<Boolean>,
                    barStateG as State<Boolean>,
                    barStateH as State<Boolean>,
                    barStateI as State<DraftCommentsButtonState>,
                    onBarPageChange,
                    onBarActionK,
                    onBarActionL,
                    onBarSettingChange,
                    onBarActionN,
                )
            }
        }

        // The end event sits behind the same check as the start, so events pair only while tracing
        // stays active.
        if (isTraceInProgress()) traceEventEnd()
    }
}
