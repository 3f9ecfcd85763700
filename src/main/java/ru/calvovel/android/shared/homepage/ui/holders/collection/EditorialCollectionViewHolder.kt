/*
 * Binds one editorial-collection block on the homepage to its view model and renders the block's
 * states. On each bind it asks the view model to load the block's content URL. onLoading,
 * onContentLoaded and onError switch the view group between its loading, content and error layers,
 * and loaded items are fed to the adapter. The RecyclerView is configured whenever the binding is
 * ready, reusing one lazily built adapter and layout manager per holder. Card, "more" and retry
 * clicks are routed back into the view model.
 */
package ru.calvovel.android.shared.homepage.ui.holders.collection

import android.os.Parcelable
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.core.ui.LinearSpacingItemDecoration
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.databinding.ItemListEditorialCollectionBinding
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockEditorialCollection
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.StatefulViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup

internal class EditorialCollectionViewHolder(
    private val view: HomepageBlockViewGroup<ItemListEditorialCollectionBinding>,
    override val homeTab: HomeTab,
) : BlockViewHolder<BlockLoadedState.EditorialCollectionLoadedState, EditorialCollectionHolderViewModel, ContentBlockEditorialCollection>(
    view
), StatefulViewHolder {
    override var state: Parcelable? = null

    private val adapter by lazy(LazyThreadSafetyMode.NONE) { EditorialAdapter(homeTab) }
    /**
     * Two spans with horizontal orientation lay the cards out as two rows that scroll sideways.
     * The property is typed as LinearLayoutManager, GridLayoutManager's supertype, to match the
     * overridden declaration.
     */
    override val layoutManager: LinearLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        GridLayoutManager(view.context, 2).apply {
            orientation = RecyclerView.HORIZONTAL
        }
    }

    init {
        view.contentAsync.whenBindingReady { binding ->
            initRecycler(binding)
        }
        // A card opens its editorial, the "more" card the whole list.
        adapter.onEditorialClick = { id, position ->
            viewModel.openDetail(id, position, homeTab, contentBlock, HomepageType.EDITORIAL_SET)
        }
        // contentBlock is read when the click happens, so it refers to whichever block is bound at
        // that moment.
        adapter.onMoreClick = { viewModel.openList(contentBlock, homeTab, HomepageType.SLIDER_BUTTON) }
        // Retry runs loadCollections again for the bound block.
        view.setRetryButtonClickListener {
            viewModel.loadCollections(contentBlock.contentUrl)
        }
    }

    override fun onContentLoaded(
        viewModel: EditorialCollectionHolderViewModel,
        content: BlockLoadedState.EditorialCollectionLoadedState,
    ) {
        view.showContent()
        adapter.setupData(content.editorialList)
        // Restoring after setupData lets the saved scroll position apply to the items just set.
        restoreRecyclerState()
    }

    override fun onError(
        viewModel: EditorialCollectionHolderViewModel,
        networkFailure: CommonNetworkFailure,
    ) {
        // networkFailure is not inspected. Every failure shows the same error view, and its retry
        // button reloads the block.
        view.showError()
    }

    override fun onLoading(viewModel: EditorialCollectionHolderViewModel) {
        view.showLoading()
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockEditorialCollection,
    ): EditorialCollectionHolderViewModel =
        itemViewModel<EditorialCollectionHolderViewModel>(viewModelStore).value

    override fun onBind(
        viewModel: EditorialCollectionHolderViewModel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlockEditorialCollection,
        lazyListState: LazyListState?,
    ) {
        super.onBind(viewModel, position, payloads, item, lazyListState)
        // This is called on every bind. The view model skips the request when the collection is
        // already loaded and the device is online, so rebinding a filled block does not fetch
        // again.
        viewModel.loadCollections(item.contentUrl)
        // Runs again on each bind as well as in init; the spacing decoration is added only once.
        view.contentAsync.whenBindingReady { binding ->
            initRecycler(binding)
        }
    }

    private fun initRecycler(binding: ItemListEditorialCollectionBinding) {
        binding.rvEditorialList.apply {
            // Without this guard, each repeated call would stack another spacing decoration and
            // add the padding again.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    LinearSpacingItemDecoration(this@EditorialCollectionViewHolder.layoutManager, resources.getDimension(ru.calvovel.android.commons.R.dimen.homepage_card_content_padding).toInt())
                )
            }
            adapter = this@EditorialCollectionViewHolder.adapter
            layoutManager = this@EditorialCollectionViewHolder.layoutManager
        }
    }
}
