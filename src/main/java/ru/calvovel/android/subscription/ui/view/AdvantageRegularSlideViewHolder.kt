/*
 * Binds a slide into the regular slide layout and shows the optional icon only when the slide has
 * one; create inflates the layout into a new holder.
 */
package ru.calvovel.android.subscription.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.subscription.databinding.AdvantageRegularSlideItemBinding
import ru.calvovel.android.subscription.ui.model.Slide

class AdvantageRegularSlideViewHolder(
    val binding: AdvantageRegularSlideItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: Slide) {
        binding.textViewTitle.setText(model.data.titleId)
        binding.textViewSubTitle.setText(model.data.subTitleId)
        binding.imageViewCover.setImageResource(model.data.imageId)
        // Visibility is set in both branches because holders are recycled: one that last showed an
        // icon must hide it for a slide without one, and the reverse.
        binding.imageViewIcon.run {
            val resId = model.data.iconId
            if (resId == null) {
                visibility = View.GONE
            } else {
                setImageResource(resId)
                visibility = View.VISIBLE
            }
        }
    }

    companion object {

        fun create(parent: ViewGroup): RecyclerView.ViewHolder =
            AdvantageRegularSlideItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let(::AdvantageRegularSlideViewHolder)

    }
}
