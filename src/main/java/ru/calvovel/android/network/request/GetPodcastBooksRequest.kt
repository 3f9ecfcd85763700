/*
 * Browses the books of one podcast through the shared books request. It adds sort and podcast id
 * to the base parameters and marks each parsed book with type 23. It then attaches any
 * podcast_info block to the response.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.util.Currency

import ru.calvovel.android.network.response.PodcastInfo

class GetPodcastBooksRequest(
    id: String,
    podcastId: Long,
    offset: Int,
    limit: Int,
    currency: Currency,
    sort: String
) : GetBooksBaseRequest(id, FUNCTION_NAME, offset, limit, currency) {

    override fun getNameOfArrayOfBooks(): String {
        return NAME_OF_ARRAY_OF_BOOKS_PODCAST
    }

    override fun parseResponse(jsonObject: JsonObject) {
        val bookResponse = getBooksResponse(jsonObject)
        // Every parsed book's type is overwritten, whatever the server sent.
        for (bookInfo in bookResponse.books) {
            // podcast art type
            bookInfo.type = 23
        }
        var podcastInfo: PodcastInfo? = null

        // When podcast_info is missing, podcastInfo stays null, and that null is still passed to
        // setPodcastInfo.
        jsonObject[NAME_OF_FIELD_POSCAST_INFO]?.let {
            val podcastInfoType = object : TypeToken<PodcastInfo>() {}.type
            podcastInfo = mGson.fromJson(it, podcastInfoType)
        }
        bookResponse.setPodcastInfo(podcastInfo)
        result = bookResponse
    }

    companion object {
        const val FUNCTION_NAME = "r_browse_podcast"
        const val NAME_OF_ARRAY_OF_BOOKS_PODCAST = "podcasts"
        const val NAME_OF_FIELD_POSCAST_INFO = "podcast_info"
    }

    init {
        // The base constructor runs before this init block, so these keys are added to params that
        // already exist, and they replace any same-named entries.
        params["sort"] = sort
        params["id"] = podcastId
    }
}
