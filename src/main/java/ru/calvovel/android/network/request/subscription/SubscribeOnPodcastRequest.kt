package ru.calvovel.android.network.request.subscription

import com.google.gson.JsonObject
import ru.calvovel.android.network.request.CatalitRequest

/**
 * Subscribe on podcast request.
 *
 * @param id request id
 * @param bookId book id
 * @param needSubcr subscription (if true) or unsubscription (otherwise)
 */
class SubscribeOnPodcastRequest(id: String?, bookId: Long, needSubcr: Boolean)
    : CatalitRequest(id, FUNCTION_NAME) {
    companion object {
        const val FUNCTION_NAME = "w_subscr_podcast"
        const val entity: String = "podcast"
        const val stateSubscr = "always"
        const val stateUnsubscr = "never"
    }

    init {
        val parameters = hashMapOf<String, Any>()
        parameters["id"] = bookId
        parameters["entity"] = entity
        // The server takes the words "always" or "never" rather than a boolean, so needSubcr is
        // mapped onto those two states.
        parameters["subscr"] = if (needSubcr) stateSubscr else stateUnsubscr
        params = parameters
    }

    /**
     * Success carries no result payload, so the response is not required to contain one.
     */
    override fun mustContainResult(): Boolean = false

    override fun parseResponse(result: JsonObject) {
        //do nothing
    }
}
