/*
 * Receives (banner, viewed) pairs and forwards each viewed server banner to sendBannerViewedEvent.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.core.models.banner.BannerFromServerDomain

class ViewedBannersCollector<T>(
    private val callbacks: Callbacks
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Casts are unchecked, so a value that is not a Pair, or a second that is not a Boolean,
        // throws ClassCastException; a LocalBanner first is skipped by the safe cast.
        val pair = value as Pair<*, *>
        if (pair.second as Boolean) {
            (pair.first as? BannerFromServerDomain)?.let {
                callbacks.sendBannerViewedEvent.invoke(it)
            }
        }
    }
}
