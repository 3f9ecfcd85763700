/*
 * Wraps one receiver and a case number into a no-argument function, and each call casts the
 * receiver to the type its case expects and runs that one action. Cases 0 to 11 each have their
 * own branch, and any other number falls to the book-list survey branch. Branches run only for
 * their side effect return Unit, while the others return a built value such as a list, an adapter,
 * a DAO, an iterator or Koin parameters. A receiver of the wrong type fails at the cast with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material3.adaptive.layout.DragToResizeState
import androidx.compose.ui.node.requestAutofill

import com.vk.id.internal.di.VKIDDepsProd

import kotlin.collections.listOf

import org.koin.core.parameter.parametersOf

import ru.calvovel.android.book.options.presentation.BookOptionsDialogFragment
import ru.calvovel.android.book.options.presentation.BookOptionsViewModel
import ru.calvovel.android.book.options.presentation.adapters.header.BookOptionsHeaderAdapter
import ru.calvovel.android.book.options.presentation.adapters.item.BookOptionItemAdapter
import ru.calvovel.android.book.options.presentation.adapters.promo.BookOptionEreaderPromoAdapter
import ru.calvovel.android.bookcard.presentation.sorting.SortingTypeAdapterItem
import ru.calvovel.android.bookcard.presentation.sorting.SortingTypeOptionsDialogFragment
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreenCallbacks
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.book.my.MyBooksSectionBookCountDao_Impl
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.subscription.ConfirmChangeSubscriptionPlanArgs
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderCallbacks
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.ui.fragments.booklists.base.BaseBookListFragment
import ru.calvovel.android.ui.fragments.booklists.base.BaseBookListViewModel
import ru.calvovel.android.ui.fragments.booklists.getSourceInternalFromListName

/**
 * target is held untyped and caseIndex is fixed at construction, so one instance repeats the same
 * action on every invoke.
 */
public class CaseDispatchAction(val target: Any?, val caseIndex: Int) : () -> Any? {
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Returns s_2 + b() as a Float, or null in the two cases tested below; for example
                // s_2 = 300, t = 200 and b() = 40 give 340f.
                val node = target as MarqueeModifierNode
                // No animation target when the content fits or focus is required but missing
                if (node.s_2.intValue <= node.t.intValue ||
                    (node.y.value as MarqueeAnimationMode) == MarqueeAnimationMode.WhileFocused &&
                    !(node.u.value as Boolean)
                ) {
                    null
                } else {
                    (node.s_2.intValue + node.b()).toFloat()
                }
            }
            1 -> {
                (target as TextFieldDecoratorModifierNode).requestAutofill()
                // Unit is returned explicitly so that this effect-only branch still yields a value
                // for the Any? result.
                Unit
            }
            2 -> {
                val state = target as DragToResizeState
                // Cycles the state: Expanded goes to Collapsed, Collapsed goes to Default, and
                // Default or any other state goes to Expanded, so three calls starting from
                // Default end at Default again.
                val nextState = when (state.state) {
                    DragToResizeState.State.Expanded -> DragToResizeState.State.Collapsed
                    DragToResizeState.State.Collapsed -> DragToResizeState.State.Default
                    else -> DragToResizeState.State.Expanded
                }
                state.animateTo(nextState)
                Unit
            }
            3 -> {
                val fragment = target as SortingTypeOptionsDialogFragment
                // The choices are built in display order, with the older-first label mapped to
                // ASCENDING and the newest-first label mapped to DESCENDING.
                listOf(
                    SortingTypeAdapterItem(
                        fragment.getString(ru.calvovel.android.strings.R.string.book_card_older_first),
                        ArtsOrderDomain.ASCENDING
                    ),
                    SortingTypeAdapterItem(
                        fragment.getString(ru.calvovel.android.strings.R.string.book_card_reviews_by_newest),
                        ArtsOrderDomain.DESCENDING
                    )
                )
            }
            // Creates a new DAO bound to the given database on every call, and nothing is cached
            // here.
            4 -> MyBooksSectionBookCountDao_Impl(target as AppRoomDatabase_Impl)
            // Views the LongArray as unsigned values and returns an iterator over them, so a
            // stored -1L is read as ULong.MAX_VALUE.
            5 -> (target as LongArray).asULongArray().iterator()
            6 -> VKIDDepsProd.b(target as VKIDDepsProd)
            7 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            8 -> {
                val fragment = target as BookOptionsDialogFragment
                // Adapters are chained onto one builder in a fixed order: the header with the
                // image manager, then the option items bound to the view model, then the e-reader
                // promo, after which build() produces the composite adapter.
                val builder = CompositeAdapter.Builder()
                // Reading value from each delegate resolves that instance here, when the adapter
                // is built.
                val imageManager = fragment.imageManagerDelegate.value as ImageManager
                val headerBuilder = builder.add(BookOptionsHeaderAdapter(imageManager))
                val viewModel = fragment.viewModelDelegate.value as BookOptionsViewModel
                headerBuilder.add(BookOptionItemAdapter(viewModel)).add(BookOptionEreaderPromoAdapter()).build()
            }
            9 -> {
                (target as ArtChaptersScreenCallbacks).onSortingMenuVisibilityChanged.invoke(false)
                Unit
            }
            10 -> {
                (target as PdfReaderCallbacks).onBookClosed.invoke()
                Unit
            }
            // Wraps the args into a Koin parameter holder for an injection that takes them as its
            // parameter.
            11 -> parametersOf(target as ConfirmChangeSubscriptionPlanArgs)
            else -> {
                // Reached for every caseIndex other than 0 through 11, negative numbers included.
                val fragment = target as BaseBookListFragment
                val bookListViewModel: BaseBookListViewModel = fragment.bookListViewModel
                val sourceInternalHistory: SourceInternalHistory? = fragment.sourceInternalHistory
                // The source kept in the fragment's history wins, and when that history or its
                // source is null the source is derived from listName instead.
                val sourceInternal = sourceInternalHistory?.sourceInternal
                    ?: getSourceInternalFromListName(fragment.listName)
                bookListViewModel.openRecommendationSurvey(sourceInternal)
                Unit
            }
        }
    }
}
