/*
 * Shows Banner items in a delegate-based list. Each new view holder gets a freshly inflated banner
 * layout and the close callback, and each bind hands the Banner model to that holder.
 */
package ru.calvovel.android.profile.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.profile.databinding.ListItemProfileBannerBinding
import ru.calvovel.android.profile.presentation.ProfileBannerAdapterItem.Banner

class ProfileBannerDelegateAdapter(
    private val onCloseClick: (ProfileBannerDomain) -> Unit,

    ) : DelegateAdapter<Banner, ProfileBannerViewHolder>(Banner::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The parent is passed only for layout params; attachToParent is false because the
        // RecyclerView adds the row itself.
        val binding = ListItemProfileBannerBinding.inflate(inflater, parent, false)

        return ProfileBannerViewHolder(binding, onCloseClick)
    }

    override fun bindViewHolder(
        model: Banner,
        viewHolder: ProfileBannerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind redraws the whole row.
        viewHolder.bind(item = model)
    }
}
