/*
 * Shows the store's main tab as one RecyclerView of MainBlock items and picks each item's holder
 * and layout from the block's loadType. Content, genre pages and selections arrive through
 * separate calls, in any order. Genres and selections that come before setContent are held in side
 * buffers and inserted once the main list exists. A genre page is accepted only when its offset
 * equals the count of genre blocks already shown. Each full page of five leaves a load-more
 * button, and its click reports that count. The header banner view is tracked between attach and
 * detach so that visibility changes can be passed to it.
 */
package ru.calvovel.android.ui.fragments.store.main

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.R
import ru.calvovel.android.ui.adapters.BookListAdapters.LTBookListRecyclerAdapter
import ru.calvovel.android.ui.adapters.MainStoreTabAdapter
import ru.calvovel.android.ui.adapters.holders.mainTab.BaseBookListViewHolder
import ru.calvovel.android.ui.adapters.holders.mainTab.BestOfMonthViewHolder
import ru.calvovel.android.ui.adapters.holders.mainTab.ThematicSelectionsViewHolder
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock
import ru.calvovel.android.ui.fragments.store.main.holders.BannersHolder
import ru.calvovel.android.ui.fragments.store.main.holders.ListenBanner
import ru.calvovel.android.ui.fragments.store.main.holders.MoreGenresHolder
import ru.calvovel.android.ui.fragments.store.main.holders.StoriesHolder
import ru.calvovel.android.ui.fragments.store.main.holders.books.BookListHolder
import ru.calvovel.android.ui.fragments.store.main.holders.books.GenreBookListHolder
import ru.calvovel.android.ui.views.BannersView
import ru.calvovel.android.ui.views.FourBookBannerViewHolder
import ru.calvovel.android.ui.views.MegafonOfferViewHolder

/**
 * The three listeners go to the holders built in onCreateViewHolder; bookListClickListener serves
 * both book-list holders and the more-genres button.
 */
