/*
 * Binds a slide's title, subtitle and cover image into the accent slide layout; create inflates
 * that layout for the parent and wraps it in a new holder.
 */
package ru.calvovel.android.subscription.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.subscription.databinding.AdvantageAccentSlideItemBinding
import ru.calvovel.android.subscription.ui.model.Slide

class AdvantageAccentSlideViewHolder(
    val binding: AdvantageAccentSlideItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Accepts any Slide and reads only its shared data, so iconId is ignored here.
     */
    fun bind(model: Slide) {
        binding.textViewTitle.setText(model.data.titleId)
        binding.textViewSubTitle.setText(model.data.subTitleId)
        binding.imageViewCover.setImageResource(model.data.imageId)
    }


    companion object {
        /**
         * attachToParent is false because RecyclerView adds the item view to the parent itself.
         */
        fun create(parent: ViewGroup): RecyclerView.ViewHolder =
            AdvantageAccentSlideItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let(::AdvantageAccentSlideViewHolder)

    }
}
