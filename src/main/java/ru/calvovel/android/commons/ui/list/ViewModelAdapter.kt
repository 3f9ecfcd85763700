/*
 * List adapter that forwards RecyclerView attach, detach, recycle and bind callbacks to the
 * holder's lifecycle methods. Subclasses that override these callbacks must call super, or their
 * holders miss lifecycle steps.
 */
package ru.calvovel.android.commons.ui.list

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class ViewModelAdapter<T>(
    diff: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BaseViewModelViewHolder<out ViewModel, in T>>(diff) {

    @CallSuper
    override fun onViewAttachedToWindow(holder: BaseViewModelViewHolder<out ViewModel, in T>) {
        holder.onViewAttachToWindow()
    }

    @CallSuper
    override fun onViewDetachedFromWindow(holder: BaseViewModelViewHolder<out ViewModel, in T>) {
        holder.onViewDetachedFromWindow()
    }

    @CallSuper
    override fun onViewRecycled(holder: BaseViewModelViewHolder<out ViewModel, in T>) {
        holder.onUnbind()
    }

    @CallSuper
    override fun onBindViewHolder(holder: BaseViewModelViewHolder<out ViewModel, in T>, position: Int) {
        // Only prepares the holder's scope and lifecycle; no item data is passed here.
        holder.onBind()
    }

    @CallSuper
    override fun onBindViewHolder(
        holder: BaseViewModelViewHolder<out ViewModel, in T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored here, so partial and full binds prepare the holder the same way.
        holder.onBind()
    }

}
