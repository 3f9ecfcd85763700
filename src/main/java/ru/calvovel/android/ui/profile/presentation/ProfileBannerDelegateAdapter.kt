/*
 * Connects banner items to the recycler list. It inflates a banner row and wraps it in a view
 * holder that carries the close callback. Each item is then bound in full. The item class given to
 * the base type ties this adapter to ProfileBannerAdapterItem.
 */
package ru.calvovel.android.ui.profile.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.databinding.ListItemProfileBannerBinding

class ProfileBannerDelegateAdapter(
    private val onCloseClick: (ProfileBannerDomain) -> Unit
) : DelegateAdapter<ProfileBannerAdapterItem, ProfileBannerViewHolder>(ProfileBannerAdapterItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed so
        // the row's layout params are built for it.
        val binding = ListItemProfileBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ProfileBannerViewHolder(binding, onCloseClick)
    }

    override fun bindViewHolder(
        model: ProfileBannerAdapterItem,
        viewHolder: ProfileBannerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every update rebinds the whole banner.
        viewHolder.bind(model)
    }

}
