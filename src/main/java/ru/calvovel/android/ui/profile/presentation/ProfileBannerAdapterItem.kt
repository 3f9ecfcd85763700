/*
 * Wraps a banner kind with its title and styled description as an item for the delegate adapter.
 */
package ru.calvovel.android.ui.profile.presentation

import android.text.SpannableString

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.ProfileBannerDomain

data class ProfileBannerAdapterItem(
    val profileBannerDomain: ProfileBannerDomain,
    val title: String,
    val description: SpannableString
) : DelegateAdapterItem {
    /**
     * The id comes from the banner kind alone, so two items of the same kind share an id even when
     * their texts differ.
     */
    override fun id(): Long = profileBannerDomain.hashCode().toLong()
    override fun content(): Any = this
}
