/*
 * Base for one kind of item in CompositeAdapter: modelClass decides which items it handles, and it
 * creates and binds their holders.
 */
package ru.calvovel.android.commons.baseui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class DelegateAdapter<M, VH : RecyclerView.ViewHolder>(val modelClass: Class<out M>) {

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * payloads is empty for a full bind.
     */
    abstract fun bindViewHolder(model: M, viewHolder: VH, payloads: List<DelegateAdapterItem.Payloadable>)

    open fun onViewAttachedToWindow(viewHolder: VH) { }

    open fun onViewDetachedFromWindow(viewHolder: VH) { }

    open fun onViewRecycled(viewHolder: VH) { }
}
