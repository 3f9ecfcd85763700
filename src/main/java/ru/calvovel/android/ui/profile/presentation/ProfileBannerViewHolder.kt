/*
 * Shows one banner row and reports taps on its close icon. bind stores the item it shows. The
 * close listener is set once, when the holder is created, and reads that stored item. So a
 * recycled holder reports the kind it currently displays.
 */
package ru.calvovel.android.ui.profile.presentation

import android.text.method.LinkMovementMethod

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.R
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.databinding.ListItemProfileBannerBinding

class ProfileBannerViewHolder(
    private val binding: ListItemProfileBannerBinding,
    private val onCloseClick: (ProfileBannerDomain) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private var currentItem: ProfileBannerAdapterItem? = null

    init {
        binding.imageViewClose.setOnClickListener {
            // Before the first bind the stored item is null, and a tap does nothing.
            currentItem?.let { onCloseClick(it.profileBannerDomain) }
        }
    }

    fun bind(item: ProfileBannerAdapterItem) = with(binding) {
        currentItem = item
        textViewTitle.text = item.title
        textViewDescription.text = item.description
        // LinkMovementMethod lets the link spans in the description respond to taps.
        textViewDescription.movementMethod = LinkMovementMethod.getInstance()
        root.background = ContextCompat.getDrawable(holderContext(), R.drawable.bg_background_alert_12_radius)
    }
}
