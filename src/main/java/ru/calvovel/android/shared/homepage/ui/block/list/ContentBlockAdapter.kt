package ru.calvovel.android.shared.homepage.ui.block.list

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.koin.core.scope.Scope
import ru.calvovel.android.collections.databinding.StoreViewCustomSelectionsBinding
import ru.calvovel.android.core.ui.async.AsyncView
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.quotes.databinding.StoreRandomQuotesBinding
import ru.calvovel.android.shared.homepage.databinding.FourBookOfferLayoutBinding
import ru.calvovel.android.shared.homepage.databinding.ItemListEditorialCollectionBinding
import ru.calvovel.android.shared.homepage.databinding.MainPageBannerListBinding
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockType
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.ViewModelAdapter
import ru.calvovel.android.shared.homepage.ui.holders.BaseViewModelViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.StatefulViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.ViewHolderVisibilityChecker
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.banner.BannerItemViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.collection.EditorialCollectionViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourBookBannerViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.SelveNixBannerViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.RecommendationsSurveyBlockViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.selections.SelectionViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.stories.StoriesItemViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.toggle.DomainToggleViewHolder
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.utils.PrefetchViewPool
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.shared.readgoalbanner.databinding.SelveNixBannerItemBinding
import ru.calvovel.android.slider.databinding.ListItemRecommendationsSurveyBinding
import ru.calvovel.android.slider.databinding.SliderComposeContainerBinding
import ru.calvovel.android.slider.databinding.StoreMainTabBookListUpdatedBinding
import ru.calvovel.android.slider.databinding.StoreMainTabExtendedBookListPreorderBinding
import ru.calvovel.android.slider.databinding.StoreMainTabExtendedBooksListBinding
import ru.calvovel.android.slider.databinding.StoreMainTabGenreListBinding
import ru.calvovel.android.slider.databinding.StoreMainTabSecretRoomBinding
import ru.calvovel.android.store.shared.databinding.StoreListItemBannerSubscriptionMainTabBinding
import ru.calvovel.android.stories.databinding.StoreListItemStoriesBinding
import ru.calvovel.android.collections.R as CollectionsR
import ru.calvovel.android.commons.R as CommonsR
import ru.calvovel.android.quotes.R as QuotesR
import ru.calvovel.android.shared.homepage.R as HomepageR
import ru.calvovel.android.shared.readgoalbanner.R as ReadGoalBannerR
import ru.calvovel.android.slider.R as SliderR
import ru.calvovel.android.store.shared.R as StoreSharedR
import ru.calvovel.android.stories.R as StoriesR

/**
 * Shows a tab's content blocks: each block type gets its own view holder, built around a
 * [HomepageBlockViewGroup] (content layout, shimmer, error) or an [AsyncView] for the plain banners.
 * Item view models live in one store per block id, so they outlive recycled holders and recreated
 * views; per-holder scroll state is kept per block id too and goes into the fragment's saved state.
 * Blocks whose type has no view holder here are left out of the list.
 */
