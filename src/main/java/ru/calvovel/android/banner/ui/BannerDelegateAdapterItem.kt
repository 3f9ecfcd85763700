/*
 * Holds the banners and the id of the last visible banner. The banner list is the content used for
 * comparison.
 */
package ru.calvovel.android.banner.ui

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.banner.Banner

data class BannerDelegateAdapterItem(
    val banners: List<Banner>,
    val lastVisibleBannerId: Int,
) : DelegateAdapterItem {

    override fun content(): Any {
        return banners
    }

    override fun id(): Long {
        // The data-class hashCode covers both fields, so changing either one gives a different id.
        return hashCode().toLong()
    }
}
