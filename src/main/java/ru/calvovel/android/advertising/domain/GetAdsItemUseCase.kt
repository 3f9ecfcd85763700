/*
 * Returns the repository's native ad state flow as is, without transforming it.
 */
package ru.calvovel.android.advertising.domain

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.advertising.AdvertisingItem

class GetAdsItemUseCase(private val repository: AdvertisingRepository) {
    operator fun invoke(): StateFlow<List<AdvertisingItem>> {
        return repository.getNativeAdsListFlow()
    }
}