class MainTabStoreAdapter(
    private val bannerClickListener: LTBookListRecyclerAdapter.OnAdapterInteractionListener,
    private val storyClickListener: MainStoreTabAdapter.StoryClickItemListener,
    private val bookListClickListener: BookListHolder.BookListListeners
) : RecyclerView.Adapter<MainTabStoreAdapter.MainStoreHolder<out MainBlock>>() {

    /**
     * View type ids returned by getItemViewType. They are separate from MainBlock.loadType values,
     * which getItemViewType maps onto them.
     */
    companion object {
        const val typeHeaderBanner = 1
        const val typeMegafonOffer = 2
        const val typeStories = 3
        const val typeFourBooksOffer = 4
        const val typeBookList = 5
        const val typeGenreList = 6
        const val typeGenreMore = 7
        const val typeBestInMonth = 8
        const val typeThematicSelection = 9
        const val typeListenBanner = 10
    }

    /**
     * Set only while a BannersHolder's view is attached, so onVisibilityChanged reaches the banner
     * only when it is on screen and does nothing otherwise.
     */
    private var bannerHeader: BannersView? = null
    private val items: MutableList<MainBlock> = mutableListOf()
    /**
     * Number of genre blocks inserted so far. It is the offset the next genre page must carry and
     * is the value sent with the load-more click.
     */
    private var visibleGenres: Int = 0
    /**
     * Genre blocks that arrived while items was empty, appended page after page and shown as a
     * single batch by setContent.
     */
    private val genresBooks: MutableList<MainBlock> = mutableListOf()
    /**
     * Selection blocks that arrived while items was empty, flushed by setContent.
     */
    private val selections: MutableList<MainBlock> = mutableListOf()

    override fun onViewAttachedToWindow(holder: MainStoreHolder<out MainBlock>) {
        super.onViewAttachedToWindow(holder)
        if (holder is BannersHolder) {
            // The banner layout's root must be a BannersView, or this cast throws.
            bannerHeader = holder.itemView as BannersView
        }
    }

    override fun onViewDetachedFromWindow(holder: MainStoreHolder<out MainBlock>) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BannersHolder) {
            bannerHeader = null
        }
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        bannerHeader?.onVisibilityChanged(isVisible)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainStoreHolder<out MainBlock> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            typeHeaderBanner -> {
                val view = inflater.inflate(R.layout.banners_view, parent, false)
                BannersHolder(view, bannerClickListener)
            }
            typeMegafonOffer -> {
                val view = inflater.inflate(R.layout.list_item_banner_subscription_main_tab, parent, false)
                // The dismiss callback removes the first loadType 1 block, the block this view
                // type is built for, and does nothing if it is already gone.
                MegafonOfferViewHolder(view, {
                    val position = items.indexOfFirst { it.loadType == 1 }
                    if (position >= 0) {
                        items.removeAt(position)
                        notifyItemRemoved(position)
                    }
                })
            }
            typeStories -> {
                val view = inflater.inflate(R.layout.list_item_main_store_tab_stories, parent, false)
                StoriesHolder(view, storyClickListener)
            }
            typeFourBooksOffer -> {
                val view = inflater.inflate(R.layout.four_book_offer_layout, parent, false)
                FourBookBannerViewHolder(view)
            }
            typeBookList -> {
                val view = inflater.inflate(R.layout.store_main_tab_book_list, parent, false)
                BookListHolder(view, bookListClickListener)
            }
            typeGenreList -> {
                val view = inflater.inflate(R.layout.store_main_tab_genre_list, parent, false)
                GenreBookListHolder(view, bookListClickListener)
            }
            typeGenreMore -> {
                val view = inflater.inflate(R.layout.genre_spoiler, parent, false)
                // The click passes the current visibleGenres, which is the only offset
                // setGenresBooks will accept next.
                MoreGenresHolder(view) {
                    bookListClickListener.onLoadMoreGenresClick(visibleGenres)
                }
            }
            typeBestInMonth -> {
                val view = inflater.inflate(R.layout.view_selections, parent, false)
                BestOfMonthViewHolder(view)
            }
            typeThematicSelection -> {
                val view = inflater.inflate(R.layout.view_topic_selections, parent, false)
                val layoutObserver = object : BaseBookListViewHolder.LayoutObserver {
                    override fun onLayoutChanged(parcelable: Parcelable?, state: Int) {
                        // layout state is not kept for this block
                    }

                }
                ThematicSelectionsViewHolder(view, layoutObserver)
            }
            typeListenBanner -> {
                val view = inflater.inflate(R.layout.item_read_banner, parent, false)
                ListenBanner(view)
            }
            else -> throw IllegalStateException("incorrect view type: " + viewType)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MainStoreHolder<out MainBlock>, position: Int) {
        bind(holder, position)
    }

    /**
     * Generic so that an out-projected holder can be given its item. The unchecked cast relies on
     * the view type at this position having produced a holder whose T matches the block.
     */
    fun <T : MainBlock> bind(holder: MainStoreHolder<T>, position: Int) {
        val item = items[position]
        holder.item = item as T
        holder.onBind(item)
    }

    override fun getItemViewType(position: Int): Int {
        val loadType =  items[position].loadType

        return when(loadType){
            0 -> typeHeaderBanner
            1 -> typeMegafonOffer
            2 -> typeStories
            // Nine loadTypes, 3 through 11, share the plain book-list holder.
            3, 4, 5, 6, 7, 8, 9, 10, 11 -> typeBookList
            13 -> typeGenreList
            15 -> typeGenreMore
            12 -> typeFourBooksOffer
            16 -> typeBestInMonth
            17 ->  typeThematicSelection
            18 ->  typeListenBanner
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Drops any page whose offset differs from visibleGenres. For example, a late reply for offset
     * 0 arriving after five genres are shown (visibleGenres 5) is ignored. The offset check runs
     * before the buffering branch, so buffered pages must match visibleGenres too.
     */
    fun setGenresBooks(offset: Int, blocks: List<MainBlock>) {
        when {
           visibleGenres != offset -> {
               return
           }
            items.isEmpty() -> {
                genresBooks.addAll(blocks)
            }
            else -> {
                showGenres(blocks)
            }
        }
    }

    private fun showGenres(blocks: List<MainBlock>) {
        val oldMoreGenresPosition =
            items.indexOfFirst { it.loadType == 15 }
        val genresEmptyPosition =
            items.indexOfFirst { it.loadType == 12 }
        val oldSelectionAudiobookPosition =
            items.indexOfFirst { it.loadType == 11 }
        val oldSelectionsTextPosition =
            items.indexOfFirst { it.loadType == 9 }
        // Priority for where genres go: at the existing more-genres button (15), else right after
        // the four-books block (12), else after the first loadType 11 block, else after the first
        // loadType 9 block. If none of these is found, indexOfFirst gives -1 and the genres start
        // at 0. Because the checks use > 0, a match at index 0 counts as absent. Example:
        // four-books at index 5 and no button puts genres at 6.
        val oldGenresPosition = when {
            oldMoreGenresPosition > 0 ->
                oldMoreGenresPosition
            genresEmptyPosition > 0 ->
                genresEmptyPosition + 1
            oldSelectionAudiobookPosition > 0 ->
                oldSelectionAudiobookPosition + 1
            else ->
                oldSelectionsTextPosition + 1
        }
        when {
            // A full page of five keeps the load-more button after the new blocks. An existing
            // button was pushed down by the insert, so it is found again and replaced. Example:
            // button at 8 and five blocks inserted at 8 moves the button to 13, and it is
            // overwritten there.
            blocks.size == 5 -> {
                items.addAll(oldGenresPosition, blocks)
                notifyItemRangeInserted(oldGenresPosition, blocks.size)

                //показать кнопку возьравать ещё жанры
                val buttonIndex = items.indexOfFirst { it.loadType == 15 }
                if (buttonIndex < 0) {
                    // With no button yet, it goes directly after the five new blocks.
                    val insertPosition = oldGenresPosition + blocks.size
                    items.add(insertPosition, MainBlock.LoadMoreGenresBlock(true))
                    notifyItemInserted(insertPosition)
                } else {
                    items[buttonIndex] = MainBlock.LoadMoreGenresBlock(true)
                    notifyItemChanged(buttonIndex)
                }

                visibleGenres += blocks.size
            }
            // A short page with a button present is treated as the last one. Its first block
            // overwrites the button and the rest follow it, so the button disappears. Example:
            // button at 12 with 3 blocks gives block 0 at 12 and blocks 1 and 2 at 13 and 14.
            oldMoreGenresPosition > 0 -> {
                blocks.forEachIndexed { index, genresBlock ->
                    if (index == 0) {
                        items[oldMoreGenresPosition] = genresBlock
                        notifyItemChanged(oldMoreGenresPosition)
                    } else {
                        items.add(index + oldMoreGenresPosition, genresBlock)
                        notifyItemInserted(index + oldMoreGenresPosition)
                    }
                }
                visibleGenres += blocks.size
            }
            else -> {
                // With no button present, the blocks are inserted at the computed position;
                // visibleGenres is not advanced on this path.
                blocks.forEachIndexed { index, genresBlock ->
                    if (index == 0) {
                        items.add(oldGenresPosition, genresBlock)
                        notifyItemInserted(oldGenresPosition)
                    } else {
                        items.add(index + oldGenresPosition, genresBlock)
                        notifyItemInserted(index + oldGenresPosition)
                    }
                }
            }
        }
    }

    /**
     * Content goes in at the top, ahead of anything already there, and then the buffered blocks
     * are placed relative to it. Genres are flushed before selections, and each buffer is emptied
     * after it is shown.
     */
    fun setContent(list: List<MainBlock>) {
        items.addAll(0, list)
        notifyItemRangeInserted(0, list.size)
        if (genresBooks.isNotEmpty()) {
            showGenres(genresBooks)
            genresBooks.clear()
        }
        if(selections.isNotEmpty()) {
            showSelections(selections)
            selections.clear()
        }
    }

    /**
     * Before content exists, the latest selections replace any earlier buffered ones, unlike
     * genres, which accumulate.
     */
    fun setSelections(newSelections: List<MainBlock>) {
        when {
            items.isNotEmpty() -> {
                showSelections(newSelections)
            }
            else -> {
                selections.clear()
                selections.addAll(newSelections)
            }
        }
    }

    private fun showSelections(newSelections: List<MainBlock>) {
        // Selections go directly before the listen banner (loadType 18) when it sits past index 0;
        // otherwise they are appended at the end.
        val oldSelectionsPosition = items.indexOfFirst { it.loadType == 18 }
        if (oldSelectionsPosition > 0 ) {
            items.addAll(oldSelectionsPosition, newSelections)
            notifyItemRangeInserted(oldSelectionsPosition, newSelections.size)
        } else {
            val oldSelectionsEndPosition = items.size
            items.addAll(newSelections)
            notifyItemRangeInserted(oldSelectionsEndPosition, newSelections.size)
        }
    }

    /**
     * genresBooks is emptied here, so genres buffered before a clear are not shown by the
     * next setContent.
     */
    fun clear() {
        items.clear()
        selections.clear()
        genresBooks.clear()
        // After the reset, only a genre page with offset 0 is accepted. The whole list changed, so
        // a full refresh is signalled.
        visibleGenres = 0
        notifyDataSetChanged()
    }

    fun updateStories(storiesBlock: MainBlock) {
        // Replaces the first stories block (loadType 2) in place. If no such block is present, the
        // new block is dropped.
        val loadStoriesBlockIndex = items.indexOfFirst { it.loadType == 2 }
        if (loadStoriesBlockIndex >= 0) {
            items[loadStoriesBlockIndex] = storiesBlock
            notifyItemChanged(loadStoriesBlockIndex)
        }
    }


    /**
     * Base for the adapter's holders. item holds the last bound block, set by bind just before
     * onBind.
     */
    abstract class MainStoreHolder<T: MainBlock>(view: View): RecyclerView.ViewHolder(view) {
        abstract var item: T?
        abstract fun onBind(data: T)
    }
}
