/*
 * Keeps native ad items in a state flow that starts as an empty list and hands that flow out
 * read-only to callers.
 */
package ru.calvovel.android.advertising.data

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.advertising.AdvertisingItem
import ru.calvovel.android.advertising.domain.AdvertisingRepository
import ru.calvovel.android.logger.Logger

class AdvertisingRepositoryImpl(
    context: Context,
    private val logger: Logger,
) : AdvertisingRepository {
    private val adsListFlow = MutableStateFlow<List<AdvertisingItem>>(listOf())

    /**
     * Every call returns the same flow instance, so all collectors observe one shared list.
     */
    override fun getNativeAdsListFlow(): StateFlow<List<AdvertisingItem>> {
        return adsListFlow
    }
}
