/*
 * Extends the main store adapter for the upsell screen, adding header, next-book and empty-space
 * rows through getViewHolder and leaving any other unmatched type to the parent, which throws.
 * Upsell lists are appended in place once the loading placeholder is dropped, and the next-book
 * row can be redrawn on demand. The parent receives no lifecycle-owner provider, so its book-list
 * holders get null there.
 */
package ru.calvovel.android.store.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchasecommon.di.PurchaseDependencyProvider
import ru.calvovel.android.shared.homepage.di.StoreDependencyProvider
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.store.R
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.data.UpsellContentType
import ru.calvovel.android.store.holders.UpsellHeaderHolder
import ru.calvovel.android.store.holders.UpsellNextBookHolder
import ru.calvovel.android.store.listeners.StoreBookListListeners

class UpsellAdapter(
    bookListClickListener: StoreBookListListeners,
    storeComponentProvider: StoreDependencyProvider,

    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    sliderDependencyProvider: SliderDependencyProvider,
    private val closeListener: UpsellHeaderHolder.OnCloseUpsellClickedListener,
    private val nextBookActionListener: UpsellNextBookHolder.NextBookActionListener,
    private val upsaleAnalytics: ReaderUpsaleAnalytics? = null,
    logger: Logger,
    artSliderItemMapper: ArtSliderItemMapper,
    private val imageManager: ImageManager
) : MainTabStoreAdapter(
    bookListClickListener,
    storeComponentProvider = storeComponentProvider,
    sliderDependencyProvider = sliderDependencyProvider,
    logger = logger,
    artSliderItemMapper = artSliderItemMapper,
    imageManager = imageManager
) {
    /**
     * Drops only the first loading placeholder, then appends: items [H, P] plus [L1, L2] become
     * [H, L1, L2]; the full refresh at the end redraws every row, including the removal.
     */
    fun addUpsellLists(list: List<MainBlock>) {
        val loadingPosition = getItems().indexOfFirst { it.storeType == UpsellContentType.PLACEHOLDER_LOADING }
        if (loadingPosition >= 0) {
            getItems().removeAt(loadingPosition)
            notifyItemRemoved(loadingPosition)
        }
        getItems().addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Types not listed here still reach the parent's version and throw.
     */
    override fun getViewHolder(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): MainStoreHolder<out MainBlock> =
        when(viewType) {
            UpsellContentType.UPSELL_HEADER.ordinal -> {
                val view = inflater.inflate(R.layout.store_list_item_upsell_header, parent, false)
                UpsellHeaderHolder(view, closeListener)
            }
            UpsellContentType.UPSELL_NEXT_BOOK.ordinal -> {
                val view = inflater.inflate(R.layout.store_list_item_upsell_next_book, parent, false)
                // Reads the store provider through the parent's getter because the constructor
                // parameter is not kept as a field in this class.
                UpsellNextBookHolder(
                    view,
                    storeDependencyProvider = getStoreComponentProvider(),
                    btnActionListener = nextBookActionListener,
                    upsaleAnalytics = upsaleAnalytics,
                    purchaseDependencyProvider = purchaseDependencyProvider,
                    imageManager = imageManager,
                )
            }
            UpsellContentType.UPSELL_EMPTY_SPACE.ordinal -> {
                val view = inflater.inflate(R.layout.store_list_item_empty_space, parent, false)
                EmptySpaceHolder(view)
            }

            else -> super.getViewHolder(viewType, inflater, parent)
        }

    /**
     * Refreshes only the first next-book row so its holder is bound again; with no such row
     * nothing happens.
     */
    fun updateNextBookItem() {
        val nextBookItemPosition = getItems().indexOfFirst { it.storeType == UpsellContentType.UPSELL_NEXT_BOOK }
        if (nextBookItemPosition >= 0) {
            notifyItemChanged(nextBookItemPosition)
        }
    }

    /**
     * Draws nothing from the block; bind still stores it in item.
     */
    class EmptySpaceHolder(view: View): MainStoreHolder<MainBlock.AnyBlock>(view){
        override var item: MainBlock.AnyBlock? = null

        override fun onBind(data: MainBlock.AnyBlock) {
        }

    }
}
