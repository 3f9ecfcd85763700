/*
 * Base list adapter that forwards RecyclerView lifecycle callbacks to BaseViewModelViewHolder
 * hooks: attach and detach go to the matching holder methods, recycling calls onUnbind, and both
 * bind overloads call onBind. Subclasses that override these must call super, as @CallSuper
 * requires, or their holders miss these hooks.
 */
package ru.calvovel.android.shared.homepage.ui

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.calvovel.android.shared.homepage.ui.holders.BaseViewModelViewHolder

abstract class ViewModelAdapter<T>(
    diff: DiffUtil.ItemCallback<T>,
): ListAdapter<T, BaseViewModelViewHolder<out ViewModel, in T>>(diff) {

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
    override fun onBindViewHolder(
        holder: BaseViewModelViewHolder<out ViewModel, in T>,
        position: Int,
    ) {
        holder.onBind()
    }

    /**
     * The payload overload calls onBind directly instead of the two-argument version, so partial
     * rebinds run the same hook as full binds.
     */
    @CallSuper
    override fun onBindViewHolder(
        holder: BaseViewModelViewHolder<out ViewModel, in T>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        holder.onBind()
    }

}
