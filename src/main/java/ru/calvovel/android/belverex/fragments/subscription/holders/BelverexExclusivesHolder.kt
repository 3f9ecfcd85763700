/*
 * Binds a row that shows exclusive books in a horizontal slider with a title and a count. The view
 * must be a ShimmerViewGroup whose content holds the book-list layout. The init block sets up the
 * inner list once: its adapter, spacing, optional shared view pool, and margin, padding and
 * background changes to the holder's own views. Each bind posts to uiHandler, sets the texts, and
 * hands at most SHOW_MORE_THRESHOLD books to the adapter.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.belverex.data.models.BelverexBelverexExclusives
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter
import ru.calvovel.android.belverex.fragments.subscription.BelverexBookListListener
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.ui.LinearSpacingItemDecoration
import ru.calvovel.android.core.utils.extensions.uiHandler
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.slider.BookListAdapter
import ru.calvovel.android.slider.R
import ru.calvovel.android.slider.ShimmerViewGroup
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.slider.databinding.StoreMainTabBookListBinding
import ru.calvovel.android.belverex.R as BelverexR
import ru.calvovel.android.design.R as UiKitR
import ru.calvovel.android.strings.R as StringsR

class BelverexExclusivesHolder(
    val view: View,
    private val listener: BelverexAdapter.Delegate,
    private val bookListClickListener: BelverexBookListListener,
    viewPool: RecyclerView.RecycledViewPool?, sliderDependencyProvider: SliderDependencyProvider,
    val isTablet: Boolean,
    logger: Logger,
    imageManager: ImageManager,
) : BelverexAdapter.Holder(view) {

    companion object {
        /**
         * Used both as the layout manager's initial prefetch count and as the list's item view
         * cache size.
         */
        const val HOLDER_CACHE_COUNT = 15

        const val SHOW_MORE_THRESHOLD = 10
    }

    /**
     * The cast throws if the holder's view is not a ShimmerViewGroup.
     */
    val binding =
        StoreMainTabBookListBinding.bind((view as ShimmerViewGroup).content)

    private val listTitleButton = binding.listTitleButton

    private val listSubtitle = binding.listSubtitle

    private val bookList = binding.bookList

    /**
     * The book click lambda reads listTitleButton.text at tap time, so it reports the title set by
     * the latest posted bind, along with the tapped position.
     */
    private val bookListAdapter =
        BookListAdapter(
            view.context,
            { position, book ->
                bookListClickListener.onBookClick(book, listTitleButton.text, position)
            },
            { bookListClickListener.onMoreClicked() },
            sliderDependencyProvider,
            0,
            true,
            logger,
            imageManager,
        )

    init {
        val context = view.context
        val linearLayoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                initialPrefetchItemCount = HOLDER_CACHE_COUNT
            }
        bookList.apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            setItemViewCacheSize(HOLDER_CACHE_COUNT)
            adapter = bookListAdapter
            addItemDecoration(
                LinearSpacingItemDecoration(
                    layoutManager = linearLayoutManager,
                    betweenItemSpacing = (resources.getDimension(R.dimen.minibook_between_item_margin).toInt()),
                    headTailSpacing = (resources.getDimension(R.dimen.minibook_before_and_after_margin).toInt())
                )
            )
            // The shared pool is applied only when one is given; otherwise the list keeps its own.
            viewPool?.let { setRecycledViewPool(viewPool) }
        }

        val lastItemMargin =
            context.resources.getDimension(BelverexR.dimen.belverex_exclusives_margin_large).toInt()
        (itemView.layoutParams as MarginLayoutParams).bottomMargin = lastItemMargin

        val holderContent: View
        // On tablets, the first child of itemView gets the zero top margin, and that child's own
        // first child is the content. On phones, itemView itself gets the zero top margin and its
        // first child is the content. Both branches assume these views are ViewGroups with
        // MarginLayoutParams.
        if (isTablet) {
            (itemView as ViewGroup).getChildAt(0).also {
                (it.layoutParams as MarginLayoutParams).topMargin = 0
            }
            holderContent = (itemView as ViewGroup).getChildAt(0).run {
                (this as ViewGroup).getChildAt(0)
            }
        } else {
            (itemView as ViewGroup).also {
                (it.layoutParams as MarginLayoutParams).topMargin = 0
            }
            holderContent = (itemView as ViewGroup).getChildAt(0)
        }
        // Top padding is cleared and the background made transparent on whichever content view was
        // chosen above.
        holderContent.also {
            it.setPadding(it.paddingLeft, 0, it.paddingRight, it.paddingBottom)
            it.setBackgroundColor(ContextCompat.getColor(context, UiKitR.color.transparent))
        }
    }

    override fun onBind(item: BelverexItem) {
        item as BelverexBelverexExclusives

        // Texts and data are set inside a posted runnable, so they change after the current
        // message finishes rather than during onBind.
        uiHandler.post {
            listTitleButton.text = context.getString(StringsR.string.belverex_exclusives_list_title)
            listSubtitle.text =
                context.getString(R.string.promo_collection_count, item.books?.size)

            // only the first SHOW_MORE_THRESHOLD books are shown in the slider
            val products = if ((item.books?.size ?: 0) > SHOW_MORE_THRESHOLD) {
                // subList takes the first SHOW_MORE_THRESHOLD books, and toMutableList copies
                // them. For example, 14 books yield 10 in the slider, while the subtitle count
                // still uses all 14.
                item.books?.subList(0, SHOW_MORE_THRESHOLD)?.toMutableList() ?: mutableListOf()
            } else {
                item.books?.toMutableList() ?: mutableListOf()
            }

            bookListAdapter.setData(products)
        }
    }
}
