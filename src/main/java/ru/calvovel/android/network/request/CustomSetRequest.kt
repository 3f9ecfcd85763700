/*
 * Asks the server to create a custom set from art ids, with an optional sequence id, and stores
 * the returned id as a string.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject

class CustomSetRequest(
    id: String, ids: List<Long?>, sequenceId: Long?
) : CatalitRequest(id, FUNCTION_NAME) {

    override fun parseResponse(jsonObj: JsonObject) {
        // Throws if the reply has no id field or if that field is not a primitive.
        result = jsonObj["id"].asJsonPrimitive.asString
    }

    companion object {
        private const val FUNCTION_NAME = "w_create_custom_set"
    }

    init {
        val arts = "arts" to ids
        // A null sequenceId leaves the sequence_id key out of params entirely.
        this.params = if (sequenceId != null) mapOf(arts, "sequence_id" to sequenceId) else mapOf(arts)
    }
}
