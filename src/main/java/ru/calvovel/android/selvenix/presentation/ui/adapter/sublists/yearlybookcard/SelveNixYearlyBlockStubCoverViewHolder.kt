/*
 * Binds a placeholder cover cell by writing the item's position number as decimal text into its
 * label. No image loading or click handling happens here.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.yearlybookcard

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.selvenix.databinding.ItemSelveNixYearlyBlockBookStubCoverBinding
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixYearlyBlockStubCoverListItem

class SelveNixYearlyBlockStubCoverViewHolder(
    val binding: ItemSelveNixYearlyBlockBookStubCoverBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item:SelveNixYearlyBlockStubCoverListItem){
        binding.tvStubNumber.text = item.coverPosition.toString()
    }
}
