/*
 * Composable body for a BoxWithConstraints that draws a LazyColumn which can be zoomed and panned.
 * It reads the box's maximum width and height and keeps derived states for the x and y offset
 * bounds, which are rebuilt when the scale value or that size changes. It also remembers one
 * composition-bound coroutine scope and passes it, the bounds, the scale and offset states and the
 * list state to a pointer-input gesture collector. Slots are read in a fixed order (x bound, y
 * bound, scope, list content) because the composer hands back remembered values by position, so
 * reordering them would mix up the values.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.coroutines.EmptyCoroutineContext

/**
 * scaleState and offsetState are read here for drawing and are also handed to the gesture
 * collector; parentChanged carries the enclosing call's changed flags.
 */
class ZoomableLazyColumnContent(
    private val listState: LazyListState,
    private val contentPadding: PaddingValues,
    private val verticalArrangement: Arrangement.Vertical,
    private val onScrolled: LazyListScope.() -> Unit,
    private val parentChanged: Int,
    private val scaleState: MutableState<Float>,
    private val offsetState: MutableState<Offset>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(
        boxScope: BoxWithConstraintsScope,
        composer: Composer,
        changedParams: Int,
    ) {
        var stacked: Int = changedParams
        // Mask 14 covers the flag bits for boxScope; when they are zero nothing is known yet, so
        // the composer is asked and 4 (changed) or 2 (same) is set.
        if (changedParams and 14 == 0) {
            stacked = stacked or (if (composer.changed(boxScope)) 4 else 2)
        }
        // Skip recomposition when the scope is unchanged and the composer allows skipping
        if (stacked and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace markers surround the body only while a trace is active, and the traceEventEnd
            // call at the end closes this one.
            if (isTraceInProgress()) {
                traceEventStart(606402106, changedParams, -1, "sid.sdk.pdf.presentation.ZoomableLazyColumn.<anonymous> (PDFViewer.kt:232)")
            }

            val maxWidth = boxScope.constraints.maxWidth.toFloat()
            val maxHeight = boxScope.constraints.maxHeight.toFloat()
            val scale = ShimmerComposables.sidShimmerListHeaderItem(scaleState)

            // The bitwise or runs both changed calls, so each records its new value and keeps slot
            // order; either a new scale result or a new width rebuilds the x bound.
            val minOnlyOffsets = composer.changed(scale as Any?) or composer.changed(maxWidth as Any?)
            var maxOffsetX = composer.rememberedValue()
            // Composer.Empty marks the first composition, so the derived state is created and
            // stored in this slot.
            if (minOnlyOffsets || maxOffsetX == Composer.Empty) {
                maxOffsetX = derivedStateOf(ZoomBoundsState(maxWidth, scaleState))
                composer.updateRememberedValue(maxOffsetX)
            }
            val maxOffsetX2 = maxOffsetX as State<Float>

            val scaleForHeight = ShimmerComposables.sidShimmerListHeaderItem(scaleState)
            // Same rule for the y bound, keyed on the scale result and the maximum height instead
            // of the width.
            val minOnlyOffsets2 = composer.changed(scaleForHeight as Any?) or composer.changed(maxHeight as Any?)
            var maxOffsetY = composer.rememberedValue()
            if (minOnlyOffsets2 || maxOffsetY == Composer.Empty) {
                maxOffsetY = derivedStateOf(SpacingOffsetLambda(maxHeight, scaleState))
                composer.updateRememberedValue(maxOffsetY)
            }
            val maxOffsetY2 = maxOffsetY as State<Float>

            var scopeCanceller = composer.rememberedValue()
            // The scope is created only once; the canceller wrapper lets the runtime cancel it
            // when this call leaves the composition.
            if (scopeCanceller == Composer.Empty) {
                val newScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                scopeCanceller = CompositionScopedCoroutineScopeCanceller(newScope)
                composer.updateRememberedValue(scopeCanceller)
            }
            val scope = (scopeCanceller as CompositionScopedCoroutineScopeCanceller).coroutineScope

            // Both scale axes read the same state, so zoom stays uniform, and the translation
            // follows offsetState.
            val baseModifier = Modifier
                .graphicsLayer(
                    scaleX = ShimmerComposables.sidShimmerListHeaderItem(scaleState),
                    scaleY = ShimmerComposables.sidShimmerListHeaderItem(scaleState),
                    translationX = offsetState.value.x,
                    translationY = offsetState.value.y
                )
                .pointerInput(Unit, TransformGestureCollector(scope, scaleState, offsetState, maxOffsetX2, maxOffsetY2, this@ZoomableLazyColumnContent.listState, null))

            // The content wrapper is rebuilt only when onScrolled changes, so LazyColumn otherwise
            // receives the same lambda instance.
            val content = composer.changed(onScrolled)
            var lazyListContent = composer.rememberedValue()
            if (content || lazyListContent == Composer.Empty) {
                lazyListContent = LazyColumnContent(onScrolled)
                composer.updateRememberedValue(lazyListContent)
            }
            val invoke = lazyListContent as LazyListScope.() -> Unit

            // Forwards the parent's changed flags for state and arrangement; mask 232 keeps the remaining defaults
            LazyColumn(
                baseModifier,
                this@ZoomableLazyColumnContent.listState,
                this@ZoomableLazyColumnContent.contentPadding,
                false,
                this@ZoomableLazyColumnContent.verticalArrangement,
                null,
                null,
                false,
                invoke,
                composer,
                (parentChanged shl 3 and 0x380) or (parentChanged shl 6 and 0xe000),
                232,
            )
            // Closes the trace section opened at the start of the body.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
