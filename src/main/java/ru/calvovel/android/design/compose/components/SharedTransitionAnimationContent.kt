/*
 * Draws content in a box whose alpha, scale, width and height come from four saveable Animatables,
 * within the surrounding constraints. invoke converts the maximum constraints to pixels and
 * remembers one Animatable per property. It then launches two effects, one keyed on Unit and one
 * keyed on the visibility flag, with the Animatables, pixel bounds and callbacks captured in their
 * closures. A graphics layer applies alpha and scale, the animated width and height size the box,
 * and the content is drawn inside it.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.GraphicsLayerBlock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import app.di.callComposable
import app.di.callComposableValue as composeValue
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.design.compose.extensions.AnimatableSaver

class SharedTransitionAnimationContent(
    val initialAlpha: Float,
    val initialScale: Float,
    val initialSize: Float,
    val onEnterTransition: () -> Unit,
    val durationMillis: Int,
    val targetAnimatable: Animatable<Float, AnimationVector1D>,
    val onEnd: () -> Unit,
    val isVisible: Boolean,
    val onVisibilityChanged: () -> Unit,
    val delayMillis: Int,
    val onCompleted: () -> Unit,
    val content: @Composable BoxScope.() -> Unit
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {

    /**
     * Bits 1 and 2 of changedFlags describe scope; when both are zero the composer compares scope
     * and records 4 for changed or 2 for same.
     */
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changedFlags: Int) {
        var intValue = changedFlags
        if (intValue and 6 == 0) {
            intValue = intValue or if (composer.changed(scope)) 4 else 2
        }
        // The body is skipped only when the masked bits equal 18 and the composer agrees;
        // otherwise it runs again.
        if (composer.shouldExecute(intValue and 19 != 18, intValue and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    427751697,
                    intValue,
                    -1,
                    "ru.calvovel.android.design.compose.components.SharedTransitionAnimationBox.<anonymous> (SharedTransitionAnimationBox.kt:52)"
                )
            }
            // Density is read from the composition, so a density change runs this body again and
            // recomputes the pixel bounds below.
            val density = composer.consume(LocalDensity)
            val widthPx = with(density) { scope.maxWidth.toPx() }
            val heightPx = with(density) { scope.maxHeight.toPx() }
            // One saver instance serves all four Animatables, and rememberSaveable uses it to
            // store and restore each one.
            val saver = AnimatableSaver()
            val inputs0 = arrayOf<Any>()
            val alphaValue = initialAlpha
            val inputs0Changed = composer.changed(alphaValue)
            // Remembered slots are positional: each rememberedValue and updateRememberedValue pair
            // here takes the next slot, so these blocks must run in the same order on every
            // composition.
            var firstFactory = composer.rememberedValue()
            // On first composition the slot still holds Empty, so a factory is built; after that
            // it is rebuilt only when initialAlpha changes.
            if (inputs0Changed || firstFactory == Composer.Companion.Empty) {
                firstFactory = AnimatableFactoryFirst(alphaValue)
                composer.updateRememberedValue(firstFactory)
            }
            val alphaAnimatable = composeValue(composer) {
                // With an empty inputs array the stored Animatable is kept across recompositions
                // and restored through the saver after recreation, so init runs only when nothing
                // is stored yet.
                rememberSaveable(
                    *inputs0,
                    saver = saver,
                    init = firstFactory as () -> Animatable<Float, AnimationVector1D>
                )
            }
            val inputs1 = arrayOf<Any>()
            val scaleValue = initialScale
            val inputs1Changed = composer.changed(scaleValue)
            var secondFactory = composer.rememberedValue()
            if (inputs1Changed || secondFactory == Composer.Companion.Empty) {
                secondFactory = AnimatableFactorySecond(scaleValue)
                composer.updateRememberedValue(secondFactory)
            }
            val scaleAnimatable = composeValue(composer) {
                rememberSaveable(
                    *inputs1,
                    saver = saver,
                    init = secondFactory as () -> Animatable<Float, AnimationVector1D>
                )
            }
            val inputs2 = arrayOf<Any>()
            val sizeValue = initialSize
            val inputs2Changed = composer.changed(sizeValue)
            var thirdFactory = composer.rememberedValue()
            if (inputs2Changed || thirdFactory == Composer.Companion.Empty) {
                thirdFactory = AnimatableFactoryThird(sizeValue)
                composer.updateRememberedValue(thirdFactory)
            }
            val widthAnimatable = composeValue(composer) {
                rememberSaveable(
                    *inputs2,
                    saver = saver,
                    init = thirdFactory as () -> Animatable<Float, AnimationVector1D>
                )
            }
            val inputs3 = arrayOf<Any>()
            val unit = Unit
            // Height is seeded from the same initialSize as width, through AnimatableFactory
            // instead of the numbered factories.
            val heightInputsChanged = composer.changed(sizeValue)
            var fourthFactory = composer.rememberedValue()
            if (heightInputsChanged || fourthFactory == Composer.Companion.Empty) {
                fourthFactory = AnimatableFactory(sizeValue)
                composer.updateRememberedValue(fourthFactory)
            }
            val heightAnimatable = composeValue(composer) {
                rememberSaveable(
                    *inputs3,
                    saver = saver,
                    init = fourthFactory as () -> Animatable<Float, AnimationVector1D>
                )
            }

            // Keyed on Unit, so the enter animation is launched once.
            val onEnter = onEnterTransition
            // The change checks are joined with the non-short-circuit or, so every changed and
            // changedInstance call runs each time and the slots they use stay aligned.
            val effect1Changed = composer.changed(onEnter) or composer.changedInstance(alphaAnimatable)
            val duration = durationMillis
            val leftChanged = effect1Changed or composer.changed(duration)
            val scaleAnim = scaleAnimatable
            val widthAnim = widthAnimatable
            // The pixel bounds are captured too, so a new maxWidth or maxHeight builds a new
            // closure.
            val widthPxValue = widthPx
            val heightAnimatable1 = heightAnimatable
            val heightPxValue = heightPx
            val rightChanged = leftChanged or composer.changedInstance(scaleAnim) or
                composer.changedInstance(widthAnim) or composer.changed(widthPxValue) or
                composer.changedInstance(heightAnimatable1) or composer.changed(heightPxValue)
            val targetAnim = targetAnimatable
            val finalChanged = rightChanged or composer.changedInstance(targetAnim)
            val onEnd0 = onEnd
            val enqueueEffect = finalChanged or composer.changed(onEnd0)
            val cachedEffect1 = composer.rememberedValue()
            // A change in any of the ten captured values stores a new closure, but an effect
            // already launched keeps the closure it started with.
            val effect1 = if (enqueueEffect || cachedEffect1 == Composer.Companion.Empty) {
                SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x1x1(onEnter, alphaAnimatable, duration, scaleAnim, widthAnim, widthPxValue, heightAnimatable1, heightPxValue, targetAnim, onEnd0).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                cachedEffect1
            }
            // The Unit key is static, so the effect is never restarted by its key.
            callComposable(composer, 0) { LaunchedEffect(unit, effect1 as suspend CoroutineScope.() -> Unit) }

            // Keyed on the visibility flag, so it restarts whenever visibility changes; it hides the box once not visible.
            val visible = isVisible
            val visibleChanged = composer.changed(visible)
            val onVisibility = onVisibilityChanged
            val effect1Changed2 = visibleChanged or composer.changed(onVisibility) or
                composer.changedInstance(widthAnimatable) or composer.changed(initialSize)
            val delay = delayMillis
            val effect1Changed3 = effect1Changed2 or composer.changed(delay)
            val heightAnim = heightAnimatable
            val alphaAnim = alphaAnimatable
            val effect1Changed4 = effect1Changed3 or composer.changedInstance(heightAnim) or
                composer.changedInstance(alphaAnim) or composer.changed(alphaValue) or
                composer.changedInstance(scaleAnim) or composer.changed(scaleValue) or
                composer.changedInstance(targetAnim)
            val onCompletedLocal = onCompleted
            val effect1Changed5 = effect1Changed4 or composer.changed(onCompletedLocal)
            val cachedEffect2 = composer.rememberedValue()
            val effect2 = if (effect1Changed5 || cachedEffect2 == Composer.Companion.Empty) {
                // The closure receives !visible, which is true when isVisible is false, together
                // with each Animatable and its initial value.
                SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x2x1(!visible, onVisibility, widthAnimatable, initialSize, delay, heightAnim, alphaAnim, alphaValue, scaleAnim, scaleValue, targetAnim, onCompletedLocal).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                cachedEffect2
            }
            // A closure rebuilt here does take effect on the next visibility change, because the
            // new key relaunches the effect with the closure current at that composition.
            callComposable(composer, 0) { LaunchedEffect(visible, effect2 as suspend CoroutineScope.() -> Unit) }

            val outerModifier = Modifier
            // The layer block is rebuilt only when the alpha or scale Animatable instance changes,
            // not when their values move.
            val graphicsChanged = composer.changedInstance(alphaAnim) or composer.changedInstance(scaleAnim)
            val graphicsBlock = composer.rememberedValue()
            val graphicsLambda = if (graphicsChanged || graphicsBlock == Composer.Companion.Empty) {
                GraphicsLayerBlock(5, alphaAnim, scaleAnim).also { composer.updateRememberedValue(it) }
            } else {
                graphicsBlock
            }
            // Width and height values are read here during composition, so each animation frame of
            // either one runs this body again; at density 2, a width value of 200 px becomes
            // 100.dp.
            val sizedModifier = outerModifier
                .graphicsLayer(graphicsLambda as GraphicsLayerScope.() -> Unit)
                .size(
                    width = with(density) { widthAnimatable.value.toDp() },
                    height = with(density) { heightAnimatable.value.toDp() }
                )
            callComposable(composer, 0) {
                // With propagateMinConstraints false, the content can measure smaller than the
                // box's minimum size.
                Box(modifier = sizedModifier, contentAlignment = Alignment.Companion.TopStart, propagateMinConstraints = false) {
                    // The content receives this box's scope.
                    content()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
