/*
 * Shows exclusive books in a tile grid with a header row at the top that the view model builds.
 * The view model is created from the fragment's arguments (an ArtListUrlData) plus the navigator,
 * so those arguments must be set before the view model is first used. Once the view exists, the
 * grid gives header rows the full width, and view-model events either recheck the header or open
 * the prolong dialog. verifyItems keeps the header at position 0 of the composite adapter's list
 * and resubmits the list only when it changed.
 */
package ru.calvovel.android.abonementexclusives.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.belverex.fragments.subscription.BelverexFragment
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.di.scopeInject
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.viewholder.ext.setupForTiles
import ru.calvovel.android.ui.fragments.booklists.base.foundation.BaseBookListFoundationFragment

class BelverexBookListFragment : BaseBookListFoundationFragment<BookInfoDomain>() {

    companion object {
        const val EXCLUSIVES_LIST_NAME = "exclusives_list"

        const val ART_LIST_URL_DATA = "art_list_url_data"

        /**
         * Uses the typed getParcelable on API 33 and above and the deprecated untyped one below.
         * It throws IllegalStateException when the arguments are null or hold no
         * ART_LIST_URL_DATA.
         */
        private fun BelverexBookListFragment.buildParameters(): ParametersHolder {
            val args = arguments
            if (args != null) {
                val data = if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelable(ART_LIST_URL_DATA, ArtListUrlData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>(ART_LIST_URL_DATA) as ArtListUrlData?
                }
                if (data != null) {
                    // The view model receives the data first and the navigator second, and
                    // navigatorLazy.value resolves the navigator at this point.
                    return parametersOf(data, navigatorLazy.value)
                }
            }
            throw IllegalStateException("Missed art_list_url_data argument!")
        }
    }

    // The navigator is resolved from the Koin scope bound to the hosting activity, under the activity's class name as
    // BaseActivity loads its modules (scopeInject)
    private val navigatorLazy: Lazy<BelverexNavigator> = scopeInject()

    /**
     * The view model is built on first access, so buildParameters runs then and not when the
     * fragment is constructed.
     */
    private val viewModel: BelverexBookListViewModel by viewModel { buildParameters() }

    override val listName = EXCLUSIVES_LIST_NAME

    /**
     * Adds the header delegate to the base builder so the adapter can render header items.
     */
    override fun getDefaultAdapterBuilder() = super.getDefaultAdapterBuilder()
        .add(BelverexExclusiveListHeaderDelegateAdapter(viewModel))

    override val bookListViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mRecyclerView.setupForTiles(requireContext(), spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = mRecyclerView.adapter?.getItemViewType(position)
                return when (viewType) {
                    // Header rows are matched by the class hash code of
                    // BelverexExclusivesHeaderAdapterItem and span the full row width. Every
                    // other row takes one span.
                    BelverexExclusivesHeaderAdapterItem::class.java.hashCode() -> {
                        resources.getInteger(R.integer.tiles_list_layout_max_span)
                    }
                    else -> 1
                }
            }
        })

        // UpdateHeader reruns verifyItems. ShowPrologOnWebsiteDialog opens the prolong dialog with
        // a click handler bound to this fragment.
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {event ->
            when (event) {
                is BelverexExclusivesEvent.UpdateHeader -> verifyItems()

                is BelverexExclusivesEvent.ShowPrologOnWebsiteDialog -> BelverexFragment.showProlongDialog(
                    requireContext(),
                    ProlongOnWebClickHandler(this)
                )
            }
        }
    }

    override fun verifyItems() {
        val items = (booksAdapter as CompositeAdapter).currentList.toMutableList()
        val newItems = mutableListOf<DelegateAdapterItem>()

        val header = viewModel.createHeaderItem()

        // Nothing changes when the adapter list is empty or the view model returns no header, so
        // any header already shown stays in place.
        if (items.isEmpty() || header == null) return

        // A list without a header gets one prepended, so [A, B] becomes [H, A, B]. A different
        // header is replaced in place, so [H1, A] becomes [H2, A]. An equal header leaves the list
        // unchanged.
        if (items.firstOrNull() !is BelverexExclusivesHeaderAdapterItem) {
            newItems.add(header)
        } else if (items.firstOrNull() is BelverexExclusivesHeaderAdapterItem && items.firstOrNull() != header) {
            items[0] = header
        }
        newItems.addAll(items)

        // Submitting only on a change skips a needless diff and scroll. After a submit the list
        // scrolls to position 0 so the header is visible.
        if (newItems != (booksAdapter as CompositeAdapter).currentList) {
            (booksAdapter as CompositeAdapter).submitList(newItems) { mRecyclerView.scrollToPosition(0) }
        }
    }
}
