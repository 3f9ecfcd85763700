/*
 * Closed set of three profile banner choices; None means no banner.
 */
package ru.calvovel.android.core.models

sealed class ProfileBannerDomain {
    data object YearReview : ProfileBannerDomain()
    data object OldBonusProgramAlert : ProfileBannerDomain()
    data object None : ProfileBannerDomain()
}
