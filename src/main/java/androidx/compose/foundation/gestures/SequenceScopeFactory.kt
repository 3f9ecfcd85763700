/*
 * Holds many one-argument bodies that each pair a captured target with the call argument, picked
 * by caseIndex. The target's type depends on the case: a scroll node, a grid span, a slider state,
 * a tooltip scope, a view holder, a navigator, an activity or a callback. Each case casts the
 * target and the argument first, so a mismatched pair throws ClassCastException. Most cases return
 * Unit; cases 1, 5, 7 and 9 return a computed value.
 */
package androidx.compose.foundation.gestures

import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.c_4
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey

import ru.calvovel.android.bookcard.domain.creator.MiniSaleBlockCreator
import ru.calvovel.android.bookcard.navigator.draftChaptersNavGraph
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.viewholder.GenreViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.GenreContent

// Runs one of several one-argument lambda bodies over a captured target, chosen by caseIndex.
class SequenceScopeFactory(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val node = target as ScrollableNode
                // Forwards the new layout coordinates to onFocusBoundsChanged on the node's W.
                node.W.onFocusBoundsChanged(p1 as LayoutCoordinates)
                return Unit
            }
            1 -> {
                val span = target as StaggeredGridItemSpan
                p1 as Int

                // The item index is ignored, so every item gets the same captured span.
                return span
            }
            2 -> {
                val errorMessage = target as String
                (p1 as SemanticsPropertyReceiver).error(errorMessage)
                return Unit
            }
            3 -> {
                val animatable = target as Animatable<*, *>
                val scope = p1 as GraphicsLayerScope
                val progress = (animatable.value as Number).toFloat()
                val numerator = b(scope, progress)
                val denominator = c(scope, progress)
                // The vertical scale is b divided by c at the current progress; a zero denominator
                // falls back to a scale of 1 rather than dividing by zero.
                scope.scaleY = if (denominator == 0f) 1f else numerator / denominator
                scope.transformOrigin = c_4
                return Unit
            }
            4 -> {
                val state = target as RangeSliderState
                val size = p1 as IntSize
                // Stores the measured end-thumb size in the slider state.
                state.endThumbWidth = size.width
                state.endThumbHeight = size.height
                return Unit
            }
            5 -> {
                val tooltipScope = target as TooltipScope
                return tooltipScope.obtainAnchorBounds(p1 as MeasureScope)
            }
            6 -> {
                val brush = target as Brush
                val scope = p1 as DrawScope
                val radius = 12f
                // Converts the 12 dp corner radius to pixels at the scope's density; at density 2
                // this gives 24 px on each axis.
                val radiusX = scope.run { Dp(radius).toPx() }
                val radiusY = scope.run { Dp(radius).toPx() }
                scope.drawRoundRect(brush, cornerRadius = CornerRadius(radiusX, radiusY))
                return Unit
            }
            7 -> {
                val holder = target as GenreViewHolder
                val genreContent = p1 as GenreContent
                // Builds a click event from the genre, the holder's absolute adapter position, and
                // the list name, using an empty string when the name is null.
                return UserEvent.GenreEvent.OnClick(
                    genreContent,
                    holder.absoluteAdapterPosition,
                    holder.listName ?: ""
                )
            }
            8 -> {
                val navigator = target as ComposeFeatureNavigator
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as EntryProviderScope<NavKey>
                scope.draftChaptersNavGraph(navigator)
                return Unit
            }
            9 -> {
                val creator = target as MiniSaleBlockCreator
                val price = p1 as String
                // Fills the price into the localized "from" prefix string, so a price of "199"
                // replaces the format placeholder.
                return creator.resourceProvider.getString(
                    R.string.art_offer_main_action_price_prefix_from,
                    price
                )
            }
            10 -> {
                val activity = target as NewAdsReaderViewActivity
                p1 as OnBackPressedCallback
                // Any back press handled by this callback is passed to the activity's own back
                // handling.
                activity.handleBackPress()
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onAction = target as (Any?) -> Any?
                val enabled = p1 as Boolean
                // Wraps the toggle state in a volume-buttons navigation action and hands it to the
                // captured callback.
                onAction.invoke(SettingsAction.ToggleVolumeButtonsNav(enabled))
                return Unit
            }
        }
    }
}
