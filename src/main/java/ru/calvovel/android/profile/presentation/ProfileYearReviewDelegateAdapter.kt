/*
 * Shows the year-review card in the list. Each new view holder wraps a new ComposeView and gets
 * both the close and the banner-click callbacks. Binding only asks the holder to set its content,
 * because the YearReview item carries no data of its own.
 */
package ru.calvovel.android.profile.presentation

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.ProfileBannerDomain

class ProfileYearReviewDelegateAdapter(
    private val onCloseClick: (ProfileBannerDomain) -> Unit,
    private val onClickBanner: (ProfileBannerDomain) -> Unit,
) : DelegateAdapter<ProfileBannerAdapterItem.YearReview, ProfileYearReviewViewHolder>(
    ProfileBannerAdapterItem.YearReview::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ProfileYearReviewViewHolder(
            composeView = ComposeView(parent.context),
            onCloseClick = onCloseClick,
            onBannerClick = onClickBanner
        )
    }

    override fun bindViewHolder(
        model: ProfileBannerAdapterItem.YearReview,
        viewHolder: ProfileYearReviewViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // The model and payloads are not used; the card depends only on the callbacks.
        viewHolder.bind()
    }
}
