/*
 * Hosts the year-review card in a ComposeView that serves as the row view. bind composes the
 * layout under LitresTheme, and both the button tap and the close tap report
 * ProfileBannerDomain.YearReview through the constructor callbacks.
 */
package ru.calvovel.android.profile.presentation

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.year.review.ui.YearReviewLargeViewHolderLayout

class ProfileYearReviewViewHolder(
    private val composeView: ComposeView,
    private val onCloseClick: (ProfileBannerDomain) -> Unit,
    private val onBannerClick: (ProfileBannerDomain) -> Unit
) : RecyclerView.ViewHolder(composeView) {

    fun bind() {
        // setContent replaces any earlier composition, so binding a recycled holder again does not
        // stack layouts.
        composeView.setContent {
            val domain = ProfileBannerDomain.YearReview

            LitresTheme {
                YearReviewLargeViewHolderLayout(
                    onButtonClick = { onBannerClick.invoke(domain) },
                    onCloseClick = { onCloseClick.invoke(domain) }
                )
            }
        }
    }
}
