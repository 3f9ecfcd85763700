/*
 * Drives a RecyclerView over a list of mixed items by handing each item to the DelegateAdapter
 * whose modelClass is exactly that item's class. The view type is that class's hashCode, so
 * creation, binding and the attach, detach and recycle hooks all go back to the same delegate.
 * Delegates sit in a SparseArray filled by addDelegate or by Builder. ListAdapter diffs each
 * submitted list, and then an optional callback receives the previous and current lists.
 */
package ru.calvovel.android.commons.baseui.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

open class CompositeAdapter(
    val delegates: SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>,
    private val currentListCallback: ((List<DelegateAdapterItem>, List<DelegateAdapterItem>) -> Unit)? = null,
) : ListAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>(DelegateAdapterItemDiffCallback()) {
    constructor() : this(SparseArray())

    /**
     * Set on attach and cleared on detach, so it is null before attachment and after it.
     */
    var recyclerView: RecyclerView? = null
        private set

    /** Registers one more delegate, keyed after those already held. */
    fun addDelegate(delegateAdapter: DelegateAdapter<out DelegateAdapterItem, *>) {
        // The key is the current count. With keys 0 to n-1 already used, the new delegate gets key
        // n. The cast lets delegates for any item type share one map.
        delegates.put(delegates.size(), delegateAdapter as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id()
    }

    /**
     * The item's class must equal some delegate's modelClass exactly, and a subclass does not
     * match; otherwise this throws. Example: an item of class A with a delegate for A yields
     * A.class.hashCode(), which onCreateViewHolder later passes to findDelegate.
     */
    override fun getItemViewType(position: Int): Int {
        val modelClass = getItem(position)::class.java
        for (i in 0 until delegates.size()) {
            if (delegates.get(delegates.keyAt(i)).modelClass == modelClass) {
                return modelClass.hashCode()
            }
        }
        throw NullPointerException("Can not get viewType for position $position " + modelClass.simpleName)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A full bind is sent as a bind with an empty payload list, so delegates have one entry
        // point.
        onBindViewHolder(holder, position, ArrayList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return findDelegate(viewType).createViewHolder(parent)
    }

    override fun onCurrentListChanged(
        previousList: MutableList<DelegateAdapterItem>,
        currentList: MutableList<DelegateAdapterItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // This runs after ListAdapter commits a new list and after the superclass handler.
        currentListCallback?.invoke(previousList, currentList)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The delegate's hook runs before the superclass's.
        findDelegate(holder.itemViewType).onViewAttachedToWindow(holder)
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        findDelegate(holder.itemViewType).onViewDetachedFromWindow(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        findDelegate(holder.itemViewType).onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The delegate is found from the item's class and not from holder.itemViewType. Keys are
        // scanned in ascending order, so if two delegates share a model class, the one registered
        // first wins.
        val viewType = getItem(position)::class.java.hashCode()
        for (i in 0 until delegates.size()) {
            val key = delegates.keyAt(i)
            if (delegates.get(key).modelClass.hashCode() == viewType) {
                val delegate = delegates.get(key) ?: throw NullPointerException("can not find adapter for position $position")
                // Every payload must be a Payloadable, or the cast throws ClassCastException.
                val pl = ArrayList<DelegateAdapterItem.Payloadable>(payloads.size)
                payloads.forEach {
                    pl.add(it as DelegateAdapterItem.Payloadable)
                }
                val model = getItem(position)
                delegate.bindViewHolder(model, holder, pl)
                return
            }
        }
        throw IllegalStateException("Wrong type for $position")
    }

    /**
     * Maps a view type back to its delegate by comparing modelClass hashCodes in ascending key
     * order. An unknown type throws IllegalStateException.
     */
    private fun findDelegate(hashCode: Int) : DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder> {
        for (i in 0 until delegates.size()) {
            val key = delegates.keyAt(i)
            if (delegates.get(key).modelClass.hashCode() == hashCode) {
                return delegates.get(key)
            }
        }
        throw IllegalStateException("Wrong type for $hashCode")
    }
    /**
     * Stores delegates under keys 0, 1, 2… in add order. The adapter it builds keeps this same
     * SparseArray, with no copy, so later add calls also reach the built adapter.
     */
    class Builder {
        private var adapterCount = 0
        private val delegates = SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>()
        private var listChangedBlock: ((List<DelegateAdapterItem>, List<DelegateAdapterItem>) -> Unit)? = null
        private var lifecycleOwner: LifecycleOwner? = null

        fun add(delegateAdapter: DelegateAdapter<out DelegateAdapterItem, *>): Builder {
            delegates.put(adapterCount++, delegateAdapter as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>)
            return this
        }

        fun setOnCurrentListChanged(lifecycleOwner: LifecycleOwner, listChangedBlock: ((List<DelegateAdapterItem>, List<DelegateAdapterItem>) -> Unit)? = null) : Builder {
            this.listChangedBlock = listChangedBlock
            this.lifecycleOwner = lifecycleOwner
            return this
        }

        fun build() : CompositeAdapter {
            // Building fails when add was never called.
            if (adapterCount == 0) {
                throw IllegalArgumentException("Register at least one adapter")
            }

            // The lambda reads listChangedBlock each time it runs, so a block set after build
            // still takes effect. A null block makes the callback do nothing.
            return CompositeAdapter(delegates) { previousList, currentList ->
                listChangedBlock?.invoke(previousList, currentList)
            }
        }
    }
}
