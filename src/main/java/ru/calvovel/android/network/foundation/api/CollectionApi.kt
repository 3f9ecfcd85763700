package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.calvovel.android.network.foundation.models.collection.CollectionLandingResponse
import ru.calvovel.android.network.foundation.models.collection.CollectionResponse
import ru.calvovel.android.network.foundation.models.collection.SelectionGroupTypeData

/**
 * Collection endpoints; the URL constants in the companion object are shared with code outside
 * this interface.
 */
interface CollectionApi {

    /**
     * Returns [CollectionResponse] which contains part of Collections. can be paginated
     *
     * @param groupType - group type of collections in response
     * @param limit - number of collections in response
     * @param topArtsLimit - number of arts in each collection
     * @param offset - offset for pagination
     * @return - [CollectionResponse]
     */
    @GET(GET_COLLECTION_API_URL)
    suspend fun getCollection(
        @Query("group_type") groupType: SelectionGroupTypeData,
        @Query("limit") limit: Int,
        @Query("top_arts_limit") topArtsLimit: Int = TOP_ARTS_LIMIT,
        @Query("offset") offset: Int = 0
    ): CollectionResponse

    /**
     * Returns [CollectionResponse] specified by url.
     *
     * @param url - url which responsible for collections
     * @param limit - number of collections in response
     * @param topArtsLimit - number of arts in each collection
     * @param offset - offset for pagination
     * @return - [CollectionResponse]
     */
    @GET
    suspend fun getCollectionByUrl(
        @Url url: String,
        @Query("limit") limit: Int,
        @Query("top_arts_limit") topArtsLimit: Int = TOP_ARTS_LIMIT,
        @Query("offset") offset: Int = 0
    ): CollectionResponse

    /**
     * Returns [CollectionLandingResponse] with the subscription landing collections
     *
     * @return - [CollectionLandingResponse]
     */
    @GET(GET_SUBSCRIPTION_LANDING_COLLECTION_API_URL)
    suspend fun getSubscriptionLandingCollection(): CollectionLandingResponse

    /**
     * Returns [CollectionResponse] specified by url. - used for next page of pagination
     *
     * @param url - url which responsible for collections
     * @return - [CollectionResponse]
     */
    @GET
    suspend fun getNextPageCollection(
        @Url url: String,
    ): CollectionResponse

    /**
     * Returns [CollectionLandingResponse] with the collections of the given art
     *
     * @param id - art id
     * @return - [CollectionLandingResponse]
     */
    @GET("foundation/api/arts/{artId}/collections")
    suspend fun getCollectionsForArt(@Path("artId") id: Long): CollectionLandingResponse


    /**
     * Path constants kept in one place so callers can match request URLs.
     */
    companion object {
        /**
         * Regex form of getCollectionsForArt's path, where \d+ matches any numeric art id, e.g.
         * foundation/api/arts/123/collections.
         */
        const val GET_COLLECTIONS_FOR_ART_REGEX = "foundation/api/arts/\\d+/collections"
        /**
         * Path of getCollection.
         */
        const val GET_COLLECTION_API_URL = "foundation/api/collections"
        /**
         * Path of getSubscriptionLandingCollection.
         */
        const val GET_SUBSCRIPTION_LANDING_COLLECTION_API_URL = "foundation/api/subscription-landing/collections"
        /**
         * Default for top_arts_limit: each collection includes 4 arts unless the caller overrides
         * it.
         */
        const val TOP_ARTS_LIMIT = 4
    }
}
