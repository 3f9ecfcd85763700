/*
 * Hosts a homepage slider block inside a RecyclerView holder, rendering the book list with Compose
 * inside a block view that can show loading, content or error. On bind the holder asks its view
 * model to load arts for the block and sets a shimmer title. The overridden onLoading,
 * onContentLoaded and onError switch the block view between those three displays. Item clicks,
 * see-all clicks and scroll progress from the Compose list go to the view model together with the
 * holder's tab. A saved Parcelable state is kept in a plain field.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import android.os.Parcelable
import android.widget.TextView

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView

import kotlin.LazyThreadSafetyMode

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

import org.koin.core.parameter.parametersOf

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.compose.view.HorizontalBookListView
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.StatefulViewHolder
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.R
import ru.calvovel.android.slider.databinding.StoreMainTabBookListForAbBinding

class ArtSliderViewHolderForAb(
    view: HomepageBlockViewGroup<StoreMainTabBookListForAbBinding>,
    override val homeTab: HomeTab,
) : BlockViewHolder<ArtSliderHolderViewModel, ContentBlockSlider, PersistentList<ArtSliderTileItem>>(view),
    StatefulViewHolder {

    private val blockView = view
    /**
     * Backing field for state, null until something stores a value.
     */
    private var savedState: Parcelable? = null

    override var state: Parcelable?
        get() = savedState
        set(value) {
            savedState = value
        }

    /**
     * Built on first access from the span-count resource; NONE mode means that first access takes
     * no lock.
     */
    override val layoutManager: RecyclerView.LayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        createLayoutManager(itemView.context, R.integer.store_common_slider_span)
    }

    /**
     * Uses the same span resource as the layout manager; onBind is the only place it is read.
     */
    private val shimmerTitle: TextView by lazy(LazyThreadSafetyMode.NONE) {
        createShimmerTitle(itemView.context, R.integer.store_common_slider_span)
    }

    init {
        blockView.setRetryButtonClickListener {
            viewModel.onRetryClick()
        }
        // Compose content is set only once the async binding is ready.
        // DisposeOnViewTreeLifecycleDestroyed keeps the composition through detach and reattach of
        // recycled item views and disposes it only when the view tree lifecycle is destroyed.
        blockView.contentAsync.whenBindingReady {
            viewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            setContent(ThemedContent(this@ArtSliderViewHolderForAb))
        }
    }

    /**
     * Invoked from ThemedContent; every callback passes homeTab so the view model can attribute
     * the event to this tab.
     */
    @Composable
    fun ViewHolderUi(
        title: String,
        items: ImmutableList<ArtSliderTileItem>,
        state: LazyListState
    ) {
        HorizontalBookListView(
            title = title,
            items = items,
            onItemClick = { item -> viewModel.onBookListItemClick(item, homeTab) },
            onSeeAllClick = { item, block -> viewModel.onSeeAll(item, homeTab, block) },
            onScroll = { progress ->
                viewModel.onScrollToItem(progress, absoluteAdapterPosition, homeTab)
            },
            state = state,
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Reports visibility again on resume; with no visibilityChecker it reports false.
        viewModel.setVisibilityData(
            visibilityChecker?.isVisible(absoluteAdapterPosition) ?: false
        )
    }

    override fun onLoading(viewModel: ArtSliderHolderViewModel) {
        blockView.showLoading()
    }

    override fun onContentLoaded(
        viewModel: ArtSliderHolderViewModel,
        content: PersistentList<ArtSliderTileItem>
    ) {
        // An empty list changes nothing here, so the previous display, such as loading, stays and
        // no visibility is reported.
        if (content.isNotEmpty()) {
            blockView.showContent()
            // post defers onContentShown to a later message on the view's queue, after the
            // showContent change.
            blockView.post {
                viewModel.onContentShown(blockId)
            }
            // Uses the holder's viewModel property, not the parameter.
            this.viewModel.setVisibilityData(
                visibilityChecker?.isVisible(absoluteAdapterPosition) ?: false
            )
        }
    }

    override fun onError(viewModel: ArtSliderHolderViewModel, networkFailure: CommonNetworkFailure) {
        blockView.showError()
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockSlider,
    ): ArtSliderHolderViewModel = itemViewModel(viewModelStore, parameters = { parametersOf(block) })

    override fun onBind(
        viewModel: ArtSliderHolderViewModel,
        position: Int,
        payloads: MutableList<Any>,
        item: ContentBlockSlider,
        lazyListState: LazyListState?
    ) {
        // The base bind runs first, then loading starts for this item.
        super.onBind(viewModel, position, payloads, item, lazyListState)
        viewModel.loadArts(item)
        shimmerTitle.apply {
            // A blank title hides the view, but its text is still replaced.
            isVisible = item.title.isNotBlank()
            text = item.title
        }
    }
}
