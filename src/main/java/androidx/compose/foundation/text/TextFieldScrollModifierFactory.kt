/*
 * Builds the scrollable modifier for a text field during composition, as a composable lambda that
 * receives the composer and changed flags directly. It remembers ScrollerPositionCaseFunction1 in
 * case 0 as the delta consumer and turns it into a ScrollableState through
 * rememberScrollableState. It then remembers a wrapper state, built by reflection, around that
 * state and the scroller position. Each remembered value is rebuilt only when its inputs change.
 * The modifier allows scrolling only when scrolling is enabled and the content has room to scroll.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Modifier to make text field and decoration box scrollable
 */
internal class TextFieldScrollModifierFactory(
    val scrollerPosition: TextFieldScrollerPosition,
    val enabled: Boolean,
    val overscrollEffect: OverscrollEffect?,
    val interactionSource: MutableInteractionSource?
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        modifierInt: Int
    ): Modifier {
        // The replace group keeps the remembered slots below in stable positions. Every path must
        // reach endReplaceGroup before returning.
        composer.startReplaceGroup(-2137546592)
        if (isTraceInProgress()) {
            traceEventStart(
                -2137546592,
                modifierInt,
                -1,
                "androidx.compose.foundation.text.textFieldScrollable.<anonymous> (TextFieldScroll.kt:76)"
            )
        }
        val isRtl = composer.consume(LocalLayoutDirection) === LayoutDirection.Rtl
        // Reverse direction is false only for horizontal scrolling in a right-to-left layout.
        val cannotScrollBackward =
            !(scrollerPosition.orientation === androidx.compose.foundation.gestures.Orientation.Horizontal && isRtl)
        val positionChanged = composer.changed(scrollerPosition)
        var result = composer.rememberedValue()
        // Composer.Empty marks a slot that has never been written. The consumer is therefore built
        // on first composition and rebuilt whenever the scroller position changes.
        if (positionChanged || result === Composer.Empty) {
            result = ScrollerPositionCaseFunction1(scrollerPosition, 0)
            composer.updateRememberedValue(result)
        }
        // rememberScrollableState runs with this lambda's composer (a composable lambda takes it last).
        val rememberState: @Composable ((Float) -> Float) -> ScrollableState = { rememberScrollableState(it) }
        // The composable lambda is called in its raw form so that the current composer and a
        // changed-flags value of 0 can be passed explicitly.
        val controller = (rememberState as (Any?, Composer, Int) -> ScrollableState).invoke(
            result as (Float) -> Float,
            composer,
            0
        )
        // Using or instead of || makes both changed calls run every time, so each one records its
        // value in its slot on every composition.
        val stateChanged = composer.changed(controller) or composer.changed(scrollerPosition)
        var wrapped = composer.rememberedValue()
        if (stateChanged || wrapped === Composer.Empty) {
            // The served wrapper class has a package-private constructor.
            wrapped = Class.forName("androidx.compose.foundation.text.TextFieldScrollKt\$textFieldScrollable\$2\$wrappedScrollableState\$1\$1")
                .getDeclaredConstructor(ScrollableState::class.java, TextFieldScrollerPosition::class.java)
                .apply { isAccessible = true }.newInstance(controller, scrollerPosition)
            composer.updateRememberedValue(wrapped)
        }
        val scrollableState = wrapped as ScrollableState
        val orientation = scrollerPosition.orientation
        // A maximum of 0 means there is no room to scroll, so scrolling stays disabled even when
        // enabled is true.
        val canScroll = enabled && scrollerPosition.maximum != 0f

        val scrollableModifier = Modifier.scrollable(
            state = scrollableState,
            orientation = orientation,
            overscrollEffect = overscrollEffect,
            enabled = canScroll,
            reverseDirection = cannotScrollBackward,
            interactionSource = interactionSource
        )
        // Closes the trace section opened at the start, but only if tracing is running.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return scrollableModifier
    }
}
