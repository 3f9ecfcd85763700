/*
 * Composes the expanded sequence app bar as a composable lambda object. It caps the header's
 * height at the animated height, never lower than minHeight. It attaches a drag handler built from
 * onTap and gives SequenceAppBarHeader a remembered height tracker as its layout callback. The
 * tracker is built from minHeight, sendNonFatalUseCase, the header state and the shared
 * expandedState.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState

class SequenceExpandedAppBarContent(
    private val minHeight: Float,
    private val heightState: State<Dp>,
    private val onTap: (Float) -> Unit,
    private val headerState: SequenceHeaderUiState,
    private val callbacks: SequenceCallbacks,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val expandedState: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    @Suppress("LongMethod")
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The body runs only when the changed flags or the composer call for it; otherwise the
        // whole group is skipped and the previous output is kept.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // The trace start and end bracket the body only while a trace is recording.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1034005009,
                    changed,
                    -1,
                    "ru.calvovel.android.sequence.ui.components.SequenceExpandedAppBar.<anonymous> (SequenceExpandedAppBar.kt:53)"
                )
            }
            // Reading heightState here makes this lambda recompose whenever the height changes.
            // minHeight is read as dp, so a height of 40.dp with minHeight 56f becomes 56.dp.
            val animatedHeight = heightState.value.coerceAtLeast(this.minHeight.dp)
            Box(
                modifier = Modifier
                    .heightIn(max = animatedHeight)
            ) {
                // The handler is remembered per onTap, so recompositions with the same callback
                // reuse one instance.
                val gestureModifier = Modifier.pointerInput(
                    Unit,
                    remember(onTap) { VerticalDragHandler(onTap) }
                )

                // Keyed only on the use case and header state, so a new expandedState instance
                // alone does not rebuild the tracker.
                val headerHeightTracker =
                    remember(sendNonFatalUseCase, headerState) {
                        HeaderHeightTracker(
                            minHeight,
                            sendNonFatalUseCase,
                            headerState,
                            expandedState
                        )
                    }
                SequenceAppBarHeader(
                    modifier = gestureModifier,
                    data = headerState,
                    callbacks = callbacks,
                    onLayoutChanged = headerHeightTracker,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
