package ru.calvovel.android.bookcard.presentation.ui.recycler.additionalinfo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemAdditionalArtInfoBinding
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.gone

class AdditionalInfoViewHolder(val binding : ListItemAdditionalArtInfoBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: AdditionalInfoItem) {
        // Passes additionalInfo as a format argument to the title string, even when it is null.
        binding.tvAdditionArtInfo.text = holderContext().getString(model.title, model.additionalInfo)
        // A row with an icon sets the view visible again, so a recycled holder that was
        // hidden shows the icon.
        if (model.icon != null){
            binding.imageViewAdditionalInfoIcon.setImageResource(model.icon)
            binding.imageViewAdditionalInfoIcon.visibility = View.VISIBLE
        }
        else {binding.imageViewAdditionalInfoIcon.gone()}
    }
}
