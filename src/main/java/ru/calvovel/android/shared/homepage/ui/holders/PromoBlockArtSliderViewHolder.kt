/*
 * Shows a homepage promo slider block. Each bind asks the view model to load arts. The onLoading,
 * onContentLoaded and onError overrides then switch the view group between its loading, content
 * and error states. The view model comes from Koin through ViewModelLazy, built with
 * ProvideViewModelFactory and ProvideViewModelStore. ViewHolderUi draws the tiles with
 * PromoBlockBookList and wires three remembered actions.
 */
package ru.calvovel.android.shared.homepage.ui.holders

import actions.ArtSliderClickAction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.R
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.compose.PromoBlockBookList
import ru.calvovel.android.slider.databinding.StoreMainTabExtendedBooksListBinding

/**
 * Renders the promo block art slider.
 */
@StabilityInferred(parameters = 0)
internal class PromoBlockArtSliderViewHolder(
    private val viewGroup: HomepageBlockViewGroup<StoreMainTabExtendedBooksListBinding>,
    override val homeTab: HomeTab
) : BlockViewHolder<PromoBlockArtSliderViewHolderViewModel, ContentBlockPromoBlockSlider, PersistentList<ArtSliderTileItem>>(viewGroup) {
    init {
        viewGroup.contentAsync.whenBindingReady(kotlin.collections.b_2(this, 3))
    }

    @Composable
    fun ViewHolderUi(
        title: String,
        tiles: ImmutableList<ArtSliderTileItem>
    ) {
        // Keyed on this holder, so the three actions are rebuilt only when a different holder
        // composes. Otherwise PromoBlockBookList gets the same callback objects on every
        // recomposition.
        val onClick = remember(this) { ArtSliderClickAction(this, 3) }
        val onHelpAction = remember(this) { ArtSliderHelpAction(this) }
        val onSubAction = remember(this) { ArtSliderSubAction(this) }
        // onClick goes to onFavouriteClick, onHelpAction to onBookItemClick, and onSubAction to
        // onReadOrListenClick.
        PromoBlockBookList(
            title = title,
            items = tiles,
            onFavouriteClick = onClick,
            onBookItemClick = onHelpAction,
            onReadOrListenClick = onSubAction
        )
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockPromoBlockSlider
    ): PromoBlockArtSliderViewHolderViewModel {
        // Both qualifier and parameters are null, so Koin resolves the default definition of the
        // view model without parameters.
        val factoryProducer = ProvideViewModelFactory(this, null, null)
        // The viewModelStore parameter is non-null, so ProvideViewModelStore always returns it
        // here. Reading value at once reuses any view model of this class already held in that
        // store, or creates one.
        return ViewModelLazy(
            PromoBlockArtSliderViewHolderViewModel::class,
            ProvideViewModelStore(viewModelStore, this),
            factoryProducer
        ).value
    }

    override fun onBind(
        viewModel: PromoBlockArtSliderViewHolderViewModel,
        position: Int,
        payloads: List<Any>,
        item: ContentBlockPromoBlockSlider,
        lazyListState: LazyListState?
    ) {
        super.onBind(viewModel, position, payloads, item, lazyListState)
        // A load starts on every bind, including rebinds that carry payloads.
        viewModel.loadArts(contentBlock as ContentBlockPromoBlockSlider)
    }

    override fun onContentLoaded(
        viewModel: PromoBlockArtSliderViewHolderViewModel,
        content: PersistentList<ArtSliderTileItem>
    ) {
        // An empty list leaves the view group in its earlier state; for example, it stays on
        // loading.
        if (content.isNotEmpty()) {
            viewGroup.showContent()
        }
    }

    override fun onError(
        viewModel: PromoBlockArtSliderViewHolderViewModel,
        networkFailure: CommonNetworkFailure
    ) {
        // The failure's details are not used; every failure shows the same error state.
        viewGroup.showError()
    }

    override fun onLoading(
        viewModel: PromoBlockArtSliderViewHolderViewModel
    ) {
        viewGroup.apply {
            showLoading()
            // The placeholder is composed only if the loading view contains cvPromoPlaceholder.
            // Each onLoading call replaces its earlier content.
            loading.findViewById<ComposeView>(R.id.cvPromoPlaceholder)
                ?.setContent {
                    ru.calvovel.android.design.compose.theme.LitresTheme {
                        PromoBlockLoading()
                    }
                }
        }
    }
}
