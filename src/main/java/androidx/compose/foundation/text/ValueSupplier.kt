/*
 * Produces a value on demand for one of thirteen cases chosen by type, casting v to the type that
 * case expects. The cases cover selection ids and flags, date picker and search bar values, Koin
 * parameter sets, adapters for book and selection lists, an animation clock's longest duration and
 * a pager padding adjustment. Any type outside 0 to 11 is treated as the sequence header case. The
 * result type differs per case, and a mismatch between type and v fails at the first cast.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.bookcard.presentation.ui.otherversions.OtherBookVersionsFragment
import ru.calvovel.android.bookcard.presentation.ui.recycler.bookshimmer.BookShimmerAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.simpletextrow.SimpleTextRowAdapter
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.collections.ui.selections.fragment.AllSelectionsFragment
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.Selection2Audio1TextAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.Selection2Text1AudioAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.Selection3AudioAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.Selection3TextAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.SelectionTypeOverlayAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.SelectionTypeRotateAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.SelectionTypeScaleAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.shared.homepage.domain.models.ContentLocalBlockDraftInfo
import ru.calvovel.android.tiles.presentation.TilesAdapterDelegate
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceHeaderFragment
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.AddBookToBookListFragment

// Shared no-argument supplier; type selects which body runs against v.
class ValueSupplier(
    val v: Any,
    val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when(type) {
        0 -> {
            v as SelectionRegistrar
            v.nextSelectableId()
        }
        1 -> {
            v as CoreTextFieldSemanticsModifierNode
            // Enters selection mode on x and then reports true as the result.
            v.x.enterSelectionMode()
            true
        }
        2 -> {
            v as SelectionManager
            v.b()
        }
        3 -> {
            v as DatePickerColors
            v.y
        }
        4 -> {
            v as SearchBarState
            // Only a value of exactly 0f counts as collapsed; any other value, even 0.01f, maps to
            // expanded.
            if (v.a.value == 0f) SearchBarValue.Collapsed else SearchBarValue.Expanded
        }
        5 -> {
            v as AddBookToBookListFragment
            // Bundle.getLong yields 0 when the key is absent, and requireArguments throws if the
            // fragment has no arguments.
            parametersOf(v.requireArguments().getLong("arg_key_book_id"))
        }
        6 -> {
            v as PreviewAnimationClock
            val max0 = v.d()
                .mapNotNull { it -> it.getMaxDuration() }.maxOrNull() ?: 0L
            val max1 = v.e.values.map { transition ->
                transition.getMaxDurationPerIteration()
            }.maxOrNull() ?: 0L
            // For example, a longest clock duration of 300 and a longest per-iteration duration of
            // 500 return 500.
            maxOf(max0, max1)
        }
        7 -> {
            v as OtherBookVersionsFragment
            val viewModel = v.viewModel
            val source = SourceInternal.BookCard()
            // A new adapter is built on each call, combining tile, text row and shimmer delegates;
            // the tile delegate gets the view model and a BookCard source.
            val compositeAdapter = CompositeAdapter.Builder()
                .add(TilesAdapterDelegate(viewModel, source))
                .add(SimpleTextRowAdapter())
                .add(BookShimmerAdapter())
                .build()

            compositeAdapter
        }
        8 -> {
            v as SectionUiModel.Arts
            // Passes the section's current state back to its own change callback.
            v.onChangeState(v.state)
            Unit
        }
        9 -> {
            v as AllSelectionsFragment
            // A new adapter is built on each call, and all seven selection adapters receive the
            // same view model, true flag and image manager, in this order.
            CompositeAdapter.Builder()
                .add(
                    Selection3TextAdapter(
                        v.viewModel,
                        true,
                        v.imageManager
                    )
                )
                .add(
                    Selection2Text1AudioAdapter(
                        v.viewModel,
                        true,
                        v.imageManager
                    )
                )
                .add(
                    Selection2Audio1TextAdapter(
                        v.viewModel,
                        true,
                        v.imageManager
                    )
                )
                .add(
                    Selection3AudioAdapter(
                        v.viewModel,
                        true,
                        v.imageManager
                    )
                )
                .add(
                    SelectionTypeOverlayAdapter(
                        v.viewModel,
                        true,
                        v.imageManager
                    )
                )
                .add(
                    SelectionTypeRotateAdapter(
                        v.viewModel,
                        true,
                        v.imageManager
                    )
                )
                .add(
                    SelectionTypeScaleAdapter(
                        v.viewModel,
                        true,
                        v.imageManager
                    )
                )
                .build()
        }
        10 -> {
            v as NewAdsReaderViewActivity
            parametersOf(v.readerBook2)
        }
        11 -> {
            v as ContentLocalBlockDraftInfo
            parametersOf(v.artId)
        }
        else -> {
            v as SequenceHeaderFragment
            // Padding is applied only while the fragment is added and the bottom padding is still
            // 0, so later calls leave an already set padding alone.
            if (v.isAdded && v.pager.paddingBottom == 0) {
                // The new bottom padding is the button container height minus the shadow
                // dimension, truncated toward zero: 120 minus 8.5 gives 111.
                v.pager.setPadding(
                    v.pager.paddingLeft,
                    v.pager.paddingTop,
                    v.pager.paddingRight,
                    (v.stickyButtonContainer.height - v.resources.getDimension(ru.calvovel.android.audio.R.dimen.bottom_button_container_shadow_height)).toInt())
            }
            null
        }
    }
}
