/*
 * Shows a fixed banner block on the home page and opens a screen when it is tapped. The holder
 * takes one banner from getSelveNixRandomBanner when it is constructed and writes its title and
 * image into the async binding. On each bind it attaches a root click listener that calls the view
 * model's navigation method. The loading, error and content callbacks do nothing, so the block's
 * load state never changes what is shown.
 */
package ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.ViewModelStore
import ru.calvovel.android.core.ui.async.AsyncView
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.readgoalbanner.databinding.SelveNixBannerItemBinding
import ru.calvovel.android.shared.readgoalbanner.domain.SelveNixBanner
import ru.calvovel.android.shared.readgoalbanner.domain.getSelveNixRandomBanner

@Suppress("UndocumentedPublicClass")
class SelveNixBannerViewHolder(
    private val view: AsyncView<SelveNixBannerItemBinding>,
    override val homeTab: HomeTab
) : BlockViewHolder<BlockLoadedState.SelveNixBannerLoadedState, SelveNixBannerViewModel, ContentBlock>(view) {

    /**
     * Picked only once per holder instance, so rebinding a recycled holder keeps showing the same
     * banner.
     */
    internal val selveNixBanner: SelveNixBanner = getSelveNixRandomBanner()

    init {
        // The banner is applied only through whenBindingReady, because the async view's binding is
        // not read directly at construction.
        view.contentAsync.whenBindingReady { binding ->
            binding.setBanner(selveNixBanner)
        }
    }

    override fun onLoading(viewModel: SelveNixBannerViewModel) {
        // no op
    }

    override fun onError(viewModel: SelveNixBannerViewModel, networkFailure: CommonNetworkFailure) {
        // no op
    }

    override fun onContentLoaded(
        viewModel: SelveNixBannerViewModel,
        content: BlockLoadedState.SelveNixBannerLoadedState
    ) {
        // no op
    }

    /**
     * The block argument is not used; the view model is looked up only by type in the given store.
     */
    override fun provideViewModel(viewModelStore: ViewModelStore, block: ContentBlock): SelveNixBannerViewModel =
        itemViewModel<SelveNixBannerViewModel>(viewModelStore).value

    override fun onBind(
        viewModel: SelveNixBannerViewModel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlock,
        lazyListState: LazyListState?
    ) {
        // The base class binding runs first, before the click listener is set.
        super.onBind(viewModel, position, payloads, item, lazyListState)

        // The listener is set again on every bind, so a tap always goes to the view model passed
        // to the latest bind.
        view.contentAsync.whenBindingReady { binding ->
            binding.root.setOnClickListener {
                viewModel.navigateToSetterSelveNix()
            }
        }
    }

}

/**
 * Shows the banner's title and image.
 */
private fun SelveNixBannerItemBinding.setBanner(banner: SelveNixBanner) {
    // Both values are passed as resource ids.
    tvBannerSelveNixTitle.setText(banner.title)
    ivBannerSelveNix.setImageResource(banner.image)
}
