package ru.calvovel.android.subscription.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.subscription.ui.model.Slide
import ru.calvovel.android.subscription.ui.view.AdvantageAccentSlideViewHolder
import ru.calvovel.android.subscription.ui.view.AdvantagePaperOfferViewHolder
import ru.calvovel.android.subscription.ui.view.AdvantageRegularSlideViewHolder

/**
 * Horizontal advantage slides: the paper offer slide, accent slides and regular slides each get
 * their own view holder.
 */
class LitresSubscriptionAdvantageSlideAdapter(
    private val slides: List<Slide>,
    private val listener: PaperOfferListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = slides.size

    override fun getItemViewType(position: Int): Int = when (slides[position]) {
        is Slide.Landing.PaperOfferSlide -> VIEW_TYPE_PAPER_OFFER
        is Slide.Landing.AccentSlide -> VIEW_TYPE_ACCENT
        else -> VIEW_TYPE_REGULAR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_PAPER_OFFER -> AdvantagePaperOfferViewHolder.create(parent, listener)
            VIEW_TYPE_ACCENT -> AdvantageAccentSlideViewHolder.create(parent)
            else -> AdvantageRegularSlideViewHolder.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val slide = slides[position]
        when (holder) {
            is AdvantagePaperOfferViewHolder -> holder.bind(slide as Slide.Landing.PaperOfferSlide)
            is AdvantageAccentSlideViewHolder -> holder.bind(slide)
            is AdvantageRegularSlideViewHolder -> holder.bind(slide)
        }
    }

    private companion object {
        const val VIEW_TYPE_REGULAR = 0
        const val VIEW_TYPE_ACCENT = 1
        const val VIEW_TYPE_PAPER_OFFER = 2
    }
}
