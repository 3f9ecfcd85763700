package ru.calvovel.android.profile.presentation

import ru.calvovel.android.core.models.ProfileBannerDomain

class ProfileBannerAdapterItemCreator {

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
