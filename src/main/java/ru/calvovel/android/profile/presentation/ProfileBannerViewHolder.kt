/*
 * Shows one text banner row and reports taps on its close icon with the bound banner's domain
 * value. The click listener is set once in init and reads the item field that bind replaces, so a
 * recycled holder reports the banner it was last bound to.
 */
package ru.calvovel.android.profile.presentation

import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.profile.R
import ru.calvovel.android.profile.databinding.ListItemProfileBannerBinding

class ProfileBannerViewHolder(
    private val binding: ListItemProfileBannerBinding,
    private val onCloseClick: (ProfileBannerDomain) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.imageViewClose.setOnClickListener {
            // Until the first bind, item is null and a tap does nothing.
            item?.let { item ->
                onCloseClick.invoke(item.profileBannerDomain)
            }
        }
    }

    private var item: ProfileBannerAdapterItem.Banner? = null

    fun bind(item: ProfileBannerAdapterItem.Banner) {
        this.item = item

        binding.textViewTitle.text = item.title
        binding.textViewDescription.text = item.description
        // The movement method lets clickable spans in the description respond to taps.
        binding.textViewDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.root.background =
            ContextCompat.getDrawable(holderContext(), R.drawable.bg_background_alert_12_radius)
    }
}