class ContentBlockAdapter(
    private val logger: Logger,
    private val homeTab: HomeTab,
    private val visibilityChecker: ViewHolderVisibilityChecker,
    private val lifecycle: Lifecycle,
) : ViewModelAdapter<ContentBlock>(ContentBlockDiffCallback) {

    /**
     * The fragment's scope; every holder links its own scope to it on bind.
     */
    var scope: Scope? = null

    private val itemViewModelStores = mutableMapOf<String, ViewModelStore>()
    private val holderStates = mutableMapOf<String, Parcelable?>()
    private val boundHolders = mutableSetOf<RecyclerView.ViewHolder>()

    /**
     * Shared by the stories blocks, so their item views are prefetched once for the whole list.
     */
    private val storiesViewPool: PrefetchViewPool by lazy { PrefetchViewPool(logger) }

    /**
     * The saved per-holder states, keyed by block id.
     */
    val saveStateViewHolders: Bundle
        get() = Bundle().apply {
            holderStates.forEach { (blockId, state) -> putParcelable(blockId, state) }
        }

    override fun submitList(list: List<ContentBlock>?) {
        super.submitList(list?.filter { it.type in SUPPORTED_TYPES })
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewModelViewHolder<out ViewModel, in ContentBlock> {
        val context = parent.context
        val holder: BaseViewModelViewHolder<*, *> = when (ContentBlockType.entries[viewType]) {
            ContentBlockType.ART_SLIDER -> ArtSliderViewHolder(
                homepageBlock(
                    context,
                    SliderR.layout.store_main_tab_book_list_updated,
                    SliderR.layout.art_slider_placeholder,
                    StoreMainTabBookListUpdatedBinding::bind
                ),
                homeTab
            )
            ContentBlockType.PROMO_BLOCK_ART_SLIDER -> PromoBlockArtSliderViewHolder(
                homepageBlock(
                    context,
                    SliderR.layout.store_main_tab_extended_books_list,
                    SliderR.layout.promo_block_placeholder,
                    StoreMainTabExtendedBooksListBinding::bind
                ),
                homeTab
            )
            ContentBlockType.SECRET_ROOM_ART_SLIDER -> SecretRoomViewHolder(
                homepageBlock(
                    context,
                    SliderR.layout.store_main_tab_secret_room,
                    SliderR.layout.secret_room_placeholder,
                    StoreMainTabSecretRoomBinding::bind
                ),
                homeTab
            )
            ContentBlockType.SWITCHABLE_TABS_ART_SLIDER -> createSwitchableArtSliderViewHolder(context)
            ContentBlockType.SOON_IN_SALES_ART_SLIDER -> PreorderArtsSliderViewHolder(
                homepageBlock(
                    context,
                    SliderR.layout.store_main_tab_extended_book_list_preorder,
                    SliderR.layout.promo_block_placeholder,
                    StoreMainTabExtendedBookListPreorderBinding::bind
                ),
                homeTab
            )
            ContentBlockType.SUBSCRIPTION_PROMO_SLIDER -> SubscriptionPromoSliderViewHolder(
                homepageBlock(
                    context,
                    SliderR.layout.store_main_tab_book_list_updated,
                    SliderR.layout.art_slider_placeholder,
                    StoreMainTabBookListUpdatedBinding::bind
                ),
                homeTab
            )
            ContentBlockType.COLLECTIONS_SLIDER -> SelectionViewHolder(
                homepageBlock(
                    context,
                    CollectionsR.layout.store_view_custom_selections,
                    SliderR.layout.art_slider_placeholder,
                    StoreViewCustomSelectionsBinding::bind
                ),
                homeTab
            )
            ContentBlockType.EDITORIAL_COLLECTION -> EditorialCollectionViewHolder(
                homepageBlock(
                    context,
                    HomepageR.layout.item_list_editorial_collection,
                    SliderR.layout.art_slider_placeholder,
                    ItemListEditorialCollectionBinding::bind
                ),
                homeTab
            )
            ContentBlockType.GENRE -> GenreViewHolder(
                homepageBlock(
                    context,
                    SliderR.layout.store_main_tab_genre_list,
                    SliderR.layout.genre_slider_placeholder,
                    StoreMainTabGenreListBinding::bind
                ),
                homeTab
            )
            ContentBlockType.GENRE_LIST -> SimpleGenreListViewHolder(
                homepageBlock(
                    context,
                    SliderR.layout.slider_compose_container,
                    SliderR.layout.genre_slider_placeholder,
                    SliderComposeContainerBinding::bind
                ),
                homeTab
            )
            ContentBlockType.TAG_LIST -> SimpleTagListViewHolder(
                homepageBlock(
                    context,
                    SliderR.layout.slider_compose_container,
                    SliderR.layout.genre_slider_placeholder,
                    SliderComposeContainerBinding::bind
                ),
                homeTab
            )
            ContentBlockType.STORIES -> StoriesItemViewHolder(
                homepageBlock(
                    context,
                    StoriesR.layout.store_list_item_stories,
                    CommonsR.layout.store_stories_placeholder,
                    StoreListItemStoriesBinding::bind
                ),
                storiesViewPool,
                logger,
                homeTab
            )
            ContentBlockType.QUOTES -> QuotesItemViewHolder(
                homepageBlock(
                    context,
                    QuotesR.layout.store_random_quotes,
                    HomepageR.layout.main_page_quotes_placeholder,
                    StoreRandomQuotesBinding::bind
                ),
                homeTab
            )
            ContentBlockType.BANNER -> BannerItemViewHolder(
                homepageBlock(
                    context,
                    HomepageR.layout.main_page_banner_list,
                    HomepageR.layout.main_page_banner_placeholder,
                    MainPageBannerListBinding::bind
                ),
                lifecycle,
                homeTab
            )
            ContentBlockType.BOOK_FINDER_QUIZ -> BookFinderQuizViewHolder(
                homepageBlock(
                    context,
                    SliderR.layout.store_main_tab_book_list_updated,
                    SliderR.layout.quiz_placeholder,
                    StoreMainTabBookListUpdatedBinding::bind
                ),
                homeTab
            )
            ContentBlockType.RECOMMENDATIONS_SURVEY -> RecommendationsSurveyBlockViewHolder(
                homepageBlock(
                    context,
                    SliderR.layout.list_item_recommendations_survey,
                    SliderR.layout.art_slider_placeholder,
                    ListItemRecommendationsSurveyBinding::bind
                ),
                homeTab
            )
            ContentBlockType.DOMAIN_TOGGLE -> DomainToggleViewHolder(
                AsyncView(
                    lifecycle,
                    context,
                    StoreSharedR.layout.store_list_item_banner_subscription_main_tab,
                    StoreListItemBannerSubscriptionMainTabBinding::bind
                ),
                homeTab
            )
            ContentBlockType.FOURTH_BOOK_OFFER -> FourBookBannerViewHolder(
                AsyncView(
                    lifecycle,
                    context,
                    HomepageR.layout.four_book_offer_layout,
                    FourBookOfferLayoutBinding::bind
                ),
                homeTab
            )
            ContentBlockType.READ_GOAL_BANNER -> SelveNixBannerViewHolder(
                AsyncView(
                    lifecycle,
                    context,
                    ReadGoalBannerR.layout.read_goal_banner_item,
                    SelveNixBannerItemBinding::bind
                ),
                homeTab
            )
            else -> throw IllegalArgumentException("No view holder for block type ${ContentBlockType.entries[viewType]}")
        }
        @Suppress("UNCHECKED_CAST")
        return holder as BaseViewModelViewHolder<out ViewModel, in ContentBlock>
    }

    private fun createSwitchableArtSliderViewHolder(context: Context): SwitchableArtSliderViewHolder =
        SwitchableArtSliderViewHolder(
            homepageBlock(
                context,
                SliderR.layout.store_main_tab_book_list_updated,
                SliderR.layout.switchable_art_slider_placeholder,
                ContentBlockAdapterCreateSwitchableArtSliderViewHolderHomepageBlockClosure
            ),
            homeTab
        )

    private fun <Binding : ViewBinding> homepageBlock(
        context: Context,
        contentLayoutId: Int,
        shimmerLayoutId: Int,
        bindingCreator: (View) -> Binding,
    ): HomepageBlockViewGroup<Binding> = HomepageBlockViewGroup(
        lifecycle = lifecycle,
        contentLayoutId = contentLayoutId,
        shimmerLayoutId = shimmerLayoutId,
        context = context,
        contentBindingCreator = bindingCreator
    )

    override fun onBindViewHolder(
        holder: BaseViewModelViewHolder<out ViewModel, in ContentBlock>,
        position: Int,
    ) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(
        holder: BaseViewModelViewHolder<out ViewModel, in ContentBlock>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(holder, position, payloads)
        val block = getItem(position)
        scope?.let { holder.linkToScope(it) }
        holder.setViewHolderVisibilityChecker(visibilityChecker)
        if (holder is StatefulViewHolder) {
            holder.onRestoreState(holderStates[block.id])
        }
        val store = itemViewModelStores.getOrPut(block.id) { ViewModelStore() }
        @Suppress("UNCHECKED_CAST")
        bindBlock(holder as BaseViewModelViewHolder<ViewModel, ContentBlock>, store, block, position, payloads)
        if (holder is BlockViewHolder<*, *, *>) {
            boundHolders.add(holder)
        }
    }

    private fun bindBlock(
        holder: BaseViewModelViewHolder<ViewModel, ContentBlock>,
        store: ViewModelStore,
        block: ContentBlock,
        position: Int,
        payloads: List<Any>,
    ) {
        val viewModel = holder.provideViewModel(store, block)
        holder.onBind(viewModel, position, payloads, block, null)
    }

    override fun onViewRecycled(holder: BaseViewModelViewHolder<out ViewModel, in ContentBlock>) {
        saveStateHolder(holder)
        boundHolders.remove(holder)
        super.onViewRecycled(holder)
    }

    /**
     * Keeps the scroll state of a stateful holder under its block id.
     */
    fun saveStateHolder(holder: RecyclerView.ViewHolder) {
        val block = blockAt(holder) ?: return
        if (holder is StatefulViewHolder) {
            holderStates[block.id] = holder.onSaveState()
        }
    }

    /**
     * Gives a stateful holder back the scroll state saved for its block.
     */
    fun restoreStateHolder(holder: RecyclerView.ViewHolder) {
        val block = blockAt(holder) ?: return
        if (holder is StatefulViewHolder) {
            holder.onRestoreState(holderStates[block.id])
            holder.restoreRecyclerState()
        }
    }

    /**
     * Takes the holder states saved with the fragment; states kept since then are not replaced.
     */
    fun setupHoldersState(bundle: Bundle?) {
        bundle ?: return
        for (blockId in bundle.keySet()) {
            if (blockId !in holderStates) {
                holderStates[blockId] = bundle.getParcelable(blockId)
            }
        }
    }

    /**
     * Clears the item view models of every block.
     */
    fun clearItemViewModels() {
        itemViewModelStores.values.forEach { it.clear() }
        itemViewModelStores.clear()
    }

    /**
     * Re-reports visibility of the bound blocks laid out in the visible range.
     */
    fun onScroll(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        boundHolders
            .filterIsInstance<BlockViewHolder<*, *, *>>()
            .filter { it.bindingAdapterPosition in firstVisiblePosition..lastVisiblePosition }
            .forEach { it.updateVisibilityAndContentBlock(it.contentBlock) }
    }

    private fun blockAt(holder: RecyclerView.ViewHolder): ContentBlock? {
        val position = holder.bindingAdapterPosition
        return if (position in 0 until itemCount) getItem(position) else null
    }

    private object ContentBlockDiffCallback : DiffUtil.ItemCallback<ContentBlock>() {
        override fun areItemsTheSame(oldItem: ContentBlock, newItem: ContentBlock): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ContentBlock, newItem: ContentBlock): Boolean =
            oldItem == newItem
    }

    private companion object {
        val SUPPORTED_TYPES = setOf(
            ContentBlockType.ART_SLIDER,
            ContentBlockType.PROMO_BLOCK_ART_SLIDER,
            ContentBlockType.SECRET_ROOM_ART_SLIDER,
            ContentBlockType.SWITCHABLE_TABS_ART_SLIDER,
            ContentBlockType.SOON_IN_SALES_ART_SLIDER,
            ContentBlockType.SUBSCRIPTION_PROMO_SLIDER,
            ContentBlockType.COLLECTIONS_SLIDER,
            ContentBlockType.EDITORIAL_COLLECTION,
            ContentBlockType.GENRE,
            ContentBlockType.GENRE_LIST,
            ContentBlockType.TAG_LIST,
            ContentBlockType.STORIES,
            ContentBlockType.QUOTES,
            ContentBlockType.BANNER,
            ContentBlockType.BOOK_FINDER_QUIZ,
            ContentBlockType.RECOMMENDATIONS_SURVEY,
            ContentBlockType.DOMAIN_TOGGLE,
            ContentBlockType.FOURTH_BOOK_OFFER,
            ContentBlockType.READ_GOAL_BANNER,
        )
    }
}
