/*
 * Saves the given onboarding value, as a string, under the "subscription_onboarding" user-data key
 * for "android". The result is the server's "success" flag, or false when it is missing.
 */
package ru.calvovel.android.network.request.user

import com.google.gson.JsonObject
import ru.calvovel.android.network.request.CatalitRequest

class WriteSubscriptionOnboardingRequest(requestId: String, value: Int) : CatalitRequest(requestId, "w_save_user_data",
    mapOf("key1" to "subscription_onboarding","key2" to "android", "value" to value.toString())) {

    companion object {}

    override fun parseResponse(obj: JsonObject) {
        val doneElement = obj["success"]
        result = doneElement?.asBoolean ?: false
    }
}
