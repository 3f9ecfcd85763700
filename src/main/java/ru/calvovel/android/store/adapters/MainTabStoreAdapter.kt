/*
 * Drives a RecyclerView of MainBlock rows whose view type is the ordinal of each block's
 * UpsellContentType. onCreateViewHolder builds the loading and book-list holders and passes any
 * other type to the open getViewHolder. Content enters through setContent, clear or direct edits
 * of the list from getItems, and bind gives each holder its block before onBind. Holders
 * implementing ListStatable have their list state saved into a map on detach and returned on
 * attach, looked up by their own key.
 */
package ru.calvovel.android.store.adapters

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.homepage.di.StoreDependencyProvider
import ru.calvovel.android.slider.SliderDependencyProvider
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.store.R
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.data.UpsellContentType
import ru.calvovel.android.store.holders.LoadingHolder
import ru.calvovel.android.store.holders.books.BookListHolder
import ru.calvovel.android.store.listeners.StoreBookListListeners

open class MainTabStoreAdapter(
    private val bookListClickListener: StoreBookListListeners,
    private val getViewLifecycleOwner: (() -> LifecycleOwner)? = null,
    private val storeComponentProvider: StoreDependencyProvider,
    private val sliderDependencyProvider: SliderDependencyProvider,
    private val logger: Logger,
    private val artSliderItemMapper: ArtSliderItemMapper,
    private val imageManager: ImageManager,
) :
    RecyclerView.Adapter<MainTabStoreAdapter.MainStoreHolder<out MainBlock>>() {
    /**
     * Shared by every BookListHolder this adapter creates, so their nested lists can reuse each
     * other's item views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    private val itemBuffer = mutableListOf<MainBlock>()
    private val items: MutableList<MainBlock> = mutableListOf()
    /**
     * Holds the last saved state per holder key; a key that was never saved yields null on
     * restore.
     */
    private val listStateMap: MutableMap<String, Parcelable?> = mutableMapOf()

    /**
     * Returns the live backing list, not a copy; callers that edit it must send the notify calls
     * themselves.
     */
    fun getItems(): MutableList<MainBlock> {
        return items
    }

    fun getStoreComponentProvider(): StoreDependencyProvider {
        return storeComponentProvider
    }

    /**
     * Fallback for view types onCreateViewHolder does not handle; subclasses override it, and any
     * type still unmatched ends here and throws.
     */
    open fun getViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MainStoreHolder<out MainBlock> {
        throw IllegalStateException("incorrect view type: $viewType")
    }

    /**
     * Base for every row holder; the adapter sets item in bind right before onBind, and calls the
     * window hooks only after it has restored or saved list state.
     */
    abstract class MainStoreHolder<T : MainBlock>(view: View) : RecyclerView.ViewHolder(view) {
        abstract var item: T?
        abstract fun onBind(data: T)

        open fun onAttachToWindow() {}
        open fun onDetachFromWindow() {}
    }

    /**
     * Replaces the content. When the only change is the removal of the loading placeholder, only
     * that removal is notified; otherwise the whole list is redrawn.
     */
    fun setContent(list: List<MainBlock>) {
        // Position of the loading placeholder in the incoming list
        val loadingPosition = list.indexOfFirst { it.storeType == UpsellContentType.PLACEHOLDER_LOADING }
        val newItems = list.filter { it.storeType != UpsellContentType.PLACEHOLDER_LOADING }
        // True only when the current items equal the incoming list and that list holds exactly one
        // placeholder: items [A, P, B] with list [A, P, B] give position 1 and newItems [A, B], so
        // only row 1 is reported removed.
        val onlyPlaceholderRemoved = loadingPosition >= 0 && items == list && newItems.size == list.size - 1
        this.items.clear()
        this.items.addAll(newItems)
        if (onlyPlaceholderRemoved) {
            notifyItemRemoved(loadingPosition)
        } else {
            notifyDataSetChanged()
        }
    }

    fun clear() {
        items.clear()
        itemBuffer.clear()
        notifyDataSetChanged()
    }

    /**
     * The enum ordinal doubles as the view type, so onCreateViewHolder and getViewHolder must
     * compare against the same ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].storeType.ordinal
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainStoreHolder<out MainBlock> {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            UpsellContentType.PLACEHOLDER_LOADING.ordinal -> {
                val view = inflater.inflate(R.layout.main_tab_placeholder, parent, false)
                LoadingHolder(view)
            }
            UpsellContentType.UPSALE_RELATED_BOOKS.ordinal,
            UpsellContentType.UPSALE_POSTPONED_BOOKS.ordinal,
            UpsellContentType.UPSALE_AUTHOR_BOOKS.ordinal,
            UpsellContentType.UPSALE_MY_BOOKS.ordinal -> {
                val view = BookListHolder.create(inflater, parent)
                BookListHolder(
                    view,
                    bookListClickListener,
                    recycledViewPool,
                    sliderDependencyProvider = sliderDependencyProvider,
                    logger = logger,
                    getViewLifecycleOwner = getViewLifecycleOwner,
                    artSliderItemMapper = artSliderItemMapper,
                    imageManager = imageManager,
                )
            }
            else -> getViewHolder(viewType, inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: MainStoreHolder<out MainBlock>, position: Int) {
        bind(holder, position)
    }

    override fun onViewAttachedToWindow(holder: MainStoreHolder<out MainBlock>) {
        super.onViewAttachedToWindow(holder)
        if (holder is ListStatable) {
            holder.onRestoreListState(listStateMap[holder.getStateKey()])
        }
        holder.onAttachToWindow()
    }

    override fun onViewDetachedFromWindow(holder: MainStoreHolder<out MainBlock>) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ListStatable) {
            // Stored under the holder's key, overwriting earlier state with that key, so holders
            // that share a key also share one saved entry.
            listStateMap[holder.getStateKey()] = holder.onSaveListState()
        }
        holder.onDetachFromWindow()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : MainBlock> bind(holder: MainStoreHolder<T>, position: Int) {
        // The cast is unchecked because T is erased; a block that does not fit the holder's type
        // fails only once the holder's onBind receives it.
        val data = items[position]
        holder.item = data as T
        holder.onBind(data)
    }

    /**
     * Implemented by holders that keep inner list state across detach and reattach; the key
     * decides which saved state a holder gets back.
     */
    interface ListStatable {
        fun getStateKey(): String
        fun onSaveListState(): Parcelable?
        fun onRestoreListState(state: Parcelable?)
    }

    companion object {
        const val holderCacheCount = 5
    }
}
