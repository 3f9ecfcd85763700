/*
 * Shows the paper offer slide, whose subtitle embeds a partner name as a clickable link. Clicks go
 * to the PaperOfferListener passed in at creation: the button calls onPaperOfferUseClick and the
 * link calls onPaperOfferUrlOpen. The button listener is set once in init, so bind only refreshes
 * the text, image and link.
 */
package ru.calvovel.android.subscription.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.color.MaterialColors

import ru.calvovel.android.commons.extensions.Link
import ru.calvovel.android.commons.extensions.LinkListener
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.makeLinks
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.AdvantagePaperOfferSlideItemBinding
import ru.calvovel.android.subscription.ui.adapters.PaperOfferListener
import ru.calvovel.android.subscription.ui.model.Slide

class AdvantagePaperOfferViewHolder(
    val binding: AdvantagePaperOfferSlideItemBinding,
    val listener: PaperOfferListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Registered once per holder rather than per bind, since the click does not depend on the
     * bound model.
     */
    init {
        binding.buttonSubscriptionPaperOffer.setOnClickListener {
            listener.onPaperOfferUseClick()
        }
    }


    fun bind(model: Slide.Landing.PaperOfferSlide) {
        binding.textViewTitle.setText(model.data.titleId)
        binding.imageViewCover.setImageResource(model.data.imageId)
        val resources = holderContext().resources
        val partnerName = resources.getString(
            R.string.subscription_period_paper_offer_chitai_gorod
        )
        // subTitleId must be a format string with one argument; the partner name is substituted
        // into it, so the link text appears inside the subtitle.
        val partnerLinkText = resources.getString(
            model.data.subTitleId,
            partnerName
        )
        // Uses the theme's colorAccentBlueContent when it resolves, otherwise the
        // go_to_subscription_books_link color.
        val partnerLinkColor = MaterialColors.getColor(
            holderContext(),
            R.attr.colorAccentBlueContent,
            ContextCompat.getColor(holderContext(), R.color.go_to_subscription_books_link)
        )
        binding.textViewSubTitle.setText(partnerLinkText)
        // The partner name inside the subtitle is rendered as a clickable link
        binding.textViewSubTitle.makeLinks(
            Link(
                text = partnerName,
                color = partnerLinkColor,
                linkEvent = partnerName
            ) to LinkListener { listener.onPaperOfferUrlOpen() }
        )
    }

    companion object {
        fun create(parent: ViewGroup, listener: PaperOfferListener): RecyclerView.ViewHolder =
            AdvantagePaperOfferSlideItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let { AdvantagePaperOfferViewHolder(it, listener) }

    }
}
