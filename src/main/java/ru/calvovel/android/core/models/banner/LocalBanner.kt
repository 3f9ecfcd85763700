package ru.calvovel.android.core.models.banner

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Carries both Parcelize and Serializable, so it can go into a Bundle and into serialized data;
 * bannerType defaults to BELVEREX and bannerResId to 0.
 */
@Parcelize
@Serializable
data class LocalBanner(
    override val id: Int,
    override val transitionLink: String,
    val bannerType: BannerType = BannerType.BELVEREX,
    val bannerResId: Int = 0
) : Banner
