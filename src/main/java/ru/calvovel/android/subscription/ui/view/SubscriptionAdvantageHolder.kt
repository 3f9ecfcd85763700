/*
 * Binds slide data into a subscription advantage card with fixed colors and sizes taken from theme
 * and dimension resources. Every bind resets visibility, colors, image, texts and sizes, so a
 * recycled holder keeps nothing from its previous item. create inflates the card layout and wraps
 * it in a new holder.
 */
package ru.calvovel.android.subscription.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.SubscriptionAdvantageItemBinding
import ru.calvovel.android.subscription.ui.model.Slide

class SubscriptionAdvantageHolder(
    val binding: SubscriptionAdvantageItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        model: Slide.Data
    ) {
        // The icon view is always made visible; its image is replaced when iconId is non-null
        // and cleared when it is null.
        binding.ivSubscriptionAdvantageIcon.visibility = View.VISIBLE
        val res = holderContext().resources
        // resolveColorInt is given the theme's colorSurface attribute and the holder's context to
        // produce the card background.
        binding.root.setCardBackgroundColor(
            resolveColorInt(
                holderContext(),
                R.attr.colorSurface
            )
        )

        // Both decorative backgrounds are shown for every item.
        binding.ivOrangeBackgroundAdvantageSubscription.visibility = View.VISIBLE
        binding.ivBlueBackgroundAdvantageSubscription.visibility = View.VISIBLE

        // Title and subtitle both use the white color resource, read as two separate values.
        val tvWhiteColor = ContextCompat.getColor(holderContext(), R.color.white)
        val tvTitleColor = ContextCompat.getColor(holderContext(), R.color.white)
        binding.tvSubscriptionAdvantageTitle.setTextColor(tvTitleColor)
        binding.tvSubscriptionAdvantageSubtitle.setTextColor(tvWhiteColor)
        binding.ivSubscriptionAdvantage.setImageResource(model.imageId)
        binding.tvSubscriptionAdvantageSubtitle.setText(model.subTitleId)
        binding.tvSubscriptionAdvantageTitle.setText(model.titleId)
        // A null iconId clears the icon so no previous image remains.
        model.iconId?.let(binding.ivSubscriptionAdvantageIcon::setImageResource)
            ?: binding.ivSubscriptionAdvantageIcon.setImageDrawable(null)

        // The cast requires the title's layout params to carry margins; any other params type
        // throws ClassCastException.
        val titleMarginParams =
            binding.tvSubscriptionAdvantageTitle.layoutParams as ViewGroup.MarginLayoutParams

        titleMarginParams.topMargin =
            res.getDimension(R.dimen.subscription_how_to_read_title_top_margin).toInt()

        // getDimension returns pixels as a float and toInt truncates, so 120.7px becomes 120.
        val cardHeight = res.getDimension(R.dimen.subscription_how_to_read_card_height)

        binding.ivSubscriptionAdvantage.layoutParams.height =
            res.getDimension(R.dimen.subscription_how_to_read_image_height).toInt()

        // Card height is forced to a fixed resource size whatever the content.
        binding.root.layoutParams.height = cardHeight.toInt()
    }

    companion object {
        fun create(parent: ViewGroup): RecyclerView.ViewHolder =
            SubscriptionAdvantageItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            ).let(::SubscriptionAdvantageHolder)

    }
}
