/*
 * Hosts the Compose RecommendationsBanner inside a RecyclerView row.
 */
package ru.calvovel.android.booklist.ui.holders

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.booklist.ui.databinding.ListItemRecommedationsBannerBinding
import ru.calvovel.android.booklist.ui.views.RecommendationsBanner

class RecommendationsSurveyBannerViewHolder(binding: ListItemRecommedationsBannerBinding, onClick: () -> Unit) : RecyclerView.ViewHolder(binding.composeContainer) {

    /**
     * Content is set once at construction, so the click handler stays fixed for this holder's
     * lifetime.
     */
    init {
        binding.composeContainer.setContent {
            RecommendationsBanner(onClick)
        }
    }
}
