/*
 * Packs several unrelated composable bodies into one Function3: variant picks the body, and p1, p2
 * and p3 are cast to that body's scope, Composer and change flags. Variant 0 returns a tween spec
 * for a Boolean transition. Variant 1 draws a shimmer placeholder, a circle above a rounded bar.
 * Variant 2 shows a confirm-mail layout whose flag flips through a remembered callback. Variants 1
 * and 2 may skip their work when the change flags allow it, while variant 0 computes its spec on
 * every call.
 */
package androidx.compose.material

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.di.callComposable
import app.di.callComposableValue
import ru.calvovel.android.attachmail.presentation.confirm.ui.ConfirmMailCallbacks
import ru.calvovel.android.attachmail.presentation.confirm.ui.ConfirmMailLayout
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.reader.readernew.ui.components.selection.PickerSide
import ru.calvovel.android.shared.homepage.ui.block.list.compose.flashShimmer

// Runs one of several three-argument composable lambdas, chosen by [variant].
class ComposableLambdaDispatcher(@JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val segment = p1 as Transition.Segment<Boolean>
                val composer = p2 as Composer
                val intValue = p3 as Int
                // This variant only computes a value, so it opens a replace group with no skip
                // check.
                composer.startReplaceGroup(297582231)
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventStart(297582231, intValue, -1,
                            "androidx.compose.material.TabTransition.<anonymous> (Tab.kt:271)")
                }
                // Entering true from false gives tween(150, 100): the animation waits 100 ms, then
                // runs for 150 ms and ends at 250 ms. Every other segment, including true to
                // false, runs for 100 ms with no delay.
                val spec: TweenSpec<Float> = if (with(segment) { false isTransitioningTo true })
                    tween(150, 100, LinearEasing)
                else
                    tween(100, 0, LinearEasing)
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
                composer.endReplaceGroup()
                return spec
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Mask 0x11 keeps bits 0 and 4. A masked value of exactly 16 is the only case in
                // which the composer may skip this body.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(301143299, intValue, -1,
                                "ru.calvovel.android.shared.homepage.ui.holders.stories.compose.ComposableSingletons\$StoriesShimmerKt.lambda\$301143299.<anonymous> (StoriesShimmer.kt:34)")
                    }
                    val companion = Modifier.Companion
                    val policy = callComposableValue(composer, 0) { columnMeasurePolicy(Arrangement.Top,
                            Alignment.Companion.Start) }
                    val hashCode = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(companion)
                    val companion1 = ComposeUiNode.Companion
                    val constructor = companion1.Constructor
                    // This is the same node pattern as a Column: it fails without an applier,
                    // creates the node when inserting, and otherwise reuses the existing node.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater<ComposeUiNode>(composer)
                    composer1.set(policy, companion1.SetMeasurePolicy); composer1.set(currentCompositionLocalMap,
                            companion1.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != hashCode) { composer.updateRememberedValue(hashCode); composer.apply(hashCode, companion1.SetCompositeKeyHash) }
                    composer1.set(modifier, companion1.SetModifier)
                    val instance = ColumnScopeInstance
                    // The avatar placeholder is an 88 dp circle. Clip comes first in the chain, so
                    // the shimmer drawn after it stays inside the circle.
                    val modifier1 = companion.clip(CircleShape)
                    val f = 88f
                    callComposable(composer, 0) { Box(modifier1.size(f.dp).flashShimmer(
                            )) }
                    // A 12 dp vertical gap between the circle and the bar, placed through the
                    // column scope.
                    callComposable(composer, 54) { instance.LitresSpacer(12.dp) }
                    // The caption placeholder is a bar as wide as the circle and 14 dp tall. Its
                    // corners are 50 percent, giving a 7 dp radius, so both ends are fully round.
                    callComposable(composer, 0) { Box(companion.clip(
                            RoundedCornerShape(50)).width(f.dp)
                            .height(14.dp).flashShimmer()) }
                    composer.endNode()
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously emitted column and its three children in
                    // place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(2078379269, intValue, -1,
                                "ru.calvovel.android.attachmail.presentation.confirm.ui.ComposableSingletons\$ConfirmMailLayoutKt.lambda\$2078379269.<anonymous> (ConfirmMailLayout.kt:158)")
                    }
                    // Two remembered slots are read in this fixed order. The order must stay the
                    // same on every recomposition, or each read would receive the other slot's
                    // value.
                    var rememberedState = composer.rememberedValue()
                    val companion = Composer.Companion
                    if (rememberedState === companion.Empty) {
                        // The flag starts false and keeps its value across recompositions because
                        // it is stored in the slot table.
                        rememberedState = mutableStateOf(false, structuralEqualityPolicy())
                        composer.updateRememberedValue(rememberedState)
                    }
                    val state = rememberedState as MutableState<Boolean>
                    var rememberedCallbacks = composer.rememberedValue()
                    if (rememberedCallbacks === companion.Empty) {
                        // Only the second callback changes anything: it sets the remembered flag
                        // to true, and because the flag is read during composition below, this
                        // body recomposes with the new value.
                        rememberedCallbacks = ConfirmMailCallbacks({}, { state.value = true }, {})
                        composer.updateRememberedValue(rememberedCallbacks)
                    }
                    val callbacks = rememberedCallbacks as ConfirmMailCallbacks
                    callComposable(composer, 27702) { ConfirmMailLayout("user@mail.example", true, state.value, null,
                            callbacks) }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any variant other than 0, 1 or 2 arrives here. The casts throw
                // ClassCastException on wrong argument types; otherwise the call returns Unit and
                // does nothing else.
                p1 as PickerSide
                p2 as Float
                p3 as Float
                return Unit
            }
        }
    }

}
