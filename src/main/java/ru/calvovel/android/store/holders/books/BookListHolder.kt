/*
 * A RecyclerView holder for one store block that shows a horizontal row of books inside a shimmer
 * placeholder container. The constructor looks up the views, sends title-button and header clicks
 * to the title listener, and sets up the horizontal list with its adapter, optional shared view
 * pool and spacing. onBind does no work itself: it posts a BookListUpdater for the holder and its
 * data to the UI handler. BooksCollector and MappedBooksCollector reach into the internal
 * booksAdapter, getTitle and artSliderItemMapper, and the saved scroll state is keyed by the
 * block's store type.
 */
package ru.calvovel.android.store.holders.books

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.ui.LinearSpacingItemDecoration
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.core.utils.extensions.uiHandler
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.slider.BookListAdapter
import ru.calvovel.android.slider.ShimmerViewGroup
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.store.R
import ru.calvovel.android.store.adapters.MainTabStoreAdapter
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.data.UpsellContentType
import ru.calvovel.android.store.listeners.StoreBookListListeners

open class BookListHolder constructor(
    view: ShimmerViewGroup,
    private val bookListClickListener: StoreBookListListeners,
    viewPool: RecyclerView.RecycledViewPool?,
    sliderDependencyProvider: SliderDependencyProvider,
    private val logger: Logger,
    internal val getViewLifecycleOwner: (() -> LifecycleOwner)?,
    private val footerTitle: Int = R.string.book_shelves_all_books,
    internal val artSliderItemMapper: ArtSliderItemMapper,
    private val imageManager: ImageManager,
) : MainTabStoreAdapter.MainStoreHolder<MainBlock.BookList>(view), MainTabStoreAdapter.ListStatable {
    /**
     * Starts as null, and every title-click handler goes through item?.let, so a title click made
     * while no item is set does nothing.
     */
    override var item: MainBlock.BookList? = null
    internal val shimmerView: ShimmerViewGroup = view
    /**
     * The non-null assertions make construction throw if the inflated layout lacks one of these
     * ids; the first two ids come from the slider module's R and bookList from this module's R.
     */
    internal val rootLayout = view.findViewById<ViewGroup>(ru.calvovel.android.slider.R.id.rootLinearLayout)!!
    internal val listTitleButton = view.findViewById<MaterialButton>(ru.calvovel.android.slider.R.id.listTitleButton)!!
    internal val bookListView = view.findViewById<RecyclerView>(R.id.bookList)!!
    /**
     * Created on first access, from the main thread only (no lock).
     */
    internal val booksAdapter: BookListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // A book click reports the book with the title button's current text and the position; the
        // second callback reports a title click, using an empty string when the button has no
        // text.
        val bookListAdapter = BookListAdapter(
            view.context,
            { position, book -> bookListClickListener.onBookClick(book, listTitleButton.text, position) },
            { item?.let { bookListClickListener.onTitleClick(it.storeType, listTitleButton.text?.toString() ?: "") } },
            sliderDependencyProvider, footerTitle, false, logger, imageManager
        )
        bookListAdapter
    }

    /**
     * Set once at the end of init from 12 dp and 16 dp, so the pixel values follow the screen
     * density.
     */
    internal val smallSpacingPx: Int
    internal val largeSpacingPx: Int

    init {
        val layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // When this horizontal list is nested in a scrolling parent, RecyclerView prefetches this
        // many items ahead of the row appearing.
        layoutManager.initialPrefetchItemCount = 5

        listTitleButton.setOnClickListener { item?.let { bookListClickListener.onTitleClick(it.storeType, listTitleButton.text?.toString() ?: "") } }
        // The header view is looked up as nullable, so layouts without it get no header click
        // handler.
        val cardHeaderView = itemView.findViewById<View>(R.id.book_list_header)
        cardHeaderView?.setOnClickListener { item?.let { bookListClickListener.onTitleClick(it.storeType, listTitleButton.text?.toString() ?: "") } }

        with(bookListView) {
            this.layoutManager = layoutManager
            // Tells RecyclerView that changes to the adapter's contents do not change this list's
            // size, so it can skip a full relayout.
            setHasFixedSize(true)
            setItemViewCacheSize(5)

            adapter = booksAdapter
            // With a shared pool, book item views can be reused across rows; with null, the list
            // keeps its own pool.
            if (viewPool != null) {
                setRecycledViewPool(viewPool)
            }

            // getDimension returns pixels as a float, and toInt truncates, so 15.75 px becomes 15.
            val spacing = resources.getDimension(R.dimen.minibook_between_item_margin).toInt()
            val edgeSpacing = resources.getDimension(R.dimen.minibook_before_and_after_margin).toInt()
            addItemDecoration(
                LinearSpacingItemDecoration(
                    layoutManager,
                    spacing,
                    edgeSpacing
                )
            )
        }
        smallSpacingPx = dpToPx(12f, itemView.context.resources)
        largeSpacingPx = dpToPx(16f, itemView.context.resources)
    }
    /**
     * Example: a storeType of 7 gives the key "7", and an unbound holder gives "0".
     */
    override fun getStateKey(): String = (item?.storeType ?: 0).toString()

    /**
     * A null state is passed straight to the layout manager.
     */
    override fun onRestoreListState(state: Parcelable?) {
        bookListView.layoutManager?.onRestoreInstanceState(state)
    }

    override fun onSaveListState(): Parcelable? =
        bookListView.layoutManager?.onSaveInstanceState()

    override fun onBind(data: MainBlock.BookList) {
        // Because the update is posted, it runs on a later pass of the UI handler's loop, after
        // this bind returns, with data captured in the updater.
        uiHandler.post(BookListUpdater(this, data))
    }

    /**
     * Only the four upsell types listed have a title string, and any other type gives null.
     */
    internal fun getTitle(type: UpsellContentType, context: Context): String? {
        return when (type) {
            UpsellContentType.UPSALE_AUTHOR_BOOKS -> context.getString(R.string.upsale_another_author_books)
            UpsellContentType.UPSALE_POSTPONED_BOOKS -> context.getString(R.string.upsale_postponed_books)
            UpsellContentType.UPSALE_MY_BOOKS -> context.getString(R.string.upsale_not_listened_books)
            UpsellContentType.UPSALE_RELATED_BOOKS -> context.getString(R.string.upsale_related_books)
            else -> null
        }
    }

    companion object {
        /**
         * The layout is inflated with attachToRoot false because RecyclerView attaches item views
         * itself, and the placeholder layout id goes to the shimmer container.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): ShimmerViewGroup =
            ShimmerViewGroup(
                inflater.inflate(ru.calvovel.android.slider.R.layout.store_main_tab_book_list, parent, false),
                R.layout.store_book_list_placeholder
            )
    }
}
