/*
 * Shows the homepage stories block as a horizontal RecyclerView inside a view group that switches
 * between loading, error and content views. The binding is inflated asynchronously, so the list
 * setup in init and the StoriesListBinder registered on each bind both wait for whenBindingReady.
 * The view model's loaded state is pushed into the adapter and restores any saved scroll state
 * before the content view is shown. The state property keeps a Parcelable for StatefulViewHolder.
 */
package ru.calvovel.android.shared.homepage.ui.holders.stories

import android.os.Parcelable

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager



import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.StatefulViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.utils.PrefetchViewPool
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.R
import ru.calvovel.android.stories.databinding.StoreListItemStoriesBinding
import ru.calvovel.android.stories.ui.StoriesAdapter

class StoriesItemViewHolder(
    view: HomepageBlockViewGroup<StoreListItemStoriesBinding>,
    val prefetchViewPool: PrefetchViewPool,
    val logger: Logger,
    override val homeTab: HomeTab
) : BlockViewHolder<BlockLoadedState.StoriesLoadedState, StoriesItemViewModel, ContentBlock>(
    view = view,
), StatefulViewHolder {
    val contentView: HomepageBlockViewGroup<StoreListItemStoriesBinding> = view
    /**
     * Nullable, and nothing here assigns it, so setStories is skipped while it is null.
     */
    var adapter: StoriesAdapter? = null
    private var savedState: Parcelable? = null
    /**
     * Kept only in this holder; the getter and setter read and write savedState directly.
     */
    override var state: Parcelable?
        get() = savedState
        set(value) {
            savedState = value
        }
    /**
     * Horizontal and not reversed. Built on first access without synchronisation, and the same
     * instance is reused for every bind.
     */
    override val layoutManager: LinearLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        with(view) {
            // Runs once the async binding exists. It attaches the lazy layout manager and the
            // shared prefetch pool to the stories list.
            contentAsync.whenBindingReady { binding ->
                binding.storiesList.layoutManager = layoutManager
                binding.storiesList.setRecycledViewPool(prefetchViewPool)
            }
            // Retry reloads the stories through the view model with the loading state shown.
            setRetryButtonClickListener { viewModel.updateStoriesWithLoading() }
            // The safe call means a loading layout without composeContainer just gets no shimmer.
            loading.findViewById<ComposeView>(R.id.composeContainer)?.setContent(
                ComposableSingletons.storiesLoadingLambda
            )
        }
    }

    /**
     * Order matters here: the stories go into the adapter before the scroll state is restored, so
     * the restored position has items to point to. The view event is sent only after the content
     * is shown.
     */
    override fun onContentLoaded(
        viewModel: StoriesItemViewModel,
        content: BlockLoadedState.StoriesLoadedState
    ) {
        adapter?.setStories(content.storiesUiState.list)
        restoreRecyclerState()
        contentView.showContent()
        viewModel.sendStoriesVitrinaViewEvent()
    }

    /**
     * The failure details are not used; only the error view is shown.
     */
    override fun onError(viewModel: StoriesItemViewModel, networkFailure: CommonNetworkFailure) {
        contentView.showError()
    }

    override fun onLoading(viewModel: StoriesItemViewModel) {
        contentView.showLoading()
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlock
    ): StoriesItemViewModel {
        // Resolved at once through .value, from the given store with a Koin factory bound to this
        // holder's scope.
        return itemViewModel<StoriesItemViewModel>(viewModelStore).value
    }

    /**
     * Runs the base bind first. Then it queues a StoriesListBinder that receives this holder and
     * the view model once the binding is ready.
     */
    override fun onBind(
        viewModel: StoriesItemViewModel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlock,
        lazyListState: LazyListState?
    ) {
        super.onBind(viewModel, position, payloads, item, lazyListState)
        contentView.contentAsync.whenBindingReady(StoriesListBinder(this, viewModel))
    }

    /**
     * Calls BlockViewHolder's onResume explicitly, then restores the stories click listener from
     * the view model.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<BlockViewHolder>.onResume(owner)
        viewModel.storyClickItemListener.onRestore()
    }
}
