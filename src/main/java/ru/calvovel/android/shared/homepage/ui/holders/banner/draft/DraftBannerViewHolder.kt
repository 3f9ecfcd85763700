/*
 * Shows the draft banner in the homepage block list through a view model whose content type is
 * Unit. Loaded content, network failures and loading are all no-ops, so this holder reacts to no
 * load state itself.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.draft

import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import ru.calvovel.android.core.ui.async.AsyncView
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder

class DraftBannerViewHolder(
    view: AsyncView<ViewBinding>,
) : BlockViewHolder<Unit, DraftBannerViewModel, ContentBlock>(view) {
    override fun provideViewModel(viewModelStore: ViewModelStore, block: ContentBlock): DraftBannerViewModel {
        // The block argument is ignored, so the view model is looked up only through the given
        // store, whatever block is being bound.
        return itemViewModel<DraftBannerViewModel>(viewModelStore = viewModelStore)
    }

    override fun onContentLoaded(viewModel: DraftBannerViewModel, content: Unit) = Unit

    override fun onError(viewModel: DraftBannerViewModel, networkFailure: CommonNetworkFailure) = Unit

    override fun onLoading(viewModel: DraftBannerViewModel) = Unit

}
