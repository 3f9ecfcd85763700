package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.year.review.ui.YearReviewSmallViewHolderLayout

/**
 * Holder for the year-review banner; the close action does nothing here.
 */
class YearReviewViewHolder(
    private val composeView: ComposeView,
    private val onClick: () -> Unit
) : RecyclerView.ViewHolder(composeView) {

    // The close action, read by merged lambda hubs that build this holder's content.
    internal val clickAction: () -> Unit
        get() = onClick

    fun bind() {
        // setContent is called on every bind, replacing the previous content.
        composeView.setContent {
            YearReviewSmallViewHolderLayout(
                onClick = onClick
            )
        }
    }
}
