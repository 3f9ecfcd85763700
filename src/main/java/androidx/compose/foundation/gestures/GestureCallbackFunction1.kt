/*
 * Three constructors each set kind 0, 1 or 2 and spread their captures over primary, secondary,
 * tertiary and threshold; invoke dispatches on kind. Kinds 0 and 1 are per-frame animation
 * callbacks that move a drag or a scroll with the animation, stop it at threshold and cancel it,
 * writing the latest values into caller-shared FloatRefs. Kind 2 fills a lazy list with a header
 * item followed by one item per option. The slot a capture lands in differs by constructor, so
 * invoke's casts must stay in step with the constructors.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.PersistentList
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.recommendationssurvey.presentation.ui.SurveyStepDescription
import app.koin.FreezeSubscriptionModuleDefinition
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep
import ru.calvovel.android.recommendationssurvey.presentation.ui.SurveyGenreOptionsStepSurveyGenreOptionsStepLambdaInlinedItemsDefaultClosure0x0x1
import ru.calvovel.android.recommendationssurvey.presentation.ui.SurveyGenreOptionsStepSurveyGenreOptionsStepLambdaInlinedItemsDefaultClosure0x0x2
import ru.calvovel.android.recommendationssurvey.presentation.ui.SurveyGenreOptionsStepSurveyGenreOptionsStepLambdaInlinedItemsDefaultClosure0x0x3
import ru.calvovel.android.recommendationssurvey.presentation.ui.SurveyGenreOptionsStepSurveyGenreOptionsStepLambdaInlinedItemsDefaultClosure0x0x4
import app.di.typed

class GestureCallbackFunction1 : Function1<Any?, Any?> {
    val kind: Int
    /**
     * For kinds 0 and 1 this is the value the animation is stopped at; for kind 2 it holds
     * itemWidthPx, which is passed to each option item.
     */
    val threshold: Float
    val primary: Any
    val tertiary: Any
    val secondary: Any

    constructor(
        threshold: Float,
        targetOffset: Ref.FloatRef,
        anchoredDeltaScope: AnchoredDragScope,
        lastAnimatedValue: Ref.FloatRef
    ) {
        // Invoke writes each frame's value into primary and its velocity into secondary, so the
        // caller can read both after the animation ends.
        this.kind = 0
        this.threshold = threshold
        this.primary = targetOffset
        this.tertiary = anchoredDeltaScope
        this.secondary = lastAnimatedValue
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val targetOffset = this.primary as Ref.FloatRef
                val dragScope = this.tertiary as AnchoredDragScope
                val lastVelocity = this.secondary as Ref.FloatRef
                val animationScope = p1 as AnimationScope<*, *>
                // The animation has passed the threshold: stop exactly on it and cancel.
                if ((animationScope.value as Number).toFloat() < this.threshold && targetOffset.element > this.threshold
                    || (animationScope.value as Number).toFloat() > this.threshold && targetOffset.element < this.threshold
                ) {
                    // Example: threshold 100, last recorded value 90, frame value 105: the value
                    // has crossed, so coerceToTarget(105, 100) gives 100. A frame that lands
                    // exactly on 100 does not count as a crossing and takes the else branch.
                    val coerced: Float = coerceToTarget((animationScope.value as Number).toFloat(), this.threshold)
                    dragScope.dragTo(coerced, (animationScope.velocity as Number).toFloat())
                    // A NaN velocity is stored as 0 only on this stopping path; the else branch
                    // stores the velocity unchanged.
                    lastVelocity.element = if ((animationScope.velocity as Number).toFloat().isNaN()) 0.0F else (animationScope.velocity as Number).toFloat()
                    targetOffset.element = coerced
                    // The animation is cancelled only after the final drag and both refs are
                    // updated, so the caller sees the clamped end state.
                    animationScope.cancelAnimation()
                } else {
                    dragScope.dragTo((animationScope.value as Number).toFloat(), (animationScope.velocity as Number).toFloat())
                    lastVelocity.element = (animationScope.velocity as Number).toFloat()
                    targetOffset.element = (animationScope.value as Number).toFloat()
                }

                return Unit
            }
            1 -> {
                val currentValue = this.primary as Ref.FloatRef
                val scrollScope = this.secondary as ScrollScope
                val callback = this.tertiary as Function1<*, *>
                val animationScope = p1 as AnimationScope<*, *>
                // Here the test compares magnitudes. Example: threshold -50, frame value -60: 60
                // >= 50, and b(-60, -50) clamps to -50.
                if (abs((animationScope.value as Number).toFloat()) >= abs(this.threshold)) {
                    val target: Float = b((animationScope.value as Number).toFloat(), this.threshold)
                    // scrollBy takes increments, so the delta is measured from the last applied
                    // value kept in currentValue.
                    a(animationScope, scrollScope, callback, target - currentValue.element)
                    // The animation may already have been cancelled inside a; cancelling again and
                    // then storing the target keeps currentValue equal to what was scrolled
                    // toward.
                    animationScope.cancelAnimation()
                    currentValue.element = target
                } else {
                    // Below the threshold, the scroll follows the animation by the step since the
                    // previous frame.
                    a(animationScope, scrollScope, callback, (animationScope.value as Number).toFloat() - currentValue.element)
                    currentValue.element = (animationScope.value as Number).toFloat()
                }

                return Unit
            }
            else -> {
                val options = this.primary as PersistentList<*>
                val step = this.secondary as SurveyStep
                val onClick = this.tertiary as Function1<*, *>
                val scope: LazyListScope = p1 as LazyListScope

                // A header item goes first, so each option index is one behind its lazy-list
                // position.
                // The header is the step's description, as in SurveyArtOptionsGrid (R8 outline c_2(step, 1)).
                scope.item(content = {
                    SurveyStepDescription(
                        title = stringResource(step.title),
                        description = stringResource(step.description),
                    )
                })
                val keyFunction = FreezeSubscriptionModuleDefinition(16)
                val contentTypeFunction = SurveyGenreOptionsStepSurveyGenreOptionsStepLambdaInlinedItemsDefaultClosure0x0x1
                // The option count is options.size, and the content lambda gets the options, the
                // stored itemWidthPx and onClick. Because the header item precedes them, the item
                // indices are shifted by one.
                scope.items(
                    options.size,
                    SurveyGenreOptionsStepSurveyGenreOptionsStepLambdaInlinedItemsDefaultClosure0x0x2(keyFunction, options),
                    SurveyGenreOptionsStepSurveyGenreOptionsStepLambdaInlinedItemsDefaultClosure0x0x3(contentTypeFunction, options),
                    composableLambdaInstance(802480018, true, SurveyGenreOptionsStepSurveyGenreOptionsStepLambdaInlinedItemsDefaultClosure0x0x4(options, this.threshold, onClick)).typed()
                )
                return Unit
            }
        }
    }

    /**
     * Unlike kind 0, secondary receives the ScrollScope here and tertiary the per-step callback.
     */
    constructor(
        threshold: Float,
        currentValue: Ref.FloatRef,
        density: ScrollScope,
        onAnimationStateChange: Function1<*, *>,
    ) {
        this.kind = 1
        this.threshold = threshold
        this.primary = currentValue
        this.secondary = density
        this.tertiary = onAnimationStateChange
    }

    /**
     * itemWidthPx goes into threshold, because the class has only one Float field.
     */
    constructor(options: PersistentList<*>,
                selectedGenres: SurveyStep,
                itemWidthPx: Float,
                onClick: Function1<*, *>) {
        this.kind = 2
        this.primary = options
        this.secondary = selectedGenres
        this.threshold = itemWidthPx
        this.tertiary = onClick
    }
}

