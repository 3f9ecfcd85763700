/*
 * Dispatches on selector to one of ten unrelated single-argument bodies. Each body casts the
 * captured target and p1 to the types it needs, so a mismatched pair throws ClassCastException.
 * Most branches forward to the target or draw or convert a value. Selector 0 updates a
 * SwipeableState through the floatState helper at the end of the file, which looks up a private
 * field by name by reflection on every call.
 */
package androidx.compose.material

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.EntryProviderScope
import java.lang.reflect.Constructor
import androidx.compose.runtime.MutableFloatState
import ru.calvovel.android.commons.compose.FocusRequestRequestFocusIfNeededAndExpandedLambdaInlinedOnDisposeClosure4x0x1
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderCallbacks
import ru.calvovel.android.quotes.databinding.StoreRandomQuotesBinding
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewHolder
import ru.calvovel.android.subscription.congratulation.navigator.litresSubscriptionPurchaseUpsellDashboardNavGraph

/**
 * Runs one of several single-argument lambda bodies, chosen by [selector], with the captured [target].
 */
class TargetSwitchFunction1(
    val target: Any?, val selector: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val target = target
        val selector = selector
        // Any selector outside 0 to 8 reaches the else branch.
        when (selector) {
            0 -> {
                target as SwipeableState<*>
                var delta = p1 as Float
                // Let's calculate the incoming delta based on how much we are resisting the
                // overflow.
                val newDelta = target.floatState("absoluteOffset").floatValue + delta
                val clampedOffset = newDelta.coerceIn(target.minBound, target.maxBound)
                val forwardPass = newDelta - clampedOffset
                // A null resistance adds nothing, so the offset stays clamped to the bounds.
                val resistance = target.resistance?.computeResistance(forwardPass) ?: 0f
                target.floatState("offsetState").floatValue = clampedOffset + resistance
                target.floatState("overflowState").floatValue = forwardPass

                target.floatState("absoluteOffset").floatValue = newDelta
                return Unit
            }

            1 -> {
                target as Function0<Color>
                var delta = p1 as DrawScope

                with(DefaultTwoRowsTopAppBarOverride) {
                    var color = target.invoke()
                    // The colour is read from the target on each draw and fills the whole draw
                    // area.
                    delta.drawRect(color = color)
                }
                return Unit
            }

            2 -> {
                target as Density
                // p1 is only type-checked; the result depends only on the density. For example, at
                // density 2 the 56 dp height gives 112 px.
                p1 as Float
                val height = 56f
                return target.run { height.dp.toPx() }
            }

            3 -> {
                target as Constructor<*>
                val exception = p1 as Throwable
                val message = exception.message
                // The constructor must take one String argument. The new throwable carries the
                // original message, which may be null, and has the original as its cause.
                val cause = target.newInstance(message) as Throwable
                cause.initCause(exception)
                return cause
            }

            4 -> {
                target as ComposeFeatureNavigator
                val scope = p1 as EntryProviderScope<androidx.navigation3.runtime.NavKey>
                // Registers the upsell dashboard graph in the entry-provider scope passed as p1,
                // using the captured navigator.
                scope.litresSubscriptionPurchaseUpsellDashboardNavGraph(target)

                return Unit
            }

            5 -> {
                p1 as DisposableEffectScope
                val needToRequestFocus = target as MutableState<Boolean>
                // The returned closure is built around the captured state so it can be used when
                // the disposable effect is disposed.
                return FocusRequestRequestFocusIfNeededAndExpandedLambdaInlinedOnDisposeClosure4x0x1(needToRequestFocus)
            }

            6 -> {
                val p1 = p1 as Int
                val target = target as PdfReaderCallbacks
                // Every page change is forwarded with true as the second argument.
                target.onPageChanged.invoke(p1, true)
                return Unit
            }

            7 -> {
                val target = target as MutableLongState
                val delta = p1 as Float
                // The float progress is truncated toward zero when stored, so 3.9 becomes 3 and
                // -3.9 becomes -3.
                return Unit.also { target.longValue = delta.toLong() } // PlayerSeekBarView's onProgressChange
            }

            8 -> {
                val viewHolder = target as QuotesItemViewHolder
                val binding = p1 as StoreRandomQuotesBinding
                binding.randomQuote.cardStackView.apply {
                    // The card stack uses the layout manager owned by the view holder.
                    layoutManager = viewHolder.layoutManager
                }
                return Unit
            }

            else -> {
                target as androidx.compose.foundation.lazy.grid.NotNullSerialDescriptor
                val second = p1 as Int
                // Returns the name of the element at index p1 from the descriptor held in
                // original.
                return target.original.getElementName(second)
            }
        }
    }
}

// A private MutableFloatState of the material SwipeableState (offsetState / overflowState / absoluteOffset), by name.
private fun SwipeableState<*>.floatState(name: String): MutableFloatState =
    SwipeableState::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as MutableFloatState
