package ru.calvovel.android.profile.presentation

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.ProfileBannerDomain

class ProfileBannerAdapterItemCreator {

    /**
     * One item per banner that has a card, in the list's order. The items carry no callbacks: the
     * delegate adapters take the banner clicks and closes, so onBannerClick and onCloseClick are
     * not attached to the items built here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun create(
        banners: List<ProfileBannerDomain>,
        onBannerClick: (ProfileBannerDomain) -> Unit,
        onCloseClick: () -> Unit,
    ): List<DelegateAdapterItem> = banners.mapNotNull(::createBonusWarningItem)

    /**
     * YearReview gives its item and None gives no item; the exhaustive when must gain a branch for
     * each new domain value.
     */
    fun createBonusWarningItem(
        profileBannerDomain: ProfileBannerDomain,
    ): ProfileBannerAdapterItem? = when (profileBannerDomain) {
        ProfileBannerDomain.YearReview -> ProfileBannerAdapterItem.YearReview
        ProfileBannerDomain.None -> null
        ProfileBannerDomain.OldBonusProgramAlert -> null
    }
}
