package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.R
import ru.calvovel.android.slider.databinding.StoreMainTabBookListUpdatedBinding

class SubscriptionPromoSliderViewHolder(
    private val view: HomepageBlockViewGroup<StoreMainTabBookListUpdatedBinding>,
    override val homeTab: HomeTab,
) : BlockViewHolder<
        BlockLoadedState.SubscriptionPromoSliderLoadedState,
        SubscriptionPromoSliderBlockViewmodel,
        ContentBlockSubscriptionPromoSlider
        >(
    view
) {


    init {
        // The loading layout gets its promo at construction; isLoading = true makes it show the
        // shimmer instead of the button.
        view.loading.findViewById<ComposeView>(R.id.composeContainer)?.setContent {
            SubscriptionPromoContainer(
                isLoading = true,
                onTryTariffClick = viewModel::onTryTariffClick,
                onAboutTariffClick = viewModel::onAboutTariffClick,
            )
        }
        // Error and content layouts are inflated asynchronously, so their compose content is set
        // only once each view is ready.
        view.errorBlockAsync.whenViewReady { errorView ->
            errorView.findViewById<ComposeView>(R.id.composeContainer)?.setContent {
                SubscriptionPromoContainer(
                    isLoading = false,
                    onTryTariffClick = viewModel::onTryTariffClick,
                    onAboutTariffClick = viewModel::onAboutTariffClick,
                )
            }
        }

        // Content shows the same promo with the button enabled; no loaded data is passed in, the
        // composable draws the same for every item.
        view.contentAsync.whenBindingReady { binding ->
            binding.root.findViewById<ComposeView>(R.id.composeContainer)?.setContent {
                SubscriptionPromoContainer(
                    isLoading = false,
                    onTryTariffClick = viewModel::onTryTariffClick,
                    onAboutTariffClick = viewModel::onAboutTariffClick,
                )
            }
        }
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockSubscriptionPromoSlider,
    ): SubscriptionPromoSliderBlockViewmodel {
        // The block argument is unused, so every bound block gets the same view model type from
        // the store passed in.
        return itemViewModel<SubscriptionPromoSliderBlockViewmodel>(viewModelStore).value
    }

    override fun onBind(
        viewModel: SubscriptionPromoSliderBlockViewmodel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlockSubscriptionPromoSlider,
        lazyListState: LazyListState?,
    ) {
        // Super runs first so base binding is done before loading starts.
        super.onBind(viewModel, position, payloads, item, lazyListState)
        // Loading runs on every bind, including rebinds with payloads.
        viewModel.loadBooks(item)
    }

    override fun onContentLoaded(
        viewModel: SubscriptionPromoSliderBlockViewmodel,
        content: BlockLoadedState.SubscriptionPromoSliderLoadedState,
    ) {
        view.showContent()
        // The stat is posted so it runs after the content view has been shown and laid out.
        view.post {
            viewModel.postLoadingImageStat()
        }
    }

    override fun onError(viewModel: SubscriptionPromoSliderBlockViewmodel, networkFailure: CommonNetworkFailure) {
        view.showError()
        // Posted for the same reason as the loaded stat, after the error view is shown.
        view.post {
            viewModel.postErrorTypeStat()
        }
    }

    override fun onLoading(viewModel: SubscriptionPromoSliderBlockViewmodel) {
        view.showLoading()
    }
}
