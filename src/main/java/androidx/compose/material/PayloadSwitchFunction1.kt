package androidx.compose.material

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigationevent.NavigationEventTransitionState
import androidx.navigationevent.compose.NavigationEventState
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.homepage.navigation.homepageContentBlocksNavGraph
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoComposables
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder
import ru.calvovel.android.shelves.ShelfEventsListener
import ru.calvovel.android.slider.R
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder

/**
 * Selects one of several single-argument actions by kind and casts payload and p1 to the types
 * that branch uses.
 */
class PayloadSwitchFunction1(
	@JvmField val payload: Any?,
	@JvmField val kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				val description = payload as String
				val semantics = p1 as SemanticsPropertyReceiver
				val iconModifier = Class.forName("androidx.compose.material.IconKt")
				// Gives the element a description and the Image role for accessibility services.
				semantics.contentDescription = description
				semantics.role = Role.Image
				return Unit
			}
			1 -> {
				@Suppress("UNCHECKED_CAST")
				val navigationEventState = payload as NavigationEventState<Any?>
				navigationEventState.transitionState = p1 as NavigationEventTransitionState
				return Unit
			}
			2 -> {
				val holder = payload as BookViewHolder
				val type = p1 as TilesActionType
				// Forwards the tile action to the holder as a user event carrying both the holder
				// and the action type.
				holder.sendUserEvent(androidx.work.impl.model.TileActionClickEventFactory(1, holder, type))
				return Unit
			}
			3 -> {
				val navigator = payload as ComposeFeatureNavigator
				@Suppress("UNCHECKED_CAST")
				val scope = p1 as EntryProviderScope<androidx.navigation3.runtime.NavKey>
				scope.homepageContentBlocksNavGraph(navigator)
				return Unit
			}
			4 -> {
				val viewHolder = payload as SubscriptionPromoSliderViewHolder
				val view = p1 as View
				// If the inflated view has no composeContainer, nothing is set, so the slider
				// stays empty.
				val composeView = view.findViewById<ComposeView>(R.id.composeContainer)
				if (composeView != null) {
					@Suppress("UNCHECKED_CAST")
					composeView.setContent(
						composableLambdaInstance(-367431860, true, SubscriptionPromoComposables(viewHolder, 0))
							as @Composable () -> Unit,
					)
				}
				return Unit
			}
			5 -> {
				val shelf = payload as BookShelf
				(p1 as ShelfEventsListener).onShelfAdded(shelf)
				return Unit
			}
			6 -> {
				val onTextSelectionStart = payload as Function0<*>
				val offset = p1 as Offset
				// The selection offset is not used; any selection start just fires the callback.
				onTextSelectionStart.invoke()
				return Unit
			}
			else -> {
				val descriptor = payload as SerialDescriptor
				val builder = p1 as ClassSerialDescriptorBuilder
				// Adds one element named "value" whose descriptor is built from the wrapped
				// descriptor.
				builder.element("value", androidx.compose.foundation.lazy.grid.NotNullSerialDescriptor(descriptor))
				return Unit
			}
		}
	}
}
