package androidx.compose.material3

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayoutKt
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

public class cn_2(
    @JvmField val scrollState: ScrollState,
    @JvmField val edgePadding: Float,
    @JvmField val startContent: Function2<Composer, Int, Unit>?,
    @JvmField val endContent: Function2<Composer, Int, Unit>?,
    @JvmField val indicatorContent: Function3<List<TabPosition>, Composer, Int, Unit>,
    @JvmField val selectedIndex: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The low two bits of the changed flags say whether inputs may have changed. When nothing
        // changed, the group is skipped instead of run again.
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
            // Paired with traceEventEnd below. Both run only while a trace is being recorded.
            if (isTraceInProgress()) traceEventStart(2077251399, changedFlags, -1, "androidx.compose.material3.ScrollableTabRowWithSubcomposeImpl.<anonymous> (TabRow.kt:836)")
            // The coroutine scope is created once and kept across recompositions. It is tied to
            // this composition and cancelled when the composition leaves.
            var rememberedValue = composer.rememberedValue()
            if (rememberedValue === Composer.Empty) {
                rememberedValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(rememberedValue)
            }
            val coroutineScope = rememberedValue as CoroutineScope
            // The animation spec is read on every pass, so changes to the motion scheme reach a
            // new placer only when one is built.
            val asFloatPx: FiniteAnimationSpec<Float> = MotionSchemeKt.value(MotionSchemeKeyTokens.DefaultSpatial, composer, 6)
            val currentScrollState = scrollState
            // The placer is rebuilt only when the scroll state or scope changes. It holds both of
            // them, so a stale pair would drive the wrong scroll.
            val placerChanged = composer.changed(currentScrollState) or composer.changed(coroutineScope)
            var rememberedPlacer = composer.rememberedValue()
            if (placerChanged || rememberedPlacer === Composer.Empty) {
                val tabIndicatorPlacer = vg_2(currentScrollState, coroutineScope, asFloatPx)
                composer.updateRememberedValue(tabIndicatorPlacer)
                rememberedPlacer = tabIndicatorPlacer
            }
            val indicatorPlacer = rememberedPlacer as vg_2
            // horizontalScroll comes before clipToBounds, so tabs scrolled past the edges are
            // clipped to the row.
            val modifierLclickable = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.Companion.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds()
            // The measure policy is rebuilt when any input it captures changes. The placer is
            // compared by instance, so a new placer always triggers a rebuild.
            val changed = composer.changed(edgePadding) or composer.changed(startContent) or composer.changed(endContent) or composer.changed(indicatorContent) or composer.changedInstance(indicatorPlacer) or composer.changed(selectedIndex)
            rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                val tabRowSubcompose = zm(edgePadding, startContent, endContent, indicatorPlacer, selectedIndex, indicatorContent)
                composer.updateRememberedValue(tabRowSubcompose)
                rememberedValue = tabRowSubcompose
            }
            // Subcomposition lets the tabs be measured before the indicator is composed with their
            // positions.
            SubcomposeLayoutKt.SubcomposeLayout(modifierLclickable, rememberedValue as Function2<SubcomposeMeasureScope, Constraints, MeasureResult>, composer, 0, 0)
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
