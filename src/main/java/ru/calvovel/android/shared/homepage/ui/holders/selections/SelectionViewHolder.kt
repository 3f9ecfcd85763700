/*
 * Shows a homepage block as a horizontal row of selections, driven by the loading, error and
 * content states of a SelectionViewModel for that block. Binding an item stores it in currentBlock
 * and asks the view model to load the block's URL. The view model's states then switch the block
 * view between loading, error and content. Clicks on a selection or on the show-all entry are
 * passed to the view model with the URL and title of the block bound last. A Parcelable state is
 * only stored here, for the caller to read and write.
 */
package ru.calvovel.android.shared.homepage.ui.holders.selections

import android.os.Parcelable
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.collections.databinding.StoreViewCustomSelectionsBinding
import ru.calvovel.android.collections.domain.models.CollectionItem
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.collections.ui.selections.SelectionItemListViewHolder
import ru.calvovel.android.collections.ui.selections.selectionslist.OnAllSelectionsClickListener
import ru.calvovel.android.collections.ui.selections.selectionslist.OnSelectionClickListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockCollectionsSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.StatefulViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup

internal class SelectionViewHolder(view: HomepageBlockViewGroup<StoreViewCustomSelectionsBinding>, override val homeTab: HomeTab) :
    BlockViewHolder<BlockLoadedState.SelectionLoadedState, SelectionViewModel, ContentBlockCollectionsSlider>(view),
    StatefulViewHolder, OnSelectionClickListener, OnAllSelectionsClickListener {

    /**
     * Kept so the block view stays reachable after construction, for the show methods and the
     * async content binding.
     */
    private val blockView: HomepageBlockViewGroup<StoreViewCustomSelectionsBinding> = view
    /**
     * Null until the async content binding is ready; every use goes through a safe call, so events
     * before that point leave the list untouched.
     */
    var itemListHolder: SelectionItemListViewHolder? = null
    var currentBlock: ContentBlockCollectionsSlider? = null
    private val imageManager: ImageManager by inject()
    /**
     * Read fresh on each access, so it is null while itemListHolder or its binding is missing.
     */
    private val titleButton: MaterialButton? get() = itemListHolder?.binding?.titleButton
    /**
     * Created on first use and shared by the item list holder and the RecyclerView; NONE mode does
     * no locking, so it must only be touched from one thread.
     */
    override val layoutManager: LinearLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(blockView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        view.contentAsync.whenBindingReady { binding ->
            itemListHolder = SelectionItemListViewHolder(binding, this, this, imageManager, layoutManager)
        }
        // This step sees the holder only if the first callback has already run; while
        // itemListHolder is still null, the cache size is left unchanged.
        view.contentAsync.whenBindingReady { binding ->
            itemListHolder?.let { binding.rvSelectionsList.setItemViewCacheSize(it.maxRecycledViews) }
        }
    }

    override fun onLoading(viewModel: SelectionViewModel) {
        // Shows the block title during loading; this does nothing before the binding exists or
        // before any item is bound.
        titleButton?.text = currentBlock?.title
        blockView.showLoading()
    }

    override fun onError(viewModel: SelectionViewModel, networkFailure: CommonNetworkFailure) {
        blockView.showError()
    }

    override fun onContentLoaded(viewModel: SelectionViewModel, content: BlockLoadedState.SelectionLoadedState) {
        blockView.showContent()
        // With the item animator turned off, rebinding the list plays no change animations, and
        // the layout manager is attached once the data has been handed over.
        blockView.contentAsync.whenBindingReady { binding ->
            binding.rvSelectionsList.itemAnimator = null
            // The item list holder set its adapter up when it was created; the loaded block is
            // handed to it here.
            itemListHolder?.bind(content.selectionBlockData)
            binding.rvSelectionsList.layoutManager = layoutManager
        }
    }

    /**
     * The block argument is not used; the view model is looked up in the given store, with this
     * holder's home tab passed as its injection parameter.
     */
    override fun provideViewModel(viewModelStore: ViewModelStore, block: ContentBlockCollectionsSlider): SelectionViewModel {
        return itemViewModel<SelectionViewModel>(
            viewModelStore,
            parameters = { parametersOf(homeTab) }
        ).value
    }

    override fun onBind(
        viewModel: SelectionViewModel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlockCollectionsSlider,
        lazyListState: LazyListState?
    ) {
        // Stored before super.onBind so that any state callback fired during it, such as onLoading
        // reading the title, sees this item.
        currentBlock = item
        super.onBind(viewModel, position, payloads, item, lazyListState)
        // Called on every bind; the view model itself skips the fetch once the block is loaded or
        // empty.
        viewModel.loadSelections(SelectionType.ByUrl(item.contentUrl), item.title)
        blockView.contentAsync.whenBindingReady { binding ->
            binding.root.contentDescription = "section=${item.title}"
        }
    }

    override fun onAllSelectionsClick(blockName: String, blockTitle: String) {
        // Both arguments are ignored; if no block has been bound yet, the click does nothing.
        currentBlock?.let { viewModel.openSelectionList(SelectionType.ByUrl(it.contentUrl), it.title) }
    }

    override fun onSelectionClick(collection: CollectionItem) {
        currentBlock?.let { viewModel.openSelectionItem(SelectionType.ByUrl(it.contentUrl), collection) }
    }

    private var savedState: Parcelable? = null
    /**
     * Holds whatever Parcelable is assigned, unchanged, for the caller to restore later.
     */
    override var state: Parcelable?
        get() = savedState
        set(value) {
            savedState = value
        }
}
