/*
 * Describes the request data for a card processing step plus a result code, which defaults to 200
 * for success.
 */
package ru.calvovel.android.subscription.data.models

class CardProcessing(
    val url: String,
    val method: String,
    val name: String,
    val orderId: String,
    val termUrl: String,
    val params: MutableMap<String, String>,
    var notificationUrl: String,
    var threedsData: MutableMap<String, String>,
    val code: Int = 200
) {

    companion object {
        /**
         * Builds a failed instance with empty strings and maps, so isOk is false unless errorCode
         * is 200.
         */
        fun error(errorCode: Int) = CardProcessing(
            "",
            "",
            "",
            "",
            "",
            mutableMapOf(),
            "", mutableMapOf(),
            errorCode
        )
    }

    val isOk: Boolean
        get() = code == 200
}
