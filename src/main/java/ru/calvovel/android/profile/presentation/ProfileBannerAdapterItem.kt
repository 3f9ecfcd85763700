/*
 * Models the rows of the profile banner list: a text banner with a title, a description that can
 * hold spans, and its domain value, plus a single year-review card whose domain value is fixed.
 */
package ru.calvovel.android.profile.presentation

import android.text.SpannableString
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.ProfileBannerDomain

sealed class ProfileBannerAdapterItem : DelegateAdapterItem {
    /**
     * The id comes from the domain value's hash, so two items with equal domain values get the
     * same id.
     */
    override fun id(): Long = profileBannerDomain.hashCode().toLong()
    override fun content(): Any = this

    abstract val profileBannerDomain: ProfileBannerDomain

    data class Banner(
        val title: String,
        val description: SpannableString,
        override val profileBannerDomain: ProfileBannerDomain,
    ) : ProfileBannerAdapterItem()

    data object YearReview : ProfileBannerAdapterItem() {
        override val profileBannerDomain = ProfileBannerDomain.YearReview
    }
}
