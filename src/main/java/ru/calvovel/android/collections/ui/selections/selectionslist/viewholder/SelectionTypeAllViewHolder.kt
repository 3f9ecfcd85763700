/*
 * A holder with no bind logic; callers fill it through the public binding and titleId.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist.viewholder

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.collections.databinding.SelectionTypeAllItemBinding

class SelectionTypeAllViewHolder(
    val binding: SelectionTypeAllItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until a caller sets it; nothing in this class reads it.
     */
    var titleId: String? = null

}
