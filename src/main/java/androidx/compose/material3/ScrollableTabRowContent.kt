/*
 * Composable body of a scrollable tab row: it remembers a composition-bound coroutine scope,
 * builds a SelectedTabScroller from the scroll state, that scope and a motion-scheme animation
 * spec, and gives a remembered subcompose measure policy to SubcomposeLayout. The policy
 * subcomposes the tabs, sizes them and hands them to TabRowLayoutLambda for placement. The
 * scroller and the policy are rebuilt only on first composition or when one of their inputs
 * reports a change, so recompositions with equal inputs reuse them. The order of rememberedValue
 * and changed calls must be the same on every composition, since each call reads the next slot.
 */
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
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.di.callComposable
import app.di.callComposableValue
import app.di.typed
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

public class ScrollableTabRowContent(
    @JvmField val scrollState: ScrollState,
    @JvmField val edgePadding: Float,
    @JvmField val startContent: Function2<Composer, Int, Unit>?,
    @JvmField val endContent: Function2<Composer, Int, Unit>?,
    @JvmField val indicatorContent: Function3<List<TabPosition>, Composer, Int, Unit>,
    @JvmField val selectedIndex: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The body runs unless the low two bits of the flags equal 2; otherwise the composer may
        // skip and jump to the group end.
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
            if (isTraceInProgress()) traceEventStart(2077251399, changedFlags, -1, "androidx.compose.material3.ScrollableTabRowWithSubcomposeImpl.<anonymous> (TabRow.kt:836)")
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty marks a slot that has never been written, so the coroutine scope is
            // created once and then reused.
            if (rememberedValue === Composer.Empty) {
                rememberedValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(rememberedValue)
            }
            val coroutineScope = rememberedValue as CoroutineScope
            val asFloatPx: FiniteAnimationSpec<Float> = callComposableValue(composer, 0) { MotionSchemeKeyTokens.DefaultSpatial.value<Float>() }
            val currentScrollState = scrollState
            // The non-short-circuit or evaluates both changed calls every time, so each one keeps
            // its slot even when the first already reports a change.
            val placerChanged = composer.changed(currentScrollState) or composer.changed(coroutineScope)
            var rememberedPlacer = composer.rememberedValue()
            // A new SelectedTabScroller is built when the scroll state or coroutine scope changes,
            // so it never keeps a stale state or a cancelled scope.
            if (placerChanged || rememberedPlacer === Composer.Empty) {
                val tabIndicatorPlacer = SelectedTabScroller(currentScrollState, coroutineScope, asFloatPx)
                composer.updateRememberedValue(tabIndicatorPlacer)
                rememberedPlacer = tabIndicatorPlacer
            }
            val indicatorPlacer = rememberedPlacer as SelectedTabScroller
            // The row fills the width, aligns its content to the start, scrolls horizontally and
            // clips what scrolls beyond its bounds.
            val modifierLclickable = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.Companion.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds()
            // The placer is compared with changedInstance, by identity, while the other inputs use
            // changed.
            val changed = composer.changed(edgePadding) or composer.changed(startContent) or composer.changed(endContent) or composer.changed(indicatorContent) or composer.changedInstance(indicatorPlacer) or composer.changed(selectedIndex)
            rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                // startContent is passed in the tabs position and endContent in the divider
                // position.
                val tabRowSubcompose = ScrollableTabRowSubcomposeMeasurePolicy(edgePadding, startContent, endContent, indicatorPlacer, selectedIndex, indicatorContent)
                composer.updateRememberedValue(tabRowSubcompose)
                rememberedValue = tabRowSubcompose
            }
            val measurePolicy = rememberedValue as Function2<SubcomposeMeasureScope, Constraints, MeasureResult>
            callComposable(composer, 0) { SubcomposeLayout(modifierLclickable, measurePolicy) }
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}

// The library's private TabSlots slot ids (TabRow.kt), read from the enum class.
private fun tabRowSlot(name: String): Any = Class.forName("androidx.compose.material3.TabSlots").getField(name).get(null)!!

// The scrollable tab row's measure policy (library ScrollableTabRowWithSubcomposeImpl): tabs get at least the minimum
// tab width and the tallest tab's height, the row is as wide as the tabs plus the edge padding on both sides, and the
// placement (TabRowLayoutLambda) lays out tabs, divider and indicator.
private class ScrollableTabRowSubcomposeMeasurePolicy(
    @JvmField val edgePadding: Float,
    @JvmField val tabs: Function2<Composer, Int, Unit>?,
    @JvmField val divider: Function2<Composer, Int, Unit>?,
    @JvmField val placer: SelectedTabScroller,
    @JvmField val selectedTabIndex: Int,
    @JvmField val indicator: Function3<List<TabPosition>, Composer, Int, Unit>,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    /**
     * Measurement sizes every tab with a shared height before the placement block is built, so
     * TabRowLayoutLambda receives finished placeables and widths.
     */
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = with(scope) {
        val minTabWidth = TabRowDefaults.ScrollableTabRowMinTabWidth.roundToPx()
        // edgePadding is a raw value taken as dp and converted to pixels here.
        val padding = edgePadding.dp.roundToPx()
        // This throws when no tab content was given.
        val tabMeasurables = subcompose(tabRowSlot("Tabs"), tabs!!.typed())
        var layoutHeight = 0
        // The row height is the tallest tab's intrinsic height; with no tabs it stays 0.
        tabMeasurables.forEach { layoutHeight = maxOf(layoutHeight, it.maxIntrinsicHeight(Constraints.Infinity)) }
        // Each tab gets at least the minimum tab width and exactly the row height, while the
        // incoming maximum width is kept.
        val tabConstraints = constraints.copy(minWidth = minTabWidth, minHeight = layoutHeight, maxHeight = layoutHeight)
        val tabPlaceables = ArrayList<Placeable>()
        val tabContentWidths = ArrayList<Dp>()
        tabMeasurables.forEach {
            val placeable = it.measure(tabConstraints)
            // The content width is the smaller of the intrinsic width at the measured height and
            // the measured width, minus HorizontalTextPadding on both sides; a tab measured 90 px
            // wide whose intrinsic width is 60 px starts from 60 px.
            var contentWidth = minOf(it.maxIntrinsicWidth(placeable.height), placeable.width).toDp()
            contentWidth -= HorizontalTextPadding * 2
            tabPlaceables.add(placeable)
            tabContentWidths.add(contentWidth)
        }
        // The width is twice the edge padding plus every tab width; padding 16 px with tabs of 90
        // and 120 px gives 32 + 210 = 242.
        var layoutWidth = padding * 2
        tabPlaceables.forEach { layoutWidth += it.width }
        layout(
            layoutWidth,
            layoutHeight,
            placementBlock = TabRowLayoutLambda(
                padding, tabPlaceables, this, divider!!, placer, selectedTabIndex, tabContentWidths, constraints,
                layoutWidth, layoutHeight, indicator,
            ),
        )
    }
}
