/*
 * Shows the editors' choice book list on top of the shared book list fragment and puts a banner
 * row above the books. The banner adapter is added to the base adapter builder, and the grid gives
 * that row the full width. When the view model reports loaded banners, verifyItems places the
 * banner item first in the composite adapter's list and scrolls back to the top.
 */
package ru.calvovel.android.ui.fragments.editorschoice

import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.audio.R
import ru.calvovel.android.banner.BannerActionsListener
import ru.calvovel.android.banner.ui.BannerDelegateAdapter
import ru.calvovel.android.banner.ui.BannerDelegateAdapterItem
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.viewholder.ext.setupForTiles
import ru.calvovel.android.ui.fragments.booklists.base.foundation.BaseBookListFoundationFragment

@StabilityInferred(parameters = 0)
class EditorsChoiceBookListFragment : BaseBookListFoundationFragment<BookInfoDomain>() {

    override val bookListViewModel: EditorsChoiceBookListViewModel by viewModel()

    private val actionsListener by inject<BannerActionsListener>()

    companion object {
        const val LIST_NAME = "Editors Books"
    }

    /**
     * The lazy wrapper defers reading viewLifecycleOwner, which exists only while the view does,
     * until the banner adapter first needs the scope.
     */
    override fun getDefaultAdapterBuilder() = super.getDefaultAdapterBuilder()
        .add(
            BannerDelegateAdapter(actionsListener, lazy { viewLifecycleOwner.lifecycleScope }, bookListViewModel)
        )

    override val listName = LIST_NAME

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Banners take the full row, every other item a single span
        mRecyclerView.setupForTiles(requireContext(), spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            val fragment = this@EditorsChoiceBookListFragment

            override fun getSpanSize(position: Int): Int {
                // With no adapter attached the type is null and the item falls through to a single
                // span.
                val itemType = fragment.mRecyclerView.adapter?.getItemViewType(position)
                return when (itemType) {
                    // This matches when the adapter reports the banner item class's hash code as
                    // the view type.
                    BannerDelegateAdapterItem::class.java.hashCode() ->
                        fragment.resources.getInteger(R.integer.tiles_list_layout_max_span)
                    else -> 1
                }
            }
        })
    }

    /**
     * Unknown and Empty banner states leave the list as it is.
     */
    override fun verifyItems() {
        when (val bannersState = bookListViewModel.bannersState) {
            is EditorsChoiceBookListViewModel.BannersUiState.Unknown,
            is EditorsChoiceBookListViewModel.BannersUiState.Empty -> Unit

            is EditorsChoiceBookListViewModel.BannersUiState.Loaded -> {
                val adapter = booksAdapter as CompositeAdapter
                val currentList = adapter.currentList.toMutableList()
                val newList = mutableListOf<DelegateAdapterItem>()
                // No banner first, including an empty list, means the banner is prepended; a
                // different banner first is replaced in place; an equal one stays.
                when {
                    currentList.firstOrNull() !is BannerDelegateAdapterItem -> {
                        newList.add(bannersState.bannersItem)
                    }

                    currentList.firstOrNull() is BannerDelegateAdapterItem &&
                            currentList.firstOrNull() != bannersState.bannersItem -> {
                        currentList[0] = bannersState.bannersItem
                    }
                }

                newList.addAll(currentList)

                // Skipping an unchanged list avoids a needless diff and an unwanted jump to the
                // top.
                if (newList != adapter.currentList) {
                    (booksAdapter as CompositeAdapter).submitList(newList) {
                        // The scroll runs after the list is committed, so a new top banner comes
                        // into view.
                        mRecyclerView.scrollToPosition(0)
                    }
                }
            }
        }
    }
}
