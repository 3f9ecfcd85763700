/*
 * Packs several unrelated one-argument callbacks into one class: invoke casts the captured value
 * and the argument to the types that its caseId branch expects, then runs that branch. Case 0
 * forwards a pointer change and its vertical movement to a captured handler, then consumes the
 * change. The other cases set semantics or graphics alpha, finish a range slider, test pane
 * visibility, toggle ads, or drive view models. A captured value or argument of the wrong type
 * throws ClassCastException at the cast, and every caseId from 10 up falls into the last branch.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.adaptive.layout.ExtendedPaneScaffoldPaneScope
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.PaneScaffoldPaneScope
import androidx.compose.material3.adaptive.layout.PaneScaffoldValue
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListScreenHandleReadFreeAdsVisibilityLambdaInlinedOnDisposeClosure0x0x1
import ru.calvovel.android.commons.ui.AdsReadFreeController
import ru.calvovel.android.playerx.services.player.PlayerXService
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewHolder
import ru.calvovel.android.stories.ui.compose.item.StoryItemViewModel
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

/** One-argument callback over a captured value, selected by [caseId]. */
class GestureCallbackFunction(
	val captured: Any?,
	val caseId: Int,
) : Function1<Any?, Any?> {

	/**
	 * Most branches return Unit; cases 1, 4, 6 and 7 instead return the composable lambda, a
	 * Boolean, the effect's result object or the error handler's result.
	 */
	override fun invoke(p1: Any?): Any? {
		return when (caseId) {
			0 -> {
				val function = captured as (PointerInputChange, Float) -> Unit
				val change = p1 as PointerInputChange
				// Passes the vertical component of the pointer movement
				function(change, change.positionChange().y)
				// The change is consumed only after the handler runs, so the handler still sees it
				// unconsumed.
				change.consume()
				Unit
			}
			1 -> {
				val function = captured as Function3<Any?, Any?, Any?, Any?>
				val state = p1 as FlowLayoutOverflowState
				// Wraps the overflow indicator body for this state and the captured content in a
				// tracked composable lambda keyed by a fixed integer.
				composableLambdaInstance(-1176120337, true, androidx.compose.foundation.layout.FlowColumnOverflowIndicatorBody(state, function))
			}
			2 -> {
				val state = captured as RangeSliderState
				// The Boolean is only type-checked; onValueChangeFinished fires whatever its
				// value, and nothing runs when the callback is null.
				p1 as Boolean
				state.onValueChangeFinished?.invoke()
				Unit
			}
			3 -> {
				val description = captured as String
				val receiver = p1 as SemanticsPropertyReceiver
				// The node becomes a traversal group, so accessibility visits its children
				// together under the captured description.
				receiver.isTraversalGroup = true
				receiver.contentDescription = description
				Unit
			}
			4 -> {
				// Returns true when the pane for this scope's role is adapted to anything other
				// than Hidden in the scaffold value.
				val scope: PaneScaffoldPaneScope<*> = captured as ExtendedPaneScaffoldPaneScope<*, *>
				(p1 as PaneScaffoldValue<Any?>)[scope.paneRole] != PaneAdaptedValue.Hidden
			}
			5 -> {
				// The state is read on each invocation, so alpha follows its current value; that
				// value must be a Number and is narrowed to Float.
				val state = captured as State<*>
				(p1 as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
				Unit
			}
			6 -> {
				val controller = captured as AdsReadFreeController?
				p1 as DisposableEffectScope
				// Ads are hidden when the effect starts, which a null controller skips; the
				// returned object, holding the same controller, is the effect's result.
				controller?.setAdsVisibility(false)
				DravaZoListScreenHandleReadFreeAdsVisibilityLambdaInlinedOnDisposeClosure0x0x1(controller)
			}
			7 -> PlayerXService.handleError(captured as PlayerXService, p1 as Throwable)
			8 -> {
				val holder = captured as PreorderArtsSliderViewHolder
				val value = p1 as Boolean
				holder.viewModel.openList(holder.contentBlock, holder.homeTab, value)
				Unit
			}
			9 -> {
				val model = captured as StoryItemViewModel
				// true restarts the story, resetting progress, then elapsed time, then the timer;
				// false only cancels the timer.
				if (p1 as Boolean) {
					model.updateProgress(0f)
					model.elapsedMillis.value = 0L
					model.resetTimer()
				} else {
					model.cancelTimer()
				}
				Unit
			}
			else -> {
				val model = captured as LitresSubscriptionViewModel
				val purchasedTariff = p1 as SubscriptionPlanUiModel
				// The purchased plan and this view model go to execute as one action object, built
				// from case 5 of BoundSwitchingFunction0.
				model.execute(androidx.window.layout.BoundSwitchingFunction0(5, purchasedTariff, model))
				Unit
			}
		}
	}
}
