package ru.calvovel.android.collections.data

import ru.calvovel.android.network.foundation.api.CollectionApi

/**
 * Collection request addresses, matched against cached request urls when a cache is cleared.
 */
internal enum class API(val url: String) {
    COLLECTION_ALL(CollectionApi.GET_COLLECTION_API_URL),
    COLLECTION_GROUPED(CollectionApi.GET_COLLECTION_API_URL),
    COLLECTION("foundation/api/arts"),
    COLLECTION_SUBSCRIPTIONS(CollectionApi.GET_SUBSCRIPTION_LANDING_COLLECTION_API_URL),
}
