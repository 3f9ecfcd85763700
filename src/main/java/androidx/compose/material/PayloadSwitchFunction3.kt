package androidx.compose.material

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.LocalCurrentScene
import androidx.navigation3.scene.OverlayScene
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import kotlinx.coroutines.flow.StateFlow
import app.compose.screens.ScreenActionLambda
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoActionLambda
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.view.CompactHorizontalBookListView

/**
 * Runs one of several behaviours chosen by kind, and casts payload and the three arguments to the
 * types that branch expects, so a mismatched pairing fails with ClassCastException.
 */
class PayloadSwitchFunction3(
	@JvmField val payload: Any?,
	@JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
	@OptIn(InternalComposeApi::class)
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		when (kind) {
			0 -> {
				val state = payload as State<*>
				val scope = p1 as MeasureScope
				val measurable = p2 as Measurable
				val constraints = p3 as Constraints
				val backdropConstant = BackdropScaffoldKt.a
				// Inverts the state value and clamps it to 0..1. For example, 0.3 gives 0.7 and
				// 1.4 gives 0.
				var fraction = 1 - (state.value as Number).toFloat()
				if (fraction < 0.0f) {
					fraction = 0.0f
				}
				val clampedFraction = if (fraction > 1.0f) 1.0f else fraction
				// The layout always takes the child's measured size; the fraction only affects
				// placement.
				val placeable = measurable.measure(constraints)
				@Suppress("UNCHECKED_CAST")
				return scope.layout(
					placeable.width,
					placeable.height,
					placementBlock = k0_2(placeable, clampedFraction) as (Placeable.PlacementScope) -> Unit,
				)
			}
			1 -> {
				@Suppress("UNCHECKED_CAST")
				val value = payload as MovableContent<Any?>
				val composer = p2 as Composer
				var changed = p3 as Int
				// When the low flag bits are zero, nothing is known yet about whether p1 changed.
				// Bit 8 picks an instance comparison over equals; the result records 4 for changed
				// or 2 for unchanged.
				if ((changed and 6) == 0) {
					changed = changed or (if (if ((changed and 8) == 0) composer.changed(p1) else composer.changedInstance(p1)) 4 else 2)
				}
				// Skips recomposition when the flags say the argument is unchanged and the
				// composer allows skipping.
				if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(
							-1655274392, changed, -1,
							"androidx.compose.runtime.movableContentWithReceiverOf.<anonymous> (MovableContent.kt:172)",
						)
					}
					composer.insertMovableContent(value, p1)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}
			2 -> {
				val navigator = payload as ComposeFeatureNavigator
				val screen = p1 as ComposeScreen.DravaZoList
				val composer = p2 as Composer
				val changed = p3 as Int
				if (isTraceInProgress()) {
					traceEventStart(
						234646735, changed, -1,
						"ru.calvovel.android.dravazo.presentation.navigator.dravaZoListNavGraph.<anonymous> (DravaZoListNavGraph.kt:12)",
					)
				}
				DravaZoListScreen(screen.args, navigator, composer, 0)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
				return Unit
			}
			3 -> {
				val title = payload as String
				val rowScope = p1 as RowScope
				val composer = p2 as Composer
				val changed = p3 as Int
				if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(
							-639802626, changed, -1,
							"ru.calvovel.android.design.compose.components.ConfirmAutoBookmarkView.<anonymous>.<anonymous> (ConfirmAutoBookmarkView.kt:62)",
						)
					}
					val bodyL = LitresTextStyles.bodyL
					Text(
						title, null,
						MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).contentPrimary, null, 0L, null,
						FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyL,
						composer, 1572864, 12582912, 131002,
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}
			4 -> {
				val viewHolder = payload as SubscriptionPromoSliderViewHolder
				val columnScope = p1 as ColumnScope
				val composer = p2 as Composer
				val changed = p3 as Int
				if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(
							82087356, changed, -1,
							"ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionPromoSliderViewHolder.kt:82)",
						)
					}
					val blockState = (viewHolder.blockStateFlow as StateFlow<*>)
						.collectAsStateWithLifecycle(null, null, null, composer, 0, 7)
					// If the block is missing or is not a subscription promo slider, nothing is
					// drawn. The trace is still closed before returning so start and end stay
					// paired.
					val blockModel = blockState.value as BlockViewHolder.BlockUiModel?
					val contentBlock = blockModel?.contentBlock as ContentBlockSubscriptionPromoSlider?
					if (contentBlock == null) {
						if (isTraceInProgress()) {
							traceEventEnd()
						}
						return Unit
					}
					// Content is collected only after the block is known to exist, so the two
					// flows are read in a fixed order.
					val contentState = (viewHolder.contentStateFlow as StateFlow<*>)
						.collectAsStateWithLifecycle(null, null, null, composer, 0, 7)
					// The list position is kept in the block model, so it is read from the block state
					val listModel = blockState.value as BlockViewHolder.BlockUiModel?
					val lazyListState = listModel?.lazyListState ?: LazyListState()
					// If nothing has loaded yet or the list is absent, the block renders empty.
					// The trace stays balanced on this path too.
					val loadedState = contentState.value as BlockLoadedState.SubscriptionPromoSliderLoadedState?
					val artList = loadedState?.artList
					if (artList == null) {
						if (isTraceInProgress()) {
							traceEventEnd()
						}
						return Unit
					}
					val title = contentBlock.title
					// The four remembered callbacks occupy consecutive slots and are read in this
					// order. Reordering or removing one would hand each reader another callback's
					// slot. Each is rebuilt when the view holder instance or the content block
					// changes.
					val firstCallbackInvalid = composer.changedInstance(viewHolder) or composer.changed(contentBlock)
					var firstCallback = composer.rememberedValue()
					if (firstCallbackInvalid || firstCallback === Composer.Empty) {
						firstCallback = ScreenActionLambda(3, viewHolder, contentBlock)
						composer.updateRememberedValue(firstCallback)
					}
					val secondCallbackInvalid = composer.changedInstance(viewHolder) or composer.changed(contentBlock)
					var secondCallback = composer.rememberedValue()
					if (secondCallbackInvalid || secondCallback === Composer.Empty) {
						secondCallback = SubscriptionPromoActionLambda(0, viewHolder, contentBlock)
						composer.updateRememberedValue(secondCallback)
					}
					val thirdCallbackInvalid = composer.changedInstance(viewHolder) or composer.changed(contentBlock)
					var thirdCallback = composer.rememberedValue()
					if (thirdCallbackInvalid || thirdCallback === Composer.Empty) {
						thirdCallback = androidx.room.support.f_2(4, viewHolder, contentBlock)
						composer.updateRememberedValue(thirdCallback)
					}
					val fourthCallbackInvalid = composer.changedInstance(viewHolder) or composer.changed(contentBlock)
					var fourthCallback = composer.rememberedValue()
					if (fourthCallbackInvalid || fourthCallback === Composer.Empty) {
						fourthCallback = androidx.compose.foundation.gestures.BranchActionFunction(9, viewHolder, contentBlock)
						composer.updateRememberedValue(fourthCallback)
					}
					// The remembered values are typed Any?, so they are cast back to the function
					// shapes CompactHorizontalBookListView takes.
					@Suppress("UNCHECKED_CAST")
					CompactHorizontalBookListView(
						null, title, artList,
						firstCallback as () -> Unit,
						secondCallback as (Any?, Any?) -> Unit,
						thirdCallback as (Any?) -> Unit,
						fourthCallback as (Any?) -> Unit,
						lazyListState, composer, 0, 1,
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}
			else -> {
				val scope = payload as SharedTransitionScope
				val entry = p1 as NavEntry<*>
				val composer = p2 as Composer
				var changed = p3 as Int
				// Same change detection as the movable-content branch, but the entry is always
				// compared with changed().
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.changed(entry)) 4 else 2)
				}
				if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
					if (isTraceInProgress()) {
						traceEventStart(
							2108709411, changed, -1,
							"androidx.navigation3.scene.SharedEntryInSceneNavEntryDecorator.<init>.<anonymous> (SharedEntryInSceneNavEntryDecorator.kt:47)",
						)
					}
					val scene = composer.consume(LocalCurrentScene)
					// Only a non-overlay scene wraps the entry in a box with a shared element
					// keyed by entry.contentKey. Overlay scenes and the absent-scene case render
					// the entry unwrapped.
					if (scene != null && scene !is OverlayScene) {
						// The two branches use different replace-group keys, so switching between
						// wrapped and unwrapped content replaces the slots instead of reusing
						// them.
						composer.startReplaceGroup(-1924421295)
						val modifier = with(scope) {
							Modifier.sharedElement(
								scope.rememberSharedContentState(entry.contentKey, composer, 0),
								composer.consume(LocalNavAnimatedContentScope),
							)
						}
						val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
						val hashCode = composer.compositeKeyHashCode.hashCode()
						val localMap = composer.currentCompositionLocalMap
						val materializedModifier = composer.materializeModifier(modifier)
						val companion = ComposeUiNode.Companion
						val constructor = companion.Constructor
						if (composer.applier == null) {
							invalidApplier()
						}
						composer.startReusableNode()
						// A new node is created on first insertion; on recomposition the existing
						// node is reused.
						if (composer.inserting) {
							composer.createNode(constructor)
						} else {
							composer.useNode()
						}
						val nodeComposer = composer
						androidx.compose.animation.MeasurePolicyAndLocalsSetter.c(companion, nodeComposer, policy, nodeComposer, localMap)
						@Suppress("UNCHECKED_CAST")
						Updater<ComposeUiNode>(nodeComposer).set(
							materializedModifier,
							androidx.compose.animation.CompositeKeyHashUpdater.f(companion, nodeComposer, hashCode, nodeComposer)
								as ComposeUiNode.(Modifier) -> Unit,
						)
						// Only the entry's own change bits are passed on to its content.
						entry.Content(composer, changed and 0xe)
						composer.endNode()
						composer.endReplaceGroup()
					} else {
						composer.startReplaceGroup(-1924000656)
						entry.Content(composer, changed and 0xe)
						composer.endReplaceGroup()
					}
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
				return Unit
			}
		}
	}
}
