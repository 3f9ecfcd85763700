/*
 * Builds r_user_stat parameters and decodes the genre statistics reply. The limit is always a
 * two-element list [offset, cnt], and atype is added only when some types survive filtering.
 * parseResponse decodes user_genres with the shared Gson into GenreTopArtsResponse items, or uses
 * an empty list when the key is absent.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import ru.calvovel.android.network.response.GenreTopArtsResponse

internal class GetUserStatisticRequest(id: String, atypes: List<Int>, offset: Int, cnt: Int) :
    CatalitRequest(id, FUNCTION_NAME) {

    init {
        val limit = ArrayList<Int>(LIMIT_CAPACITY)
        val params: HashMap<String, Any> = HashMap()

        limit.add(offset)
        limit.add(cnt)
        params["limit"] = limit
        // -1 entries are dropped. For example, [1, -1, 4] sends atype [1, 4], while [-1] or an
        // empty list sends no atype at all.
        val filteredTypes = atypes.filter { x: Int -> x != -1 }
        if (filteredTypes.isNotEmpty()) {
            params["atype"] = filteredTypes
        }
        // The whole base params map is replaced, so only limit and atype are sent.
        this.params = params
    }

    override fun parseResponse(jsonObject: JsonObject) {
        val genreArray = jsonObject["user_genres"]
        val result: List<GenreTopArtsResponse>
        if (genreArray != null) {
            val genresType = object : TypeToken<List<GenreTopArtsResponse?>?>() {}.type
            result = mGson.fromJson(genreArray, genresType)
        } else result = emptyList()

        this.result = result
    }

    companion object {
        const val FUNCTION_NAME = "r_user_stat"
        const val LIMIT_CAPACITY = 2
    }
}
