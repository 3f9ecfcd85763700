/*
 * Shows the secret room slider block on the home page and asks its view model to load the block's
 * books. Loads start when the user taps retry or when the content binding becomes ready, and they
 * use whatever block is currently bound. Each block gets its own view model from Koin, scoped to
 * the given store. Only the error state changes the view here.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import androidx.lifecycle.ViewModelStore
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.databinding.StoreMainTabSecretRoomBinding

public class SecretRoomViewHolder(
    public val blockView: HomepageBlockViewGroup<StoreMainTabSecretRoomBinding>,
    override val homeTab: HomeTab
) : BlockViewHolder<BlockLoadedState.SecretRoomLoadedState, SecretRoomViewHolderViewModel, ContentBlockSecretRoomSlider>(
    blockView
) {
    init {
        blockView.setRetryButtonClickListener {
            retry()
        }
        // A second trigger for the same load, so books can load without a retry tap once the
        // binding is ready.
        blockView.contentAsync.whenBindingReady {
            retry()
        }
    }

    /**
     * Loads the bound block's books; like the promo slider's retry, it does nothing until a block
     * has been bound.
     */
    private fun retry() {
        // If there is no state or no content block yet, nothing is requested.
        blockStateFlow.value?.contentBlock?.let { viewModel.loadArts(it) }
    }

    // Koin-backed view model scoped to the given store, parameterized with the block
    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockSecretRoomSlider
    ): SecretRoomViewHolderViewModel {
        // Reading .value creates or fetches the view model right away instead of leaving it lazy.
        return itemViewModel<SecretRoomViewHolderViewModel>(viewModelStore) {
            parametersOf(block)
        }.value
    }

    /**
     * The loading and loaded callbacks leave the view unchanged.
     */
    override fun onContentLoaded(
        viewModel: SecretRoomViewHolderViewModel,
        content: BlockLoadedState.SecretRoomLoadedState
    ) {
    }

    override fun onLoading(viewModel: SecretRoomViewHolderViewModel) {
    }

    /**
     * Any network failure shows the block's error view, which keeps the retry button reachable.
     */
    override fun onError(viewModel: SecretRoomViewHolderViewModel, networkFailure: CommonNetworkFailure) {
        blockView.showError()
    }
}
