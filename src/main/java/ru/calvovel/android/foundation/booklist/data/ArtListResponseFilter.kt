package ru.calvovel.android.foundation.booklist.data

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.models.search.SearchItemResponse

/**
 * Both methods return the list they receive, so an empty list comes back empty and element order
 * is kept. The configuration provider is still queried on every call.
 */
class ArtListResponseFilter(private val appConfigurationProvider: AppConfigurationProvider,
                            private val timeUtils: TimeUtils) {

    fun filterArtListResponse(
        artListResponseList: List<ArtListResponse>
    ): List<ArtListResponse> {
        // The configuration is checked, but the list is returned unchanged either way
        appConfigurationProvider.getAppConfiguration() == AppConfiguration.ReadFree
        return artListResponseList
    }

    fun filterSearchItemResponse(
        searchItemResponse: List<SearchItemResponse>,
    ): List<SearchItemResponse> {
        // The configuration is checked, but the list is returned unchanged either way
        appConfigurationProvider.getAppConfiguration() == AppConfiguration.ReadFree
        return searchItemResponse
    }
}
