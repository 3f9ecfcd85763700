/*
 * Dispatches on the integer a to one of ten unrelated lambda bodies, each casting the captured
 * value b and the single argument p1 to the types that case expects. Cases 0 and 8 build
 * composable content, case 1 computes a drawer offset, cases 2 and 4 return a Boolean, and case 6
 * builds a playback speed item. Cases 3, 5, 7 and the final branch only cause side effects and
 * return Unit. The pairing of a and b is fixed at construction, and a b of the wrong type for its
 * case fails with ClassCastException when invoked.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.text.contextmenu.internal.r
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.adaptive.layout.ExtendedPaneScaffoldPaneScope
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.PaneScaffoldPaneScope
import androidx.compose.material3.adaptive.layout.PaneScaffoldValue
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import ru.calvovel.android.homepage.ui.HomepageFragment
import ru.calvovel.android.homepage.ui.model.HomepageSection
import ru.calvovel.android.playerx.ui.player.compose.components.createPlaybackSpeedItem
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewHolder
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.slider.databinding.StoreMainTabExtendedBookListPreorderBinding
import ru.calvovel.android.stories.ui.compose.item.StoryItemViewModel
import app.di.typed

/**
 * a selects the branch in invoke and b is the value that branch casts and uses; any a outside 0..8
 * falls into the story timer branch.
 */
class CapturedArgumentFunction1(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (a) {
            0 -> {
                val content = b as Function3<Any?, Any?, Any?, Any?>
                val state = p1 as FlowLayoutOverflowState
                // The second argument marks the lambda as tracked, so it is built around the
                // overflow state passed in and the captured three-argument content.
                composableLambdaInstance(-892739916, true, j1_2(0, state, content))
            }
            1 -> {
                val state = b as DrawerState
                val density = p1 as Density
                // For example, if MaximumDrawerWidth converts to 720 px, a closed drawer with a
                // NaN offset is placed at x = -720 and y is always 0.
                val currentOffset = state.currentOffset
                // Horizontal offset of the drawer; falls back to fully open or fully hidden when the offset is unknown
                IntOffset(
                    if (!currentOffset.isNaN()) currentOffset.roundToInt()
                    else if (state.isOpen) 0
                    else -density.roundToPx(DrawerDefaults.MaximumDrawerWidth),
                    0,
                )
            }
            2 -> {
                val scope: PaneScaffoldPaneScope<Any> = b as ExtendedPaneScaffoldPaneScope<Any, *>
                (p1 as PaneScaffoldValue<Any>)[scope.paneRole] != PaneAdaptedValue.Hidden
            }
            3 -> {
                // The state value is read as a Number, so an Int or a Float state works; any other
                // value type throws.
                val state = b as State<*>
                (p1 as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
                Unit
            }
            4 -> LibraryManager.isSameLibraryBookTest(b as BookInfoDomain, p1 as MyBookInfo)
            5 -> {
                val fragment = b as HomepageFragment
                val section = p1 as HomepageSection
                fragment.viewModel.onSectionClick(section)
                Unit
            }
            // The arguments are reordered: the Float argument goes first and the captured set
            // second.
            6 -> createPlaybackSpeedItem(p1 as Float, b as Set<*>)
            7 -> {
                val holder = b as GenreViewHolder
                val expanded = p1 as Boolean
                // The expanded flag is forwarded with the holder's own homeTab and contentBlock.
                holder.viewModel.openMoreGenre(holder.homeTab, holder.contentBlock, expanded)
                Unit
            }
            8 -> {
                val holder = b as PreorderArtsSliderViewHolder
                val binding = p1 as StoreMainTabExtendedBookListPreorderBinding
                // Each call replaces the compose content of the binding's view with a new lambda
                // over the holder.
                binding.cvSoonInSalesContent.setContent(
                    composableLambdaInstance(-1863314747, true, r(holder, 5)).typed()
                )
                Unit
            }
            else -> {
                val model = b as StoryItemViewModel
                // true restarts the story timer through resetTimer and false cancels it; a
                // non-Boolean argument throws.
                if (p1 as Boolean) {
                    model.resetTimer()
                } else {
                    model.cancelTimer()
                }
                Unit
            }
        }
}
