/*
 * Requests subscription prices for a country and campaign and turns the response's "class" array
 * into a list of SubscriptionPriceDetail.
 */
package ru.calvovel.android.network.request.subscription

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import ru.calvovel.android.core.models.subscription.prices.SubscriptionPriceDetail
import ru.calvovel.android.network.request.CatalitRequest

class GetSubscriptionPricesRequest(id: String?, country: String?, campaign : Int) : CatalitRequest(id, "r_subscriptions_prices") {
    init {
        // Params are set here because the base constructor receives only the id and method name.
        params = mapOf("country" to country, "campaign" to campaign)
    }

    override fun parseResponse(obj: JsonObject) {
        // A missing "class" key falls back to an empty array, so an absent or empty list both give
        // emptyList.
        val array: JsonArray = obj.getAsJsonArray("class") ?: JsonArray()
        result = if (array.size() > 0) {
            val type = object : TypeToken<List<SubscriptionPriceDetail>>() {}.type
            mGson.fromJson<List<SubscriptionPriceDetail>>(array, type)!!
        } else {
            emptyList<SubscriptionPriceDetail>()
        }
    }

    companion object
}