/** Private copy of the library's private coerceToTarget: clamps [value] at [target] on target's side of zero. */
private fun coerceToTarget(value: Float, target: Float): Float {
    // A zero target returns 0 whatever the value, so the drag snaps onto zero.
    if (target == 0f) return 0f
    // Example: target 100 turns value 120 into 100 and keeps 80; target -50 turns -70 into -50 and
    // keeps -30.
    return if (target > 0) value.coerceAtMost(target) else value.coerceAtLeast(target)
}

/** The snapping fling's coerceToTarget (same body as [coerceToTarget]). */
private fun b(value: Float, target: Float): Float = coerceToTarget(value, target)

/**
 * Private copy of SnapFlingBehavior's local consumeDelta: scrolls by [delta], reports the consumed
 * amount, and cancels the animation when the scroll is cancelled or does not consume the delta.
 */
@Suppress("UNCHECKED_CAST")
private fun a(animationScope: AnimationScope<*, *>, scrollScope: ScrollScope, onAnimationStep: Function1<*, *>, delta: Float) {
    // If scrollBy throws CancellationException, the exception is swallowed and consumed stays 0.
    // The callback then gets 0, and the check below cancels again for any delta over 0.5.
    var consumed = 0f
    try {
        consumed = scrollScope.scrollBy(delta)
    } catch (ex: CancellationException) {
        animationScope.cancelAnimation()
    }
    (onAnimationStep as (Float) -> Unit).invoke(consumed)
    // A 0.5 pixel tolerance: with delta 10, consumed 9.8 keeps the animation going, while consumed
    // 4 leaves 6 unconsumed and stops it.
    if (abs(delta - consumed) > 0.5f) {
        animationScope.cancelAnimation()
    }
}
