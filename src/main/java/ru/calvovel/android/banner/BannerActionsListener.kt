/*
 * Callbacks for banner events: a banner shown in full, a banner to open, and an advertising mark
 * tapped with its text and link.
 */
package ru.calvovel.android.banner

import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.banner.BannerFromServerDomain

interface BannerActionsListener {
    fun sendBannerIsFullyVisibleEvent(banner: BannerFromServerDomain, placeholder: Boolean)
    fun openAppForUri(banner: Banner)
    fun openAdvertisingMark(text: String, transitionLink: String)
}
