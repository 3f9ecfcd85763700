/*
 * Builds parameter maps for analytics events from book ids, prices and user ids, with each value
 * sent as a string under a fixed af_ key. The only state is the injected SHA-256 use case, and
 * only fragmentParams calls it. Wherever a quantity appears, it is always the constant "1".
 */
package ru.calvovel.android.analytic.manager.events

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

import ru.calvovel.android.commons.extensions.round
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.hashing.domain.GetSha256UseCase

class AppsFlyerEventParamsBuilder(private val sha256UseCase: GetSha256UseCase) {
    companion object {
        private const val AF_CONTENT_ID = "af_content_id"
        private const val AF_QUANTITY = "af_quantity"
        private const val AF_PRICE = "af_price"
        private const val AF_CUSTOMER_USER_ID = "af_customer_user_id"
        private const val AF_CURRENCY = "af_currency"
        private const val AF_PERCENT = "af_percent"
        private const val VALUE_ONE = "1"
        private const val USER_ID_SALT = "_D6W%{n"
    }

    fun contentViewParams(artId: Long, price: Double, currencyCode: String): Map<String, Any> = mapOf(
        AF_CONTENT_ID to artId.toString(),
        AF_QUANTITY to VALUE_ONE,
        AF_PRICE to price.toString(),
        AF_CURRENCY to currencyCode
    )

    /**
     * For userId 42, the hashed input is "42" followed by the salt, and the result is "uid_" plus
     * that hash. Locale.US keeps the digits ASCII. A null percent leaves the af_percent key out.
     */
    fun fragmentParams(contentId: Long, userId: Long, percent: Int? = null): Map<String, Any> {
        // The user id is salted and hashed before it is sent
        val hashedUserId = String.format(
            "uid_%s",
            sha256UseCase(String.format(Locale.US, "%d%s", userId, USER_ID_SALT))
        )
        val result = mutableMapOf<String, Any>(
            AF_CONTENT_ID to contentId.toString(),
            AF_CUSTOMER_USER_ID to hashedUserId
        )
        percent?.let { result[AF_PERCENT] = it.toString() }
        return result
    }

    /**
     * Each book becomes one JSON object with content id, price and quantity. The array of them is
     * returned under the "product" key, and an empty list yields an empty array.
     */
    fun loadedBookInListParams(bookList: List<BookInfoDomain>): Map<String, Any> {
        val eventValue = JSONObject()
        val products = JSONArray()
        try {
            bookList.forEach { book ->
                val requestProduct = JSONObject()
                requestProduct.put(AF_CONTENT_ID, book.hubId.toString())
                requestProduct.put(AF_PRICE, book.price.toString())
                requestProduct.put(AF_QUANTITY, VALUE_ONE)
                products.put(requestProduct)
            }
            eventValue.put("products", products)
        } catch (e: Exception) {
        }
        return mapOf("product" to products)
    }

    /**
     * The price goes through round(2) before it becomes a string.
     */
    fun postponeBookParams(artId: Long, price: Float): Map<String, Any> {
        return mapOf(
            AF_CONTENT_ID to artId.toString(),
            AF_PRICE to price.round(2).toString(),
            AF_QUANTITY to VALUE_ONE
        )
    }
}
