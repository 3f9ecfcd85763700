/*
 * Requests collections by a list of ids and parses the reply into a list of CollectionMetaInfo
 * objects, whether the server returns one object or an array.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class GetBookCollectionRequest(id: String, collectionIds: List<Long>) :
    CatalitRequest(id, FUNCTION_NAME) {

    override fun parseResponse(`object`: JsonObject) {
        // If the collections field is absent, result is left unchanged.
        `object`["collections"]?.let {
            // An array is deserialized as a list, and a single object is wrapped in a one-element
            // list, so callers always get a list.
            result = if (it.isJsonArray) {
                val collectionType =
                    object : TypeToken<ArrayList<GetMetaSlonoGiftsRequest.CollectionMetaInfo>>() {}.type
                mGson.fromJson<List<GetMetaSlonoGiftsRequest.CollectionMetaInfo>>(it, collectionType)
            } else {
                listOf(mGson.fromJson(it, GetMetaSlonoGiftsRequest.CollectionMetaInfo::class.java))
            }
        }
    }

    companion object {
        const val FUNCTION_NAME = "r_browse_collections"
    }

    init {
        val params = HashMap<String, Any>()
        // The whole list goes under one id key, not one entry per collection.
        params["id"] = collectionIds
        this.params = params
    }
}
