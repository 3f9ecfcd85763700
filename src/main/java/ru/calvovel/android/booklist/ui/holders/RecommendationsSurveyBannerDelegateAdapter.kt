/*
 * Supplies the recommendations survey banner row for a delegate-driven list. It hands the caller's
 * onClick to each new RecommendationsSurveyBannerViewHolder, which draws the banner.
 */
package ru.calvovel.android.booklist.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.booklist.domain.models.RecommendationsSurveyBannerDelegateAdapterItem
import ru.calvovel.android.booklist.ui.databinding.ListItemRecommedationsBannerBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class RecommendationsSurveyBannerDelegateAdapter(private val onClick: () -> Unit) :
    DelegateAdapter<RecommendationsSurveyBannerDelegateAdapterItem, RecyclerView.ViewHolder>(
        RecommendationsSurveyBannerDelegateAdapterItem::class.java
    ) {

    /**
     * The banner shows no item data, so binding is a no-op and reused holders keep the content set
     * when they were created.
     */
    override fun bindViewHolder(
        model: RecommendationsSurveyBannerDelegateAdapterItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = Unit

    /**
     * Each holder gets the same onClick captured by this adapter, so every banner instance
     * triggers the same action.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemRecommedationsBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendationsSurveyBannerViewHolder(binding, onClick)
    }
}
