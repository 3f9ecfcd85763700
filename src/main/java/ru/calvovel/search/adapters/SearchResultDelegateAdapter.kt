/*
 * List adapter for search results, built on CompositeAdapter. A Builder registers delegate
 * adapters by view type, the item classes whose views need width fixing, and whether holders
 * should see the current query. The adapter keeps its own mutable copy of the rows and, after
 * every change, submits a fresh copy of it. Loading and error footer rows are toggled through two
 * flags. Result pages are appended after any loading row is dropped.
 */
package ru.calvovel.search.adapters

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.presentation.items.search.SearchErrorItem
import ru.calvovel.android.presentation.items.search.SearchLoadingItem
import ru.calvovel.android.presentation.utils.PostBindAction

class SearchResultDelegateAdapter private constructor(
    items: SparseArray<DelegateAdapter<DelegateAdapterItem, ViewHolder>>? = null,
    private val oneSpanClasses: Set<Class<*>> = emptySet(),
    private val shouldMentionQuery: Boolean = false,
) : CompositeAdapter(items ?: SparseArray()) {
    /**
     * Working copy of the displayed rows. Despite the shared name, it is separate from the
     * delegate map passed to the constructor. setSearchResponse replaces it, and the update
     * methods edit it in place.
     */
    private var items: MutableList<DelegateAdapterItem> = mutableListOf()

    /**
     * These flags record whether an error or loading footer was added, so repeated calls with the
     * same state submit nothing.
     */
    private var errorShown = false
    private var loadingShown = false
    var currentQuery: String? = null
        private set

    /**
     * Compares by list equality, so the result depends on the items' equals; a null argument never
     * matches, since items is never null.
     */
    fun areDataEquals(data: List<DelegateAdapterItem?>?): Boolean {
        return items == data
    }

    /**
     * Matches the exact runtime class of the item, so a subclass of a registered class does not
     * count.
     */
    fun isOneSpanElement(position: Int): Boolean{
       return oneSpanClasses.contains(getItem(position)::class.java)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Each bind of such a row attaches a new listener; the listener removes itself after a
        // single pass.
        if (oneSpanClasses.contains(getItem(position)::class.java)) {
            with(holder.itemView) {
                viewTreeObserver.addOnPreDrawListener(FixWidthPreDrawListener(this, this@SearchResultDelegateAdapter))
            }
        }
        if(holder is PostBindAction) {
            // The lambda reads currentQuery when it is called, not when it is bound, so it sees
            // queries set later by setSearchResponse.
            if (shouldMentionQuery) {
                holder.setAction {
                    //Это нужно для того, чтобы проверить, совпадает ли текущий запрос с тем, что вернулся из поиска
                    currentQuery
                }
            } else {
                holder.setAction(null)
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Replaces all rows and the stored query; null data gives an empty list, and the footer flags
     * are left as they were.
     */
    fun setSearchResponse(data: List<DelegateAdapterItem>?, query: String? = null) {
        currentQuery = query
        items = data?.toMutableList() ?: mutableListOf()
        submitList(items.toList())
    }

    /**
     * Acts only when the state changes; calling twice with the same value submits nothing.
     * Clearing an error removes every SearchErrorItem.
     */
    fun updateErrorState(pageLoadingError: Boolean) {
        if (errorShown && !pageLoadingError) {
            errorShown = false
            items.removeAll { it is SearchErrorItem }
            submitList(items.toList())
        } else if (!errorShown && pageLoadingError) {
            errorShown = true
            if (loadingShown) {
                items.removeAll { it == SearchLoadingItem }
                items.add(SearchLoadingItem)
                submitList(items.toList())
                loadingShown = false
            } else {
                // The new error row is appended after the current rows.
                items.add(SearchErrorItem {})
                submitList(items.toList())
            }
        }
    }

    fun updateLoadingState(isLoading: Boolean) {
        // While an error is shown, a stop-loading signal is ignored, so the error footer stays.
        if (errorShown && !isLoading) return
        if (loadingShown && !isLoading) {
            loadingShown = false
            // SearchLoadingItem is an object, so == matches that single instance wherever it
            // appears.
            items.removeAll { it == SearchLoadingItem }
            submitList(items.toList())
        } else if (!loadingShown && isLoading) {
            loadingShown = true
            if (errorShown) {
                errorShown = false
                items.removeAll { it is SearchErrorItem }
                items.add(SearchErrorItem {})
                submitList(items.toList())
            } else {
                // Starting to load without an error appends the loading row at the end.
                items.add(SearchLoadingItem)
                submitList(items.toList())
            }
        }
    }

    /**
     * Appends a page. Only the loading row is dropped first, so an error row that is present
     * stays, and the new data lands after it. loadingShown is not changed here.
     */
    fun updateSearchResponse(data: List<DelegateAdapterItem>) {
        items.removeAll { it == SearchLoadingItem }
        items.addAll(data)
        submitList(items.toList())
    }

    /**
     * View type ids for the delegates a Builder registers; no two of these constants share a
     * value.
     */
    companion object {

        const val VIEW_TYPE_GENRE_NEW: Int = 78
        const val VIEW_TYPE_GENRE: Int = 77
        const val VIEW_TYPE_GENRE_WITH_COVERS: Int = 102
        const val VIEW_TYPE_COLLECTION_NEW: Int = 110
        const val VIEW_TYPE_CORRECTION: Int = 101
        const val VIEW_TYPE_EMPTY: Int = 100
        const val VIEW_TYPE_COLLECTION: Int = 99
        const val VIEW_TYPE_TAG_NEW: Int = 89
        const val VIEW_TYPE_TAG: Int = 88
        const val VIEW_TYPE_AUTHOR_COMBINED: Int = 103
        const val VIEW_TYPE_AUTHOR_NEW: Int = 56
        const val VIEW_TYPE_AUTHOR: Int = 55
        const val VIEW_TYPE_SPOILER: Int = 66
        const val VIEW_TYPE_BOOK: Int = 23

        const val VIEW_TYPE_BOOK_WITH_REDIRECT: Int = 24
        const val VIEW_TYPE_BOOK_NEW: Int = 25
        const val VIEW_TYPE_LOADING: Int = 11
        const val VIEW_TYPE_ERROR: Int = 12
        const val VIEW_TYPE_HEADER: Int = 22
        const val VIEW_TYPE_SEQUENCE: Int = 33
        const val VIEW_TYPE_SEQUENCE_NEW: Int = 34
    }


    /**
     * Collects the constructor arguments; build refuses to create an adapter with no delegates.
     */
    class Builder {
        private val adapters = SparseArray<DelegateAdapter<DelegateAdapterItem, ViewHolder>>()
        private var mentionQuery: Boolean = false
        private val oneColumnClasses = LinkedHashSet<Class<*>>()


        fun add(
            viewTypeId: Int,
            delegateAdapter: DelegateAdapter<out DelegateAdapterItem, out ViewHolder>
        ): Builder {
            // The unchecked cast widens each delegate's item and holder types so that all
            // delegates fit one SparseArray. If the same id is registered twice, the last delegate
            // replaces the earlier one.
            adapters.put(
                viewTypeId,
                (delegateAdapter as DelegateAdapter<DelegateAdapterItem, ViewHolder>)
            )
            return this
        }

        fun addOneColumnHolders(clazz: Class<*>): Builder {
            // The set keeps insertion order and ignores a class that is added again.
            oneColumnClasses.add(clazz)
            return this
        }

        fun setMentionQuery(shouldMentionQuery: Boolean): Builder {
            mentionQuery = shouldMentionQuery
            return this
        }

        fun build(): SearchResultDelegateAdapter {
            if (adapters.size() == 0) {
                throw IllegalArgumentException("Register at least one adapter")
            }
            return SearchResultDelegateAdapter(adapters, oneColumnClasses, mentionQuery)
        }
    }
}
