/*
 * Renders one list of mixed item types in a RecyclerView by handing each item to the registered
 * delegate whose model class matches the item's runtime class. The Builder stores delegates under
 * keys 0, 1, 2 in the order they are added, and those keys are the view types. Every create, bind,
 * attach, detach and recycle call goes to the delegate found by the view type of the holder or
 * position. updateList replaces the whole list and redraws all rows at once.
 */
package ru.calvovel.android.commons.baseui.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem.Payloadable

@StabilityInferred(parameters = 0)
class SyncCompositeAdapter(
    private val delegates: SparseArray<DelegateAdapter<DelegateAdapterItem, ViewHolder>>,
) : Adapter<ViewHolder>() {
    @StabilityInferred(parameters = 0)
    class Builder {
        private val delegates: SparseArray<DelegateAdapter<DelegateAdapterItem, ViewHolder>> = SparseArray()
        /**
         * Each add takes the next key, so the first delegate gets view type 0, the second 1, and
         * so on.
         */
        private var nextKey = 0

        /**
         * The cast lets delegates of any item and holder type share one map. Items are matched to
         * delegates later by modelClass, not by the compiler.
         */
        @Suppress("UNCHECKED_CAST")
        fun add(delegate: DelegateAdapter<out DelegateAdapterItem, *>): Builder {
            delegates.put(
                nextKey++,
                delegate as DelegateAdapter<DelegateAdapterItem, ViewHolder>
            )
            return this
        }

        fun build(): SyncCompositeAdapter {
            // nextKey counts add calls, so zero means no delegate was registered.
            if (nextKey == 0) {
                throw IllegalArgumentException("Register at least one adapter")
            }
            return SyncCompositeAdapter(delegates)
        }
    }

    private val items: MutableList<DelegateAdapterItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * Scans delegates in key order and returns the key of the first one whose modelClass equals
     * the item's exact runtime class. Subclasses do not match, and if two delegates share a class,
     * the one added first wins.
     */
    override fun getItemViewType(position: Int): Int {
        (0 until delegates.size()).forEach { index ->
            val key = delegates.keyAt(index)
            val delegate = delegates[key]
            if (delegate.modelClass == items[position]::class.java) {
                return key
            }
        }
        throw NullPointerException("Can not get viewType for position $position")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Sends the plain bind through the payload overload with an empty list, so both paths
        // share one lookup.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return delegates[viewType].createViewHolder(parent)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        delegates[holder.itemViewType].onViewAttachedToWindow(holder)
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        delegates[holder.itemViewType].onViewDetachedFromWindow(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        delegates[holder.itemViewType].onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newItemList: List<DelegateAdapterItem>) {
        // Copying into the adapter's own list means later changes to newItemList do not reach the
        // adapter until the next call.
        items.clear()
        items.addAll(newItemList)
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    /**
     * Each payload is cast to Payloadable, so any other payload type fails here with a
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegates[getItemViewType(position)]?.let { delegate ->
            delegate.bindViewHolder(items[position], holder, payloads.map { it as Payloadable })
        } ?: throw NullPointerException("can not find adapter for position $position")
    }
}
