/*
 * Fetches the "subscription_onboarding" user-data key for "android" and stores its "val", parsed
 * from string to Int, as the result. A missing user_data or val gives 0 rather than NO_VALUE, and
 * a val of "3" gives 3.
 */
package ru.calvovel.android.network.request.user

import com.google.gson.JsonObject
import ru.calvovel.android.network.request.CatalitRequest

class GetSubscriptionOnboarding(requestId: String) : CatalitRequest(requestId, "r_get_user_data",
    mapOf("key1" to "subscription_onboarding","key2" to "android")) {

    companion object {
        const val NO_VALUE = -1
    }

    override fun parseResponse(obj: JsonObject) {
        val userDataArray = obj["user_data"]
        val userDataElement = userDataArray?.asJsonArray?.get(0)
        val valElement = (userDataElement as? JsonObject)?.getAsJsonPrimitive("val")
        result = valElement?.asString?.toInt() ?: 0
    }
}
