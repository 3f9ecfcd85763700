/*
 * Base holder that keeps the bound item and its view's context; subclasses must call super.bind so
 * the lateinit item is set before use.
 */
package ru.calvovel.android.ui.adapters.holders

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.models.BonusItem

abstract class BonusViewHolder<T : BonusItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context
    lateinit var item: T

    @CallSuper
    open fun bind(item: T) {
        this.item = item
    }
}

/**
 * Fool-proof cast from BonusItem to "itself"
 */
@Suppress("UNCHECKED_CAST")
fun <T : BonusItem> BonusViewHolder<T>.bind(item: BonusItem) {
    // The cast is unchecked because T is erased, so no type check happens at this line.
    this.bind(item as T)
}
