/*
 * Source of the current list of native ad items as a state flow.
 */
package ru.calvovel.android.advertising.domain

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.advertising.AdvertisingItem

interface AdvertisingRepository {
    fun getNativeAdsListFlow(): StateFlow<List<AdvertisingItem>>
}
