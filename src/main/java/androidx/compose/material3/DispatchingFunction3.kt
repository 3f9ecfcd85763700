package androidx.compose.material3

import androidx.compose.foundation.gestures.MergedNumberFunction1
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PlaceOrDrawCaseFunction1
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import app.di.callComposable
import ru.calvovel.android.customdebug.xmltocompose.ArtCellClick
import ru.calvovel.android.feature.pdfreader.ui.sliderColors
import ru.calvovel.android.tiles.viewholder.model.ArtContent

// Shared three-argument lambda; the branch is picked by [a].
class DispatchingFunction3(@JvmField val a: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (a) {
            // Each branch casts the three arguments to its own types, so a wrong [a] fails with
            // ClassCastException.
            0 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The layout takes the measured child's size unchanged, so it neither pads nor
                // clips it.
                val placeable = measurable.measure(constraints)
                scope.layout(
                    placeable.width,
                    placeable.height,
                    rulers = MergedNumberFunction1(2) as RulerScope.() -> Unit,
                    placementBlock = PlaceOrDrawCaseFunction1(placeable, 2) as Placeable.PlacementScope.() -> Unit,
                )
            }
            1 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Bit 0 of [changed] forces execution, and low bits equal to 16 mean nothing
                // changed, so the body may be skipped.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            295722853,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons\$ReaderTopBarKt.lambda\$295722853.<anonymous> (ReaderTopBar.kt:52)"
                        )
                    }
                    // The body emits nothing, so the trace section closes right after it opens.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the slot table in step when the inputs are unchanged.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val state = p1 as SliderState
                val composer = p2 as Composer
                var changed = p3 as Int
                // Bits 1..2 clear mean the caller gave no stability info for the state, so it is
                // compared here: 4 marks changed, 2 marks same.
                if ((changed and 6) == 0) {
                    val stateChanged =
                        if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)
                    changed = changed or (if (stateChanged) 4 else 2)
                }
                // Mask 0x13 folds in bit 4 as well, so 18 means neither the state nor the parent
                // changed.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1755254516,
                            changed,
                            -1,
                            "ru.calvovel.android.feature.pdfreader.ui.ComposableSingletons\$PdfReaderBottomBarKt.lambda\$1755254516.<anonymous> (PdfReaderBottomBar.kt:154)"
                        )
                    }
                    val thumbTrackGapSize = 0.dp
                    callComposable(composer, 0) {
                    val colors = sliderColors()
                    // Default mask 164: enabled, drawTick and trackInsideCornerSize keep their defaults.
                    SliderDefaults.Track(
                        state,
                        Modifier
                            .testTag("PDF_READER_LAYOUT_BOTTOM_BAR_SLIDER_TRACK_TAG")
                            .height(4.dp),
                        colors = colors,
                        drawStopIndicator = null,
                        thumbTrackGapSize = thumbTrackGapSize,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // These casts only check the argument types; this branch has no other effect.
                p1 as ArtContent
                p2 as Int
                p3 as ArtCellClick
                Unit
            }
        }
    }
}
