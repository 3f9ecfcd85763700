/*
 * Stores a queued network request as its type plus an optional string payload, converting between
 * objects and that payload by request type. The from function builds the payload: visit data as
 * toString text, screenshot and answer data as Gson JSON, and campaign requests with no payload.
 * The to function reverses that step, and fromCursor rebuilds an entry from a database row.
 */
package feedback.shared.sdk.api.network.entities

import android.database.Cursor
import com.google.gson.reflect.TypeToken
import xyz.n.a.SdkProvider

data class QueueData(
    val requestType: RequestType,
    var data: String?
) {
    inline fun <reified T> to(): T? {
        return when (requestType) {
            // Visit payloads are parsed back with toInt, so they must be numeric text; for example
            // "3" gives 3.
            RequestType.POST_VISITS -> data?.toInt() as T?
            RequestType.GET_CAMPAIGNS -> throw NotImplementedError()
            // The TypeToken keeps the reified T, so Gson can rebuild generic types such as lists.
            RequestType.POST_SCREENSHOT,
            RequestType.POST_ANSWERS ->
                SdkProvider.sdkComponent.gson().fromJson(data, object : TypeToken<T>() {}.type)
        }
    }

    companion object {
        fun from(requestType: RequestType, data: Any?): QueueData {
            val jsonData =
                when (requestType) {
                    // Campaign requests never keep a payload, so data stays null for them.
                    RequestType.GET_CAMPAIGNS -> null
                    RequestType.POST_VISITS -> data?.toString()
                    RequestType.POST_SCREENSHOT,
                    RequestType.POST_ANSWERS -> data?.let {
                        SdkProvider.sdkComponent.gson().toJson(it)
                    }
                }
            return QueueData(requestType, jsonData)
        }

        // Column 1 holds the request type ordinal, column 2 the serialized data
        fun fromCursor(cursor: Cursor): QueueData? =
            if (cursor.count == 0) null
            else QueueData(
                RequestType.values()[cursor.getInt(1)],
                if (cursor.isNull(2)) null
                else cursor.getString(2)
            )
    }
}
