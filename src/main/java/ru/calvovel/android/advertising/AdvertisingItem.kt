/*
 * Pairs an ad's title and id with an optional callback that fills a native-ad list-item binding.
 */
package ru.calvovel.android.advertising

import ru.calvovel.android.advertising.databinding.ListItemNativeAdsBinding

data class AdvertisingItem(
    val title: String,
    val uniqueId: String,
) {
    var bindItem: ( (ListItemNativeAdsBinding) -> Unit)? = null
}
