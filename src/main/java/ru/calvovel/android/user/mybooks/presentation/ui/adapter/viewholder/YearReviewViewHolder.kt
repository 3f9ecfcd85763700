package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for the year-review banner; the close action does nothing here.
 */
class YearReviewViewHolder(
    private val composeView: ComposeView,
    private val onClick: () -> Unit
) : RecyclerView.ViewHolder(composeView) {

    fun bind() {
        // setContent is called on every bind, replacing the previous content.
        composeView.setContent {
            YearReviewBanner(
                name = "",
                onBannerClick = onClick,
                onCloseClick = { }
            )
        }
    }
}
